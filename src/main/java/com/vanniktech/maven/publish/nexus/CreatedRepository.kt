/*
 * Holds the required stagedRepositoryId string read from a JSON object.
 */
package com.vanniktech.maven.publish.nexus

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class CreatedRepository(
    val stagedRepositoryId: String,
)
