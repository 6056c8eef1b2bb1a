/*
 * Builds leaderboard tracking events and reports them as business logs. The Builder gathers an
 * action, page, object type and three string maps into TrackParams, and build wraps them in an
 * event. submit launches a coroutine that turns the params into a flat string map, logs it and
 * passes it to the open-log reporter obtained when the event was created.
 */
package com.taptap.sdk.leaderboard.event

import com.taptap.sdk.common.services.OpenLogService
import com.taptap.sdk.kit.internal.TapLogger
import com.taptap.sdk.kit.internal.json.toJson
import com.taptap.sdk.servicemanager.utils.ServiceManagerComponent
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

internal class DefaultTrackEvent private constructor(override val trackParams: TrackEvent.TrackParams) :
    TrackEvent {

    override val coroutineScope: CoroutineScope = CoroutineScope(
        Executors.newSingleThreadExecutor { Thread("TapLeaderboard") }.asCoroutineDispatcher()
    )

    private val openLogService: OpenLogService by ServiceManagerComponent.inject()

    /**
     * Obtained once for each event, when it is created. It may be null, and then submitInternal
     * only writes the local log.
     */
    private val openLog = openLogService.obtainOpenlog("TapLeaderboard", "4.10.0")


    private constructor(builder: Builder) : this(builder.params)

    class Builder(action: String) {
        var params = TrackEvent.TrackParams(action)
            private set

        fun page(page: String) = apply {
            params = params.reduce { copy(page = page) }
        }

        // Adding a pair to a map replaces any existing key. So putCtx("a","1") followed by
        // putCtx("a","2") leaves ctx = {a=2}. putExtras and putArgs work the same way.
        fun putCtx(key: String, value: String) = apply {
            params = params.reduce {
                copy(ctx = ctx + (key to value))
            }
        }

        fun objectType(objectType: String) = apply {
            params = params.reduce {
                copy(objectType = objectType)
            }
        }

        fun putExtras(key: String, value: String) = apply {
            params = params.reduce {
                copy(extras = extras + (key to value))
            }
        }

        // Unlike the other maps, args accepts null values, and they go to toJson unchanged.
        fun putArgs(key: String, value: String?) = apply {
            params = params.reduce {
                copy(args = args + (key to value))
            }
        }

        fun build() = DefaultTrackEvent(this)
    }

    override fun submit() {
        // Returns at once. The launch context names Dispatchers.IO, so submitInternal runs on that
        // pool and not on the caller's thread.
        coroutineScope.launch(Dispatchers.IO) {
            submitInternal()
        }
    }

    private fun submitInternal() {
        // Empty strings and empty maps are left out, so an event with only an action sends an
        // empty params map. A map whose JSON conversion fails is still sent under its key, as
        // placeholder text.
        val params = hashMapOf<String, String>()
        if (trackParams.page.isNotEmpty()) params["page"] = trackParams.page
        if (trackParams.objectType.isNotEmpty()) params["object_type"] = trackParams.objectType
        if (trackParams.ctx.isNotEmpty()) {
            params["ctx"] = trackParams.ctx.toJson() ?: "json convert error"
        }
        if (trackParams.extras.isNotEmpty()) {
            params["extra"] = trackParams.extras.toJson() ?: "json convert error"
        }
        if (trackParams.args.isNotEmpty()) {
            params["args"] = trackParams.args.toJson() ?: "json convert error"
        }

        TapLogger.logi(
            "TapLeaderboard",
            "reportBizLog: action=${trackParams.action}, params=${params}"
        )
        openLog?.reportBusinessLog(action = trackParams.action, params = params)
    }
}
