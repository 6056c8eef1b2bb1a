/*
 * Passes a verification state unchanged to the callback's success path, with no checks or
 * transformation.
 */
package com.taptap.sdk.compliance.api

import com.taptap.sdk.compliance.bean.IdentityVerifyState
import com.taptap.sdk.kit.internal.callback.TapTapCallback

internal suspend fun deliverIdentityVerifySuccess(callback: TapTapCallback<IdentityVerifyState>, state: IdentityVerifyState) {
    callback.onSuccess(state)
}
