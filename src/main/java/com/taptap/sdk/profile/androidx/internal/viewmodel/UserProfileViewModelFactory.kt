package com.taptap.sdk.profile.androidx.internal.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.taptap.sdk.common.network.provideRetrofit
import com.taptap.sdk.initializer.api.model.RegionType
import com.taptap.sdk.kit.internal.TapTapKit
import com.taptap.sdk.profile.internal.network.api.UserProfileApi
import com.taptap.sdk.profile.internal.repo.UserProfileRepository

/**
 * Makes the UserProfileViewModel with a repository over the profile API of the region that the
 * SDK's start-up set.
 */
internal class UserProfileViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Read at each create, so the SDK must have been started first.
        val options = TapTapKit.sdkOptions
        val baseUrl = when (options.region) {
            RegionType.CN -> "https://api.cn.example"
            RegionType.GLOBAL -> "https://api.global.example"
        }
        val api = provideRetrofit(baseUrl, options).create(UserProfileApi::class.java)
        // cast throws for any class other than UserProfileViewModel, the only one this factory
        // makes.
        return modelClass.cast(UserProfileViewModel(UserProfileRepository(api)))!!
    }
}
