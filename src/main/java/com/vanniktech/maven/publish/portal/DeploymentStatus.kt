/*
 * Holds a deployment's id, name, state text, purls and error messages as received.
 */
package com.vanniktech.maven.publish.portal

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class DeploymentStatus(
  val deploymentId: String,
  val deploymentName: String,
  val deploymentState: String,
  val purls: List<String>,
  val errors: List<String>,
)
