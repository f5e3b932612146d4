/*
 * Reads and writes DeploymentResponseFiles as a JSON object through Moshi's streaming reader and
 * writer. fromJson matches each key against a fixed option table and passes the value to a list
 * adapter or a shared Int adapter. It keeps each result in a nullable local until the object
 * closes, and only then checks all five values and builds the object. toJson writes the same five
 * keys in a fixed order through the same delegates, which are looked up once from the given Moshi.
 */
package com.vanniktech.maven.publish.portal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class DeploymentResponseFilesJsonAdapter(moshi: Moshi) : JsonAdapter<DeploymentResponseFiles>() {
  /**
   * Position in this list is the index selectName returns, so it must stay in step with the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deployments", "page", "pageSize",
      "pageCount", "totalResultCount")

  private val listOfDeploymentResponseFileAdapter: JsonAdapter<List<DeploymentResponseFile>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DeploymentResponseFile::class.java),
      emptySet(), "deployments")
  /**
   * One adapter is shared by page, pageSize, pageCount and totalResultCount.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "page")

  override fun toString(): String = buildString(45) { append("GeneratedJsonAdapter(").append("DeploymentResponseFiles").append(')') }

  override fun fromJson(reader: JsonReader): DeploymentResponseFiles {
    var deployments: List<DeploymentResponseFile>? = null
    var page: Int? = null
    var pageSize: Int? = null
    var pageCount: Int? = null
    var totalResultCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A key present with an explicit JSON null fails here at once, while an absent key is
            // only caught after the loop.
            deployments = listOfDeploymentResponseFileAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("deployments", "deployments", reader)
        }
        1 -> {
            page = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page", reader)
        }
        2 -> {
            pageSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageSize",
                "pageSize", reader)
        }
        3 -> {
            pageCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageCount",
                "pageCount", reader)
        }
        4 -> {
            totalResultCount = intAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("totalResultCount", "totalResultCount", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value leaves the reader at the next key, so extra
          // fields in the body are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are checked in order, so a body holding only deployments and page fails on
    // pageSize first.
    return DeploymentResponseFiles(
        deployments = deployments ?: throw Util.missingProperty("deployments", "deployments",
            reader),
        page = page ?: throw Util.missingProperty("page", "page", reader),
        pageSize = pageSize ?: throw Util.missingProperty("pageSize", "pageSize", reader),
        pageCount = pageCount ?: throw Util.missingProperty("pageCount", "pageCount", reader),
        totalResultCount = totalResultCount ?: throw Util.missingProperty("totalResultCount",
            "totalResultCount", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DeploymentResponseFiles?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are always written in this order, whatever order they had when read.
    writer.beginObject()
    writer.name("deployments")
    listOfDeploymentResponseFileAdapter.toJson(writer, value_.deployments)
    writer.name("page")
    intAdapter.toJson(writer, value_.page)
    writer.name("pageSize")
    intAdapter.toJson(writer, value_.pageSize)
    writer.name("pageCount")
    intAdapter.toJson(writer, value_.pageCount)
    writer.name("totalResultCount")
    intAdapter.toJson(writer, value_.totalResultCount)
    writer.endObject()
  }
}
