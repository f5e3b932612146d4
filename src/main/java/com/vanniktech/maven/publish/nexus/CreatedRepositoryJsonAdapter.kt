/*
 * Converts CreatedRepository to and from a JSON object with one required string key,
 * stagedRepositoryId. fromJson loops over the object's names, keeps only the matching one, decodes
 * it with Moshi's String adapter, and discards all other names and values. toJson writes that
 * single key back out.
 */
package com.vanniktech.maven.publish.nexus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CreatedRepositoryJsonAdapter(moshi: Moshi) : JsonAdapter<CreatedRepository>() {

  private val options: JsonReader.Options = JsonReader.Options.of("stagedRepositoryId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "stagedRepositoryId")

  /**
   * The capacity of 39 matches the length of "GeneratedJsonAdapter(CreatedRepository)".
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("CreatedRepository").append(')')
    }

  override fun fromJson(reader: JsonReader): CreatedRepository {
    var stagedRepositoryId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null value throws at once, and a duplicate key overwrites the earlier string.
        0 -> stagedRepositoryId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("stagedRepositoryId", "stagedRepositoryId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards a whole nested value, so unknown arrays or objects do not break
          // parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key was absent, for example in {"id":"r1"}, a missing-property error is thrown.
    return CreatedRepository(
        stagedRepositoryId = stagedRepositoryId ?: throw
            Util.missingProperty("stagedRepositoryId", "stagedRepositoryId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreatedRepository?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("stagedRepositoryId")
    stringAdapter.toJson(writer, value_.stagedRepositoryId)
    writer.endObject()
  }
}
