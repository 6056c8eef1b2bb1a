package com.taptap.sdk.cloudsave.internal

/** Told the module's results: 300001 not logged in (a request callback gets it too), 300002 init failed. */
interface TapCloudSaveCallback {
    /**
     * Called with one result code per event, such as the codes listed above.
     */
    fun onResult(resultCode: Int)
}
