/*
 * Checks the portal models by exact string comparison, so the JSON built here must list keys in
 * the order the adapters write them, with no whitespace. statusJson derives every field from one
 * id, which lets the page test tell entries apart and lets the round trips compare whole strings.
 * The failure cases expect JsonDataException from a missing or null required key.
 */
package com.vanniktech.maven.publish.portal

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** The publisher API's deployment status, page of deployments and file request, through Moshi. */
class PortalJsonTest {
  private val moshi = Moshi.Builder().build()
  private val statusAdapter = moshi.adapter(DeploymentStatus::class.java)
  private val pageAdapter = moshi.adapter(DeploymentResponseFiles::class.java)
  private val requestAdapter = moshi.adapter(FileRequest::class.java)

  private fun statusJson(id: String) =
    """{"deploymentId":"$id","deploymentName":"name-$id","deploymentState":"VALIDATED",""" +
      """"purls":["pkg:maven/a/b@$id"],"errors":["error-$id"]}"""

  @Test fun deploymentStatusReadsAllFields() {
    val json = statusJson("d1")
    val status = statusAdapter.fromJson(json)
    assertEquals(DeploymentStatus("d1", "name-d1", "VALIDATED", listOf("pkg:maven/a/b@d1"), listOf("error-d1")), status)
    assertEquals(json, statusAdapter.toJson(status))
  }

  @Test fun pageReadsDeploymentsAndPagingNumbers() {
    val json = """{"deployments":[${statusJson("d1")},${statusJson("d2")}],""" +
      """"page":1,"pageSize":2,"pageCount":3,"totalResultCount":5}"""
    val page = pageAdapter.fromJson(json)!!
    assertEquals(listOf("d1", "d2"), page.deployments.map { it.deploymentId })
    // The four paging numbers all differ, so reading one key into the wrong field would fail here.
    assertEquals(listOf(1, 2, 3, 5), listOf(page.page, page.pageSize, page.pageCount, page.totalResultCount))
    assertEquals(json, pageAdapter.toJson(page))
  }

  @Test fun fileRequestWritesSizzeUnderSizeAndReadsBack() {
    val request = FileRequest(2, 50, "createTimestamp", "desc", listOf("d1", "d2"), "com/example/")
    val json = requestAdapter.toJson(request)
    assertEquals(
      """{"page":2,"size":50,"sortField":"createTimestamp","sortDirection":"desc",""" +
        """"deploymentIds":["d1","d2"],"pathStarting":"com/example/"}""",
      json,
    )
    assertEquals(request, requestAdapter.fromJson(json))
  }

  @Test fun missingOrNullRequiredKeysThrow() {
    val missing = assertThrows(JsonDataException::class.java) {
      // Every key but size is present, so the only missing property is sizze.
      requestAdapter.fromJson("""{"page":0,"sortField":"f","sortDirection":"asc","deploymentIds":[],"pathStarting":""}""")
    }
    assertTrue(missing.message!!.contains("'sizze' (JSON name 'size') missing"), missing.message)
    // Replacing the errors array with null shows that errors must not be null.
    assertThrows(JsonDataException::class.java) { statusAdapter.fromJson(statusJson("d1").replace("[\"error-d1\"]", "null")) }
  }
}
