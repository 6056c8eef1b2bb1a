package com.taptap.sdk.compliance.widget.dialog

import android.app.DialogFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.taptap.sdk.compliance.HealthReminderCallback
import com.taptap.sdk.compliance.R

/**
 * A health reminder: the title and text (a verification under review when none is given), a
 * positive button and, when it has a text, a negative one. Either button closes the dialog and
 * tells the callback which one the player chose.
 */
class HealthReminderDialog : DialogFragment() {
    private var reminderHealthCallback: HealthReminderCallback? = null

    companion object {
        /**
         * An empty string means "not given": title, desc and positiveText then fall back to string
         * resources, and an empty negativeText hides the negative button.
         */
        fun newInstance(
            remindType: Int,
            title: String = "",
            desc: String = "",
            positiveText: String = "",
            negativeText: String = "",
            reminderHealthCallback: HealthReminderCallback? = null,
        ) = HealthReminderDialog().apply {
            arguments = Bundle().apply {
                putInt("remindType", remindType)
                putString("title", title)
                putString("desc", desc)
                putString("positiveText", positiveText)
                putString("negativeText", negativeText)
            }
            this.reminderHealthCallback = reminderHealthCallback
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not cancelable: the player leaves only through one of the buttons.
        isCancelable = false
        val view = inflater.inflate(R.layout.compliance_dialog_health_reminder, container, false)
        // A missing key and an empty value both fall back to the resource, e.g. desc "" shows
        // compliance_under_review.
        fun text(key: String, default: Int) = arguments.getString(key).orEmpty().ifEmpty { getString(default) }
        view.findViewById<TextView>(R.id.compliance_reminder_title).text = text("title", R.string.compliance_reminder_title)
        view.findViewById<TextView>(R.id.compliance_reminder_desc).text = text("desc", R.string.compliance_under_review)
        view.findViewById<TextView>(R.id.compliance_reminder_positive).apply {
            text = text("positiveText", R.string.positive_text)
            setOnClickListener { choose(true) }
        }
        view.findViewById<TextView>(R.id.compliance_reminder_negative).apply {
            // No default here, unlike the other texts.
            text = arguments.getString("negativeText")
            // Reads back the text just set; a null argument reads back as empty, so the button is
            // hidden.
            visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
            setOnClickListener { choose(false) }
        }
        return view
    }

    private fun choose(positive: Boolean) {
        // Allowing state loss lets a click close the dialog even after the host has saved its
        // state.
        dismissAllowingStateLoss()
        // This dialog always passes false as the second argument.
        reminderHealthCallback?.onChoose(positive, false)
    }
}
