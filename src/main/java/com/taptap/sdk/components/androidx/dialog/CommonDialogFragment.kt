/*
 * Hosts a CommonDialog inside a DialogFragment so the fragment manager controls the dialog's
 * lifecycle. The Builder collects settings into a CommonDialog.Params through copy calls. The
 * constructor stores those Params and exposes their extras as the fragment arguments. When the
 * system recreates the fragment without a delegate, it dismisses itself instead of showing an
 * empty dialog. show and dismiss are guarded against a missing or state-saved FragmentManager, and
 * they swallow and print any exceptions.
 */
package com.taptap.sdk.components.androidx.dialog

import android.app.Dialog
import android.os.Bundle

import androidx.annotation.StyleRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

internal class CommonDialogFragment : DialogFragment, CommonDialogInterface {

    class Builder(val manager: FragmentManager?) {
        internal var params: CommonDialog.Params = CommonDialog.Params()
            private set

        fun setWidth(width: Int): Builder {
            this.params = this.params.copy(width = width)
            return this
        }

        fun setHeight(height: Int): Builder {
            this.params = this.params.copy(height = height)
            return this
        }

        fun setGravity(gravity: Int): Builder {
            this.params = this.params.copy(gravity = gravity)
            return this
        }

        fun setThemesResId(themesResId: Int): Builder {
            this.params = this.params.copy(themesResId = themesResId)
            return this
        }

        fun setAnim(@StyleRes anim: Int): Builder {
            this.params = this.params.copy(anim = anim)
            return this
        }

        fun setDimAmount(dimAmount: Float): Builder {
            this.params = this.params.copy(dimAmount = dimAmount)
            return this
        }

        fun setDelegate(delegate: AbstractDelegate): Builder {
            this.params = this.params.copy(delegate = delegate)
            return this
        }

        /**
         * Params.put mutates the current extras Bundle, so every Params copy made by this builder
         * shares one Bundle.
         */
        fun putExtras(key: String, value: Any): Builder {
            this.params = this.params.put(key, value)
            return this
        }

        fun setCancelable(cancelable: Boolean): Builder {
            this.params = this.params.copy(cancelable = cancelable)
            return this
        }

        fun setCanceledOnTouchOutside(cancelableOutside: Boolean): Builder {
            this.params = this.params.copy(cancelableOutside = cancelableOutside)
            return this
        }

        fun build(): CommonDialogFragment {
            return CommonDialogFragment(this)
        }
    }

    private val manager: FragmentManager?
    private val params: CommonDialog.Params

    constructor(manager: FragmentManager?, params: CommonDialog.Params) : super() {
        this.manager = manager
        this.params = params
        // The extras Bundle itself becomes the fragment arguments, so later writes to it also show
        // up there.
        arguments = this.params.extras
    }

    private constructor(builder: Builder) : this(builder.manager, builder.params)

    /** The system recreates a shown fragment with this; it has no delegate to rebuild from. */
    constructor() : this(null, CommonDialog.Params())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turning off showsDialog stops the fragment from building a CommonDialog, whose onCreate
        // would throw on a null delegate.
        if (params.delegate == null) {
            showsDialog = false
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The !! throws if the fragment is not attached to a context.
        return CommonDialog.Builder(context!!)
            .setParams(params)
            .build()
    }

    override fun onDestroyView() {
        // Clears the Message the dialog would send on dismiss before the base class tears down the
        // view.
        dialog?.setDismissMessage(null)
        super.onDestroyView()
    }

    override fun show() {
        // A fragment made with the no-argument constructor has a null manager, so it never shows
        // itself this way.
        manager ?: return
        show(manager, TAG)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // The show is skipped after state is saved, because a fragment transaction committed then
        // throws IllegalStateException.
        if (manager.isDestroyed || manager.isStateSaved) {
            return
        }
        try {
            super.show(manager, tag)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun hide() {
        dismiss()
    }

    override fun dismiss() {
        // A fragment that was never added or is already removed is left alone. Failures from the
        // base dismiss are printed rather than rethrown.
        if (!isAdded) {
            return
        }
        try {
            super.dismiss()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Every instance shows under this one tag.
         */
        private const val TAG = "com_taptap_sdk_common_ui_dialog_common_dialog_fragment"
    }
}
