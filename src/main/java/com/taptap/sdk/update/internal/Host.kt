package com.taptap.sdk.update.internal

import com.taptap.sdk.initializer.api.model.RegionType

/** The update server's host for the region that init set. */
internal val host: String
    get() = when (TapUpdateInternal.regionType) {
        // Host names only, with no scheme or path.
        RegionType.CN -> "api.cn.example"
        RegionType.GLOBAL -> "api.global.example"
    }
