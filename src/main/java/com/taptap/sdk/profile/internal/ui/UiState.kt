/*
 * Models a screen's state as loading, failed with a message, or loaded data.
 */
package com.taptap.sdk.profile.internal.ui

sealed class UiState<out T> {
    /**
     * Because T is covariant, Nothing lets this single object stand in for any UiState<T>.
     */
    object Loading : UiState<Nothing>()
    data class Error(val message: String) : UiState<Nothing>()
    data class Success<out T>(val data: T) : UiState<T>()
}
