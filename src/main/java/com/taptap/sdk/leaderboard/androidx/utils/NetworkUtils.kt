/*
 * Supplies leaderboard networking. getBaseUrl picks one of four hosts from the region and the RND
 * flag. provideApiService builds a Retrofit instance for a given base URL and options, then
 * creates the LeaderboardApi implementation from it.
 */
package com.taptap.sdk.leaderboard.androidx.utils

import com.taptap.sdk.common.network.provideRetrofit
import com.taptap.sdk.initializer.api.model.RegionType
import com.taptap.sdk.initializer.api.option.TapTapSdkOptions
import com.taptap.sdk.leaderboard.service.LeaderboardApi

internal object NetworkUtils {
    /**
     * 创建并返回一个用于访问Leaderboard API的服务实例
     *
     * @param baseUrl 服务的基础URL
     * @param options 提供给服务的TapTap SDK选项，用于配置服务行为
     * @return 返回一个实现Leaderboard API接口的服务实例
     */
    fun provideApiService(baseUrl: String, options: TapTapSdkOptions): LeaderboardApi {
        // 创建并配置服务所需的Retrofit实例
        val retrofit = provideRetrofit(baseUrl, options)
        // 从Retrofit中创建LeaderboardApi的实现
        return retrofit.create(LeaderboardApi::class.java)
    }

    /**
     * 根据区域类型和是否为RND环境获取基础URL
     *
     * @param isRND 是否为RND环境
     * @param sdkOptions 包含区域选项的SDK配置
     * @return 相应环境下的基础URL字符串
     */
    fun getBaseUrl(isRND: Boolean, sdkOptions: TapTapSdkOptions): String {
        // For example, isRND false with region GLOBAL takes the else branch and returns the
        // non-RND global host.
        return if (isRND) {
            // Each when is used as a value and has no else branch, so it must cover every
            // RegionType. A new region would not compile until it gets a host in both branches.
            when (sdkOptions.region) {
                RegionType.CN -> "https://api-rnd.cn.example"
                RegionType.GLOBAL -> "https://api-rnd.global.example"
            }
        } else {
            when (sdkOptions.region) {
                RegionType.CN -> "https://api.cn.example"
                RegionType.GLOBAL -> "https://api.global.example"
            }
        }
    }

}
