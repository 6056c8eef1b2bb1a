package com.taptap.sdk.cloudsave.internal

/** Told the module's results that no request callback gets: 300001 not logged in, 300002 init failed. */
interface TapCloudSaveCallback {
    fun onResult(resultCode: Int)
}
