/*
 * Loads a remote image into an ImageView through Glide and, once the drawable is ready, lays a
 * top-to-bottom gradient overlay with rounded corners over it using GradientOverlayUtils. The full
 * overload does all the work. The two short overloads only fill in the 0.4 to 1.0 alpha range, and
 * one of them also supplies a 20f radius converted with toPx. Loading, image display and overlay
 * each write a log entry tagged GlideExtensions.
 */
package com.taptap.sdk.components.androidx.extension

import android.graphics.drawable.Drawable
import android.util.Log
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.taptap.sdk.common.utils.GradientOverlayUtils
import com.taptap.sdk.kit.internal.extensions.toPx

/**
 * Glide 图片加载扩展函数，支持渐变遮罩功能
 */

/**
 * 加载图片并应用渐变遮罩
 *
 * @param imageUrl 图片URL
 * @param color 渐变遮罩的基础颜色
 * @param startAlpha 渐变起始透明度 (0.0-1.0)
 * @param endAlpha 渐变结束透明度 (0.0-1.0)
 * @param cornerRadius 圆角半径（像素）
 * @param requestOptions 可选的 Glide 请求选项
 */
fun ImageView.loadImageWithGradientOverlay(
    imageUrl: String,
    color: Int,
    startAlpha: Float = 0.4f,
    endAlpha: Float = 1.0f,
    cornerRadius: Int = 20f.toPx(),
    requestOptions: RequestOptions? = null
) {
    // With no options passed, an empty RequestOptions is applied, so Glide's own defaults decide
    // caching and sizing.
    val options = requestOptions ?: RequestOptions()

    Log.d("GlideExtensions", "开始加载图片: $imageUrl")

    Glide.with(context)
        .load(imageUrl)
        .apply(options)
        .into(object : CustomTarget<Drawable>() {
            // The drawable is set on the view before the overlay step is queued, so the overlay
            // always goes over the new image.
            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                Log.d("GlideExtensions", "图片加载完成，准备添加渐变蒙层")
                // 设置图片
                this@loadImageWithGradientOverlay.setImageDrawable(resource)

                // 添加渐变遮罩
                this@loadImageWithGradientOverlay.post {
                    // Runs in a later message posted to the view, not inside the Glide callback
                    // itself.
                    Log.d("GlideExtensions", "开始添加渐变蒙层")
                    // Any exception from the overlay step is only logged. The loaded image stays
                    // shown without an overlay.
                    try {
                        GradientOverlayUtils.addGradientOverlay(
                            this@loadImageWithGradientOverlay,
                            color,
                            startAlpha,
                            endAlpha,
                            GradientOverlayUtils.GradientDirection.TOP_TO_BOTTOM,
                            cornerRadius
                        )
                        Log.d("GlideExtensions", "渐变蒙层添加完成")
                    } catch (e: Exception) {
                        Log.e("GlideExtensions", "添加渐变蒙层失败: ${e.message}")
                    }
                }
            }

            // Only writes a log entry. The view keeps its current drawable.
            override fun onLoadCleared(placeholder: Drawable?) {
                Log.d("GlideExtensions", "图片加载被清除")
            }

            // On failure nothing is set on the view and no overlay is added, so it keeps whatever
            // it showed before.
            override fun onLoadFailed(errorDrawable: Drawable?) {
                Log.e("GlideExtensions", "图片加载失败")
            }
        })
}

/**
 * 便捷方法：使用默认透明度范围加载带渐变遮罩的图片
 */
fun ImageView.loadImageWithGradientOverlay(
    imageUrl: String,
    color: Int
) {
    // Same defaults as the full overload's parameter defaults, written out explicitly.
    loadImageWithGradientOverlay(imageUrl, color, 0.4f, 1.0f, 20f.toPx())
}

/**
 * 便捷方法：使用指定圆角半径加载带渐变遮罩的图片
 */
fun ImageView.loadImageWithGradientOverlay(
    imageUrl: String,
    color: Int,
    cornerRadius: Int
) {
    loadImageWithGradientOverlay(imageUrl, color, 0.4f, 1.0f, cornerRadius)
}
