/*
 * Holds an id; updatedAt is not serialized and defaults to creation time.
 */
package com.taptap.sdk.gid.data.response

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class Gid(
    val id: String,
    @Transient
    val updatedAt: Long = System.currentTimeMillis(),
)
