// Stand-in for the SDK's region choice (com.taptap.sdk.initializer.api), outside code this build
// cannot have.
package com.taptap.sdk.initializer.api.model

enum class RegionType { CN, GLOBAL }
