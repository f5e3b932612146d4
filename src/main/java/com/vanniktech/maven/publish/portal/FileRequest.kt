package com.vanniktech.maven.publish.portal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The query for one page of deployments. Every key is required; "size" is read into sizze.
 */
@JsonClass(generateAdapter = true)
internal data class FileRequest(
  val page: Int,
  @Json(name = "size") val sizze: Int,
  val sortField: String,
  val sortDirection: String,
  val deploymentIds: List<String>,
  val pathStarting: String,
)
