/*
 * Builds one Moshi and sends each model through its adapter in turn. It writes a repository-create
 * request, reads a staged-repository response and reads a deployment status. It then reads a page
 * that embeds that same status JSON and writes a deployment-page request, printing every result.
 */
package com.vanniktech.maven.publish

import com.squareup.moshi.Moshi
import com.vanniktech.maven.publish.nexus.CreateRepositoryInput
import com.vanniktech.maven.publish.nexus.CreateRepositoryInputData
import com.vanniktech.maven.publish.nexus.CreateRepositoryResponse
import com.vanniktech.maven.publish.portal.DeploymentResponseFiles
import com.vanniktech.maven.publish.portal.DeploymentStatus
import com.vanniktech.maven.publish.portal.FileRequest

/** Does each of the library's five jobs once through one Moshi and prints the result. */
fun main() {
  val moshi = Moshi.Builder().build()

  val input = CreateRepositoryInput(CreateRepositoryInputData("Repository for com.example:lib:1.0.0"))
  println(moshi.adapter(CreateRepositoryInput::class.java).toJson(input))

  val response = """{"data":{"stagedRepositoryId":"comexample-1001"}}"""
  println(moshi.adapter(CreateRepositoryResponse::class.java).fromJson(response))

  val status = """{"deploymentId":"d-1","deploymentName":"lib-1.0.0","deploymentState":"PUBLISHED",""" +
    """"purls":["pkg:maven/com.example/lib@1.0.0"],"errors":[]}"""
  println(moshi.adapter(DeploymentStatus::class.java).fromJson(status))

  // The status string is spliced in by the template, so deployments holds exactly one entry, which
  // matches pageCount and totalResultCount of 1.
  val page = """{"deployments":[$status],"page":0,"pageSize":20,"pageCount":1,"totalResultCount":1}"""
  println(moshi.adapter(DeploymentResponseFiles::class.java).fromJson(page))

  // The arguments are positional, so the 20 fills sizze and is written under the key size.
  val request = FileRequest(0, 20, "createTimestamp", "desc", listOf("d-1"), "com/example/")
  println(moshi.adapter(FileRequest::class.java).toJson(request))
}
