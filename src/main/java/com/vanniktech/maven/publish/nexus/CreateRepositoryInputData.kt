/*
 * Holds one required description string, serialized as a JSON object.
 */
package com.vanniktech.maven.publish.nexus

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class CreateRepositoryInputData(
    val description: String,
)
