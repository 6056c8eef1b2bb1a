package com.taptap.sdk.compliance.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Whether a payment is free of limits (freeStatus 1) and whether it is within them (checkStatus 1),
 * with the server's reminder text for a payment that is not.
 */
@Serializable
data class CheckPaymentResult(
    @SerialName("not_check_title") val notCheckTitle: String? = null,
    @SerialName("not_check_content") val notCheckContent: String? = null,
    @SerialName("free_status") val freeStatus: Int = 0,
    @SerialName("check_status") val checkStatus: Int = 0,
)
