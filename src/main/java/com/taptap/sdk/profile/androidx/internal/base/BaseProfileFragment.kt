/*
 * Base fragment that ties page and element exposure tracking to the fragment lifecycle. A
 * PageTracker observes the lifecycle from onCreate and is told directly about hide and show
 * changes. Subclasses register ElementTracker instances for their views in initElementTrackers. On
 * resume or when shown, every element tracker checks visibility after a posted layout pass plus
 * 200 ms; on pause or hide, their exposure state is reset so the next showing can report again.
 */
package com.taptap.sdk.profile.androidx.internal.base

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.taptap.sdk.profile.androidx.internal.track.tracker.ElementTracker
import com.taptap.sdk.profile.androidx.internal.track.tracker.PageTracker
import com.taptap.sdk.profile.internal.extension.getUiStyle

internal abstract class BaseProfileFragment : Fragment() {

    /**
     * Lazy, so getTrackPage and the overridable getTrackCtxMap first run in onCreate, after all
     * field initializers, including trackCtxMap below, have finished.
     */
    private val pageTracker by lazy {
        PageTracker(getTrackPage(), getTrackCtxMap())
    }
    open fun getTrackCtxMap(): Map<String, String> = trackCtxMap

    private val trackCtxMap: Map<String, String> = mutableMapOf(
        "ui_style_type" to getUiStyle()
    )

    private val elementTrackers: MutableList<ElementTracker> = mutableListOf()
    private var isFirstShown = true

    protected abstract fun getTrackPage(): String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Added in onCreate, so the page tracker follows the fragment's whole lifecycle rather
        // than the view's.
        lifecycle.addObserver(pageTracker)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Trackers are registered per view creation and dropped with the view.
        initElementTrackers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // onViewCreated registers trackers again whenever the view is recreated, so without this
        // clear the list would keep trackers for old views.
        elementTrackers.clear()
    }

    open fun initElementTrackers() {
        // 子类可以重写此方法来注册元素埋点
    }

    /**
     * Only meaningful from initElementTrackers or later, because onDestroyView discards the list.
     */
    protected fun registerElementTracker(
        view: View,
        page: String,
        objType: String = "",
        ctxMap: Map<String, String> = mutableMapOf(),
        extraMap: Map<String, String> = mutableMapOf(),
    ) {
        elementTrackers.add(
            ElementTracker(
                view,
                page,
                objType,
                ctxMap,
                extraMap
            )
        )
    }

    /**
     * onAttach comes before onCreate, so registerObservers overrides run before the page tracker
     * is observing and before any view exists.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // 注册各种观察者，可以重写此方法来添加自定义观察者
        registerObservers()
    }

    open fun registerObservers() {
        // 子类可以重写此方法来注册额外的观察者
    }

    /**
     * If the view is null, no visibility check happens; otherwise the first report comes at least
     * 200 ms after resume.
     */
    override fun onResume() {
        super.onResume()
        // 延迟一小段时间再检查，确保视图布局已完成
        view?.post {
            checkAllElementsVisibility()
        }
    }

    override fun onPause() {
        super.onPause()
        isFirstShown = false
        // 重置所有元素的曝光状态
        resetAllElementExposures()
    }

    /**
     * 重写onHiddenChanged方法，处理Fragment显示/隐藏状态变化
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding does not move the lifecycle, so PageTracker is given visibility explicitly.
        pageTracker.setFragmentVisible(!hidden)
        
        if (!hidden) {
            // Fragment显示时，检查元素可见性
            view?.post {
                checkAllElementsVisibility()
            }
        } else {
            // Fragment隐藏时，重置所有元素曝光状态
            resetAllElementExposures()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        pageTracker.reset()
        elementTrackers.clear()
    }

    private fun resetAllElementExposures() {
        // Each tracker forgets its exposure so it can report again when shown.
        elementTrackers.forEach { it.reset() }
    }

    private fun checkAllElementsVisibility() {
        // 延迟200ms后检查所有元素的可见性并上报
        view?.postDelayed({ elementTrackers.forEach { it.checkVisibilityAndReport() } }, 200)
    }
}
