/*
 * Converts CreateRepositoryInput to and from a JSON object whose only required key, data, holds a
 * nested object. The nested value is delegated to the CreateRepositoryInputData adapter taken from
 * Moshi. For example, {"data":{"description":"x"}} becomes
 * CreateRepositoryInput(CreateRepositoryInputData("x")).
 */
package com.vanniktech.maven.publish.nexus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CreateRepositoryInputJsonAdapter(moshi: Moshi) : JsonAdapter<CreateRepositoryInput>() {

  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val createRepositoryInputDataAdapter: JsonAdapter<CreateRepositoryInputData> =
      moshi.adapter(CreateRepositoryInputData::class.java, emptySet(), "data")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("CreateRepositoryInput").append(')')
    }

  override fun fromJson(reader: JsonReader): CreateRepositoryInput {
    var data_: CreateRepositoryInputData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // selectName returns 0 only for data. A JSON null throws, and a repeated data key keeps
        // the last value.
        0 -> data_ = createRepositoryInputDataAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A body with no data key, such as {}, throws here rather than producing an object.
    return CreateRepositoryInput(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreateRepositoryInput?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    createRepositoryInputDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
