/*
 * Converts CreateRepositoryInputData to and from a JSON object holding one required string key,
 * description. fromJson matches each name against options, decodes the match with Moshi's String
 * adapter, skips other names, and builds the object only after endObject.
 */
package com.vanniktech.maven.publish.nexus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CreateRepositoryInputDataJsonAdapter(moshi: Moshi) : JsonAdapter<CreateRepositoryInputData>() {

  private val options: JsonReader.Options = JsonReader.Options.of("description")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "description")

  /**
   * The capacity of 47 equals the length of "GeneratedJsonAdapter(CreateRepositoryInputData)".
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("CreateRepositoryInputData").append(')')
    }

  override fun fromJson(reader: JsonReader): CreateRepositoryInputData {
    var description: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws instead of being stored, and if description appears twice the later
        // value wins.
        0 -> description = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("description", "description", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // description still being null here means the key never appeared, so {"extra":1} throws a
    // missing-property error.
    return CreateRepositoryInputData(
        description = description ?: throw Util.missingProperty("description", "description",
            reader)
    )
  }

  /**
   * A null value is rejected, so callers must wrap the adapter in nullSafe() to write null.
   */
  override fun toJson(writer: JsonWriter, value_: CreateRepositoryInputData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.endObject()
  }
}
