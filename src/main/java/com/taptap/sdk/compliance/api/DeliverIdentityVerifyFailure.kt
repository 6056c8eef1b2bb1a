/*
 * Wraps a verification error's message in a TapTapException for the callback; a null message
 * becomes an empty string.
 */
package com.taptap.sdk.compliance.api

import com.taptap.sdk.compliance.bean.IdentityVerifyState
import com.taptap.sdk.kit.internal.callback.TapTapCallback
import com.taptap.sdk.kit.internal.exception.TapTapException

internal suspend fun deliverIdentityVerifyFailure(callback: TapTapCallback<IdentityVerifyState>, e: Throwable) {
    callback.onFail(TapTapException(e.message ?: ""))
}
