package com.taptap.sdk.update.network

import com.taptap.sdk.retrofit2.http.GET
import com.taptap.sdk.retrofit2.http.Query
import com.taptap.sdk.update.bean.ForceUpdateResult

internal interface UpdateApiService {
    /** The latest release of the game with this package, for the version installed. */
    @GET("/update/v1/force-update")
    suspend fun checkForceUpdate(
        @Query("package_name") packageName: String,
        @Query("version_code") versionCode: Long,
    ): ForceUpdateResult
}
