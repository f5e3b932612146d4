/*
 * Checks the create-repository models against exact JSON strings. Each test instance builds one
 * Moshi and its two adapters, and each test writes or reads literal strings. A failed read is
 * expected to throw JsonDataException rather than return null.
 */
package com.vanniktech.maven.publish.nexus

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** The create-repository request and response, through the adapters Moshi finds by name. */
class NexusJsonTest {
  private val moshi = Moshi.Builder().build()
  private val inputAdapter = moshi.adapter(CreateRepositoryInput::class.java)
  private val responseAdapter = moshi.adapter(CreateRepositoryResponse::class.java)

  @Test fun requestIsWrittenUnderDataAndReadBack() {
    val input = CreateRepositoryInput(CreateRepositoryInputData("Repository for com.example"))
    val json = inputAdapter.toJson(input)
    assertEquals("""{"data":{"description":"Repository for com.example"}}""", json)
    // Reading the written JSON back must give an object equal to the input, so the round trip
    // loses nothing.
    assertEquals(input, inputAdapter.fromJson(json))
  }

  @Test fun responseGivesStagedRepositoryIdAndSkipsUnknownKeys() {
    val response = responseAdapter.fromJson(
      """{"data":{"stagedRepositoryId":"comexample-1001","repositoryUris":["u"]},"extra":{"a":1}}""",
    )!!
    assertEquals("comexample-1001", response.data.stagedRepositoryId)
    // Writing the parsed response back emits only stagedRepositoryId, so the skipped
    // repositoryUris and extra keys are not kept.
    assertEquals("""{"data":{"stagedRepositoryId":"comexample-1001"}}""", responseAdapter.toJson(response))
  }

  @Test fun missingOrNullRequiredKeysThrow() {
    val missing = assertThrows(JsonDataException::class.java) { responseAdapter.fromJson("""{"data":{}}""") }
    assertTrue(missing.message!!.contains("'stagedRepositoryId' missing"), missing.message)
    // An explicit null for data also fails, not only an absent key.
    assertThrows(JsonDataException::class.java) { inputAdapter.fromJson("""{"data":null}""") }
  }
}
