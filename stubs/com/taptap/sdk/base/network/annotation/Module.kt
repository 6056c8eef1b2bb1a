// Stand-in for the SDK's module annotation (com.taptap.sdk.base.network.annotation), outside code
// this build cannot have: names the module and version that an API interface belongs to.
package com.taptap.sdk.base.network.annotation

annotation class Module(val name: String, val version: String)
