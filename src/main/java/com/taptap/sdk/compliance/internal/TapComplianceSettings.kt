package com.taptap.sdk.compliance.internal

import com.taptap.sdk.compliance.bean.RealNameConfig
import com.taptap.sdk.compliance.bean.UserAntiConfig
import com.taptap.sdk.kit.internal.json.TapJson
import com.taptap.sdk.kit.internal.utils.KVUtil

/**
 * The module's caches in the kit's key-value store (the user's anti-addiction token and config,
 * the global real-name config) and the real-name config in use.
 */
internal object TapComplianceSettings {
    /**
     * Held in memory only. The cached copy is read separately through getCachedRealNameConfig.
     */
    private var realNameConfig: RealNameConfig? = null

    private fun tokenKey(userId: String) = "compliance_token_v2_$userId"

    /**
     * A getter, so the key follows the current user id at each call. tokenKey does the same for
     * the token.
     */
    private val antiConfigKey get() = "compliance_anti_config_${TapComplianceInternal.userId}"

    fun cacheAccessTokenV2(token: String) = KVUtil.putString(tokenKey(TapComplianceInternal.userId), token)

    fun getCachedAccessTokenV2(): String = KVUtil.getString(tokenKey(TapComplianceInternal.userId)).orEmpty()

    /**
     * Clears only the given user's token. That user's anti-addiction config cache stays.
     */
    fun clearAllCachedToken(userId: String) = KVUtil.remove(tokenKey(userId))

    fun cacheUserAntiConfig(config: UserAntiConfig) {
        // If encoding yields null, nothing is written and the old cache remains.
        TapJson.encodeToString(config)?.let { KVUtil.putString(antiConfigKey, it) }
    }

    fun getCachedUserAntiConfig(): UserAntiConfig? =
        KVUtil.getString(antiConfigKey)?.let { TapJson.decodeFromString<UserAntiConfig>(it) }

    fun cacheRealNameConfig(config: RealNameConfig) {
        TapJson.encodeToString(config)?.let { KVUtil.putString("compliance_real_name_config", it) }
    }

    fun getCachedRealNameConfig(): RealNameConfig? =
        KVUtil.getString("compliance_real_name_config")?.let { TapJson.decodeFromString<RealNameConfig>(it) }

    fun setRealNameConfig(config: RealNameConfig) {
        realNameConfig = config
    }

    fun getRealNameConfig(): RealNameConfig? = realNameConfig

    /** The extra of a reminder message: the play time left (seconds) and the server's text. */
    fun generateAlertMessage(remainTime: Int, title: String?, description: String?): Map<String, Any> =
        mapOf("remaining_time" to remainTime, "title" to title.orEmpty(), "description" to description.orEmpty())
}
