package com.taptap.sdk.profile.internal.track.event

import com.taptap.sdk.common.services.OpenLogService
import com.taptap.sdk.servicemanager.utils.ServiceManagerComponent
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonObject

/**
 * A business event of the profile module (page, object type, ctx, extra and args), reported
 * through the open-log service.
 */
internal class DefaultTrackEvent private constructor(
    private val action: String,
    private val params: Map<String, String>,
) {

    class Builder(private val action: String) {
        private var page = ""
        private var objectType = ""
        /**
         * LinkedHashMap keeps the order of the put calls in the JSON.
         */
        private val ctx = LinkedHashMap<String, String?>()
        private val extras = LinkedHashMap<String, String?>()
        private val args = LinkedHashMap<String, String?>()

        fun page(page: String) = apply { this.page = page }

        fun objectType(objectType: String) = apply { this.objectType = objectType }

        fun putCtx(key: String, value: String) = apply { ctx[key] = value }

        fun putExtras(key: String, value: String) = apply { extras[key] = value }

        /**
         * Only args take null; a null value is written as JSON null.
         */
        fun putArgs(key: String, value: String?) = apply { args[key] = value }

        /** Empty strings and empty maps are left out of the report. */
        fun build(): DefaultTrackEvent {
            val params = LinkedHashMap<String, String>()
            if (page.isNotEmpty()) params["page"] = page
            if (objectType.isNotEmpty()) params["object_type"] = objectType
            if (ctx.isNotEmpty()) params["ctx"] = ctx.toJson()
            if (extras.isNotEmpty()) params["extra"] = extras.toJson()
            if (args.isNotEmpty()) params["args"] = args.toJson()
            return DefaultTrackEvent(action, params)
        }

        /**
         * Example: a to "1", b to null gives {"a":"1","b":null}.
         */
        private fun Map<String, String?>.toJson() = JsonObject(mapValues { JsonPrimitive(it.value) }).toString()
    }

    fun submit() {
        // Looked up at each submit.
        val openLogService: OpenLogService by ServiceManagerComponent.inject()
        // When obtainOpenlog returns null, the event is dropped silently.
        openLogService.obtainOpenlog("TapProfile", "4.10.0")?.reportBusinessLog(action, params)
    }
}
