package com.taptap.sdk.leaderboard.androidx.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.taptap.sdk.kit.internal.TapTapKit
import com.taptap.sdk.leaderboard.LeaderboardInitializeTask
import com.taptap.sdk.leaderboard.androidx.viewmodel.LeaderApiViewModel
import com.taptap.sdk.leaderboard.androidx.viewmodel.LeaderboardViewModel
import com.taptap.sdk.leaderboard.repository.LeaderboardRepository

/** Makes the module's view models over the leaderboard server of the start-up's options. */
internal val viewModelFactory = object : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Options are read when each view model is made, and each gets its own repository and API
        // service.
        val options = LeaderboardInitializeTask.sdkOptions
        val baseUrl = NetworkUtils.getBaseUrl(TapTapKit.isRND(), options)
        val repository = LeaderboardRepository(NetworkUtils.provideApiService(baseUrl, options))
        // Only LeaderApiViewModel gets the base URL. Any other class asked for gets a
        // LeaderboardViewModel.
        return if (modelClass == LeaderApiViewModel::class.java) {
            LeaderApiViewModel(baseUrl, repository) as T
        } else {
            LeaderboardViewModel(repository) as T
        }
    }
}

/** A view model kept in the store that storeProducer gives, made by viewModelFactory. */
internal inline fun <reified VM : ViewModel> viewModels(noinline storeProducer: () -> ViewModelStore): Lazy<VM> =
    lazy { ViewModelProvider(storeProducer(), viewModelFactory).get(VM::class.java) }

/** A view model of this fragment, made by the factory that factoryProducer gives. */
internal inline fun <reified VM : ViewModel> Fragment.viewModels(
    noinline factoryProducer: () -> ViewModelProvider.Factory,
): Lazy<VM> = lazy { ViewModelProvider(this, factoryProducer()).get(VM::class.java) }
