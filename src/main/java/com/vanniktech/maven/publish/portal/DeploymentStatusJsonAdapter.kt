/*
 * Converts DeploymentStatus to and from a JSON object with Moshi's streaming API. fromJson walks
 * the object's keys, routes each known one to a String adapter or a List<String> adapter, and
 * keeps the result in a nullable local. Once the object is closed, all five locals must be
 * non-null for the DeploymentStatus to be built. toJson emits the five keys in a fixed order
 * through the same two adapters, which are fetched once from the supplied Moshi when this adapter
 * is created.
 */
package com.vanniktech.maven.publish.portal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class DeploymentStatusJsonAdapter(moshi: Moshi) : JsonAdapter<DeploymentStatus>() {
  /**
   * selectName reports a key by its index in this list, which the when branches in fromJson rely
   * on: 3 is purls, 4 is errors.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deploymentId", "deploymentName",
      "deploymentState", "purls", "errors")

  /**
   * Shared by deploymentId, deploymentName and deploymentState.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "deploymentId")
  /**
   * Used for both purls and errors.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "purls")

  override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(").append("DeploymentStatus").append(')') }

  override fun fromJson(reader: JsonReader): DeploymentStatus {
    var deploymentId: String? = null
    var deploymentName: String? = null
    var deploymentState: String? = null
    var purls: List<String>? = null
    var errors: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            deploymentId = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("deploymentId", "deploymentId", reader)
        }
        1 -> {
            deploymentName = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("deploymentName", "deploymentName", reader)
        }
        2 -> {
            deploymentState = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("deploymentState", "deploymentState", reader)
        }
        3 -> {
            // A JSON null for purls throws here, while an empty array is accepted and gives an
            // empty list.
            purls = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("purls",
                "purls", reader)
        }
        4 -> {
            errors = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errors",
                "errors", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unrecognised keys are consumed whole so the loop can carry on with the next one.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are reported in argument order: a body lacking both deploymentState and errors
    // fails on deploymentState.
    return DeploymentStatus(
        deploymentId = deploymentId ?: throw Util.missingProperty("deploymentId", "deploymentId",
            reader),
        deploymentName = deploymentName ?: throw Util.missingProperty("deploymentName",
            "deploymentName", reader),
        deploymentState = deploymentState ?: throw Util.missingProperty("deploymentState",
            "deploymentState", reader),
        purls = purls ?: throw Util.missingProperty("purls", "purls", reader),
        errors = errors ?: throw Util.missingProperty("errors", "errors", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DeploymentStatus?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output always has all five keys, even when purls or errors is empty.
    writer.beginObject()
    writer.name("deploymentId")
    stringAdapter.toJson(writer, value_.deploymentId)
    writer.name("deploymentName")
    stringAdapter.toJson(writer, value_.deploymentName)
    writer.name("deploymentState")
    stringAdapter.toJson(writer, value_.deploymentState)
    writer.name("purls")
    listOfStringAdapter.toJson(writer, value_.purls)
    writer.name("errors")
    listOfStringAdapter.toJson(writer, value_.errors)
    writer.endObject()
  }
}
