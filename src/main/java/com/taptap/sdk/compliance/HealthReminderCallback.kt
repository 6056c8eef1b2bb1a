package com.taptap.sdk.compliance

/**
 * The player's answer to a health reminder dialog.
 */
interface HealthReminderCallback {
    /**
     * Each flag is true when the player chose that question's positive option.
     */
    fun onChoose(isReminderFeedbackPositive: Boolean, isSubscribeUpdatePositive: Boolean)
}
