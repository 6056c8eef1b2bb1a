// Stand-in for the SDK kit's toast (com.taptap.sdk.kit.internal.extensions), outside code this
// build cannot have: shows a short message with the kit's context, on the main thread.
package com.taptap.sdk.kit.internal.extensions

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.taptap.sdk.kit.internal.TapTapKit

fun showToast(message: String) {
    Handler(Looper.getMainLooper()).post {
        Toast.makeText(TapTapKit.getContext(), message, Toast.LENGTH_SHORT).show()
    }
}
