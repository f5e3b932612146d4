/*
 * Converts `FileRequest` to and from a JSON object with the keys page, size, sortField,
 * sortDirection, deploymentIds and pathStarting, passing each value to a Moshi adapter for Int,
 * String or List<String>. Reading stores each field in a nullable local and builds the
 * `FileRequest` only after the object closes, so every key is required and a JSON null fails at
 * once. Writing always emits all six keys in this fixed order.
 */
package com.vanniktech.maven.publish.portal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class FileRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FileRequest>() {
  /**
   * The position of each name here is the index `selectName` returns, so 0 to 5 must match the
   * branches in `fromJson`.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("page",
      "size",
      "sortField",
      "sortDirection",
      "deploymentIds",
      "pathStarting")

  /**
   * This one adapter serves both page and size, as `stringAdapter` serves sortField, sortDirection
   * and pathStarting.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "page")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "sortField")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "deploymentIds")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("FileRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): FileRequest {
    var page: Int? = null
    var sizze: Int? = null
    var sortField: String? = null
    var sortDirection: String? = null
    var deploymentIds: List<String>? = null
    var pathStarting: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The first name given to `Util` is the Kotlin property and the second is the JSON key;
        // they differ only for sizze and "size".
        0 -> page = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page", reader)
        1 -> sizze = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sizze", "size",
            reader)
        2 -> sortField = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sortField",
            "sortField", reader)
        3 -> sortDirection = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("sortDirection", "sortDirection", reader)
        4 -> deploymentIds = listOfStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("deploymentIds", "deploymentIds", reader)
        5 -> pathStarting = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("pathStarting", "pathStarting", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // If a key appears twice, the later value overwrites the earlier one; a key that never appears
    // throws `missingProperty` below.
    reader.endObject()
    return FileRequest(
        page = page ?: throw Util.missingProperty("page", "page", reader),
        sizze = sizze ?: throw Util.missingProperty("sizze", "size", reader),
        sortField = sortField ?: throw Util.missingProperty("sortField", "sortField", reader),
        sortDirection = sortDirection ?: throw Util.missingProperty("sortDirection",
            "sortDirection", reader),
        deploymentIds = deploymentIds ?: throw Util.missingProperty("deploymentIds",
            "deploymentIds", reader),
        pathStarting = pathStarting ?: throw Util.missingProperty("pathStarting", "pathStarting",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FileRequest?) {
    if (value_ == null) {
      // A null top-level value is rejected here; a `.nullSafe()` wrapper is needed to write null
      // instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("page")
    intAdapter.toJson(writer, value_.page)
    writer.name("size")
    intAdapter.toJson(writer, value_.sizze)
    writer.name("sortField")
    stringAdapter.toJson(writer, value_.sortField)
    writer.name("sortDirection")
    stringAdapter.toJson(writer, value_.sortDirection)
    writer.name("deploymentIds")
    listOfStringAdapter.toJson(writer, value_.deploymentIds)
    writer.name("pathStarting")
    stringAdapter.toJson(writer, value_.pathStarting)
    writer.endObject()
  }
}
