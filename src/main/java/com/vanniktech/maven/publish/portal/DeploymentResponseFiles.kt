/*
 * Holds one page of deployment entries together with its page number, page size, page count and
 * total result count.
 */
package com.vanniktech.maven.publish.portal

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class DeploymentResponseFiles(
  val deployments: List<DeploymentResponseFile>,
  val page: Int,
  val pageSize: Int,
  val pageCount: Int,
  val totalResultCount: Int,
)
