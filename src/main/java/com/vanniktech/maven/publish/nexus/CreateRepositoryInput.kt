/*
 * Wraps a single CreateRepositoryInputData value under a JSON key named data.
 */
package com.vanniktech.maven.publish.nexus

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class CreateRepositoryInput(
    val data: CreateRepositoryInputData,
)
