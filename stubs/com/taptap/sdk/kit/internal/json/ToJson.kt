// Stand-in for the SDK kit's JSON extension (com.taptap.sdk.kit.internal.json), outside code this
// build cannot have: a value as JSON through TapJson, or null where it does not encode.
package com.taptap.sdk.kit.internal.json

inline fun <reified T> T.toJson(): String? = TapJson.encodeToString(this)
