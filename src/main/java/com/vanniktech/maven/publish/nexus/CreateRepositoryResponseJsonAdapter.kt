/*
 * Converts CreateRepositoryResponse to and from a JSON object whose required data key holds a
 * CreatedRepository. Decoding the nested value is handed to the CreatedRepository adapter from
 * Moshi, and unknown top-level keys are skipped. For example,
 * {"data":{"stagedRepositoryId":"r1"},"x":0} yields a response wrapping CreatedRepository("r1").
 */
package com.vanniktech.maven.publish.nexus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CreateRepositoryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CreateRepositoryResponse>() {

  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val createdRepositoryAdapter: JsonAdapter<CreatedRepository> = moshi.adapter(CreatedRepository::class.java, emptySet(), "data")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("CreateRepositoryResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): CreateRepositoryResponse {
    var data_: CreatedRepository? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit "data":null throws here, while a missing key is only detected after the
        // loop.
        0 -> data_ = createdRepositoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
            "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Throws a missing-property error if the object ended without a data key.
    return CreateRepositoryResponse(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  /**
   * Writes exactly one key, and throws for a null value unless the adapter is wrapped with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: CreateRepositoryResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    createdRepositoryAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
