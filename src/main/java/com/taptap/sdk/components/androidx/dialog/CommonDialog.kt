/*
 * Defines a configurable dialog whose content view comes from an AbstractDelegate carried in an
 * immutable Params value. In onCreate the dialog asks the delegate for a view, wraps it in a
 * ViewHolder and hands the holder back to the delegate, then binds it with the extras Bundle.
 * Gravity, size, animation and dim are applied to the window only after show. Dismissing the
 * dialog calls the delegate's onViewDestroyed, so a delegate must be set before the dialog is
 * created or dismissed.
 */
package com.taptap.sdk.components.androidx.dialog

import android.content.Context
import android.os.Bundle
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatDialog

import com.taptap.sdk.components.androidx.R

internal class CommonDialog(
    context: Context,
    themeResId: Int = R.style.com_taptap_sdk_ui_common_dialog,
    val params: Params
) : AppCompatDialog(context, themeResId) {

    /**
     * Creates the dialog with the default common theme, ignoring params.themesResId.
     */
    constructor(context: Context, params: Params) : this(context, R.style.com_taptap_sdk_ui_common_dialog, params)

    class Builder(val context: Context) {

        var params: Params = Params()
            private set

        fun setParams(params: Params): Builder {
            this.params = params
            return this
        }

        fun build(): CommonDialog {
            return CommonDialog(this)
        }
    }

    /**
     * Unlike the public constructors, this one takes the theme from builder.params.themesResId.
     */
    private constructor(builder: Builder): this(builder.context, builder.params.themesResId, builder.params)

    /**
     * A null width or height means MATCH_PARENT, and a null anim keeps the theme's window
     * animation.
     */
    data class Params(
        val delegate: AbstractDelegate? = null,
        val themesResId: Int = R.style.com_taptap_sdk_ui_common_dialog,
        val width: Int? = null,
        val height: Int? = null,
        val gravity: Int = Gravity.CENTER,
        val cancelable: Boolean = false,
        val cancelableOutside: Boolean = false,
        val anim: Int? = null,
        val dimAmount: Float = 0.5f,
        val extras: Bundle = Bundle()
    ) {
        // Writes into the existing extras Bundle in place, so the returned copy and this instance
        // share the same Bundle. A value of any type not listed below is silently dropped. String
        // is matched before CharSequence, so a String is stored with putString.
        fun put(key: String, value: Any): Params {
            val bundle = extras
            when (value) {
                is Int -> bundle.putInt(key, value)
                is String -> bundle.putString(key, value)
                is Boolean -> bundle.putBoolean(key, value)
                is Float -> bundle.putFloat(key, value)
                is Long -> bundle.putLong(key, value)
                is Double -> bundle.putDouble(key, value)
                is Short -> bundle.putShort(key, value)
                is Byte -> bundle.putByte(key, value)
                is Char -> bundle.putChar(key, value)
                is CharSequence -> bundle.putCharSequence(key, value)
                is Bundle -> bundle.putBundle(key, value)
            }
            return this.copy(extras = bundle)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws IllegalStateException when no delegate was set.
        val delegate = checkNotNull(params.delegate)
        val view = delegate.onCreateView(layoutInflater)
        val holder = ViewHolder(view)
        // The delegate gets the holder before the view is attached and again afterwards in
        // onBindHolder, together with the extras.
        delegate.onCreateViewHolder(holder)
        setContentView(holder.containerView)
        setCanceledOnTouchOutside(params.cancelableOutside)
        setCancelable(params.cancelable)
        delegate.onBindHolder(this, holder, params.extras)
    }

    override fun show() {
        super.show()
        // The window attributes are set only after super.show, so they are written to a window
        // that is already showing.
        applyWindowStyle(window)
    }

    private fun applyWindowStyle(window: Window?) {
        window ?: return
        window.setGravity(params.gravity)
        val attributes = window.attributes
        attributes.width = params.width ?: WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = params.height ?: WindowManager.LayoutParams.MATCH_PARENT
        params.anim?.let { window.setWindowAnimations(it) }
        attributes.dimAmount = params.dimAmount
        window.attributes = attributes
        // Replaces any system UI visibility flags already set on the decor view, leaving only
        // LAYOUT_STABLE.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    }

    override fun dismiss() {
        super.dismiss()
        // Runs after the base dismiss. It throws if the delegate is null.
        checkNotNull(params.delegate).onViewDestroyed()
    }

    interface PositiveListener {
        fun onPositive(dialog: CommonDialog)
    }

    interface NegativeListener {
        fun onNegative(dialog: CommonDialog)
    }

    class ViewHolder(val containerView: View) {

        private val viewArray: SparseArray<View> = SparseArray()

        /**
         * Caches each looked-up view by id. A miss that returns null is not cached, so
         * findViewById runs again on every later call. The cast to T is unchecked, so a wrong type
         * only fails where the caller uses the result.
         */
        fun <T> getView(id: Int): T {
            if (viewArray.get(id) == null) {
                viewArray.put(id, containerView.findViewById(id))
            }
            return viewArray.get(id) as T
        }

        fun setText(id: Int, text: CharSequence) {
            getView<TextView>(id).text = text
        }

        fun setImageResource(id: Int, @DrawableRes resId: Int) {
            getView<ImageView>(id).setImageResource(resId)
        }

        /**
         * The predicate is evaluated on every call, and false maps to GONE, not INVISIBLE.
         */
        fun visible(id: Int, predicate: () -> Boolean) {
            getView<View>(id).visibility =
                if (predicate.invoke()) View.VISIBLE else View.GONE
        }

        fun context(): Context = containerView.context
    }
}
