// Stand-in for the SDK kit's result callback (com.taptap.sdk.kit.internal.callback), outside code
// this build cannot have. A Java interface, so that a Kotlin caller may take the result as T or
// as T? (the modules do both).
package com.taptap.sdk.kit.internal.callback;

import com.taptap.sdk.kit.internal.exception.TapTapException;

public interface TapTapCallback<T> {
    void onSuccess(T result);

    void onFail(TapTapException exception);
}
