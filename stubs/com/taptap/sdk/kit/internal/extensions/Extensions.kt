// Stand-in for the SDK kit's extension functions (com.taptap.sdk.kit.internal.extensions),
// outside code this build cannot have.
package com.taptap.sdk.kit.internal.extensions

import java.io.File
import java.util.UUID

fun generateSessionId(): String = UUID.randomUUID().toString()

fun File.toByteArray(): ByteArray = readBytes()
