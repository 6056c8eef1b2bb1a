package com.taptap.sdk.components.androidx.dialog

/**
 * A dialog that its owner shows and hides without handing over a fragment manager each time.
 */
internal interface CommonDialogInterface {

    /**
     * No fragment manager is passed, so an implementation must keep what it needs to show itself.
     */
    fun show()

    fun hide()
}
