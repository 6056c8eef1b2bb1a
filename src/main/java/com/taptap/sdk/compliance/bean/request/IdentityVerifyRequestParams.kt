package com.taptap.sdk.compliance.bean.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Manual verification fields. idCard is serialized under the key id_card.
 */
@Serializable
data class IdentityVerifyRequestParams(val name: String, @SerialName("id_card") val idCard: String)
