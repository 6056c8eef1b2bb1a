// Stand-in for the SDK kit's result callback (com.taptap.sdk.kit.internal.callback), outside code
// this build cannot have.
package com.taptap.sdk.kit.internal.callback

import com.taptap.sdk.kit.internal.exception.TapTapException

interface TapTapCallback<T> {
    fun onSuccess(result: T)

    fun onFail(exception: TapTapException)
}
