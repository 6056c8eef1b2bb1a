/*
 * Handles a share-image call from the web page. It parses a JSON request, decodes the base64 image
 * into a Bitmap, writes it as a file under the app's private files directory, and reports either
 * the file path or the error through the two callbacks. The work runs on the IO dispatcher. A
 * concurrent map keyed by the hash of the image string marks images that are being processed, so a
 * second call for the same image while the first is still running is dropped. A marker is removed
 * when processing ends, when it is older than 30 seconds, or when cleanup() is called. The web
 * page gets success=true on every path, so only the callbacks tell the outcome.
 */
package com.taptap.sdk.components.androidx.webview.jsbridge.handler

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.util.Log
import com.taptap.sdk.components.androidx.webview.jsbridge.JSHandler
import com.taptap.sdk.components.androidx.webview.jsbridge.data.request.JS2NativeRequest
import com.taptap.sdk.components.androidx.webview.jsbridge.data.request.ShareImageRequest
import com.taptap.sdk.components.androidx.webview.jsbridge.data.response.JS2NativeResponse
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * 分享图片处理器
 * 对相同图片的并发请求进行去重
 */
internal class ShareImageHandler(
    override val action: String,
    override val context: Context,
    private val onShareSuccess: (String) -> Unit,
    private val onShareFailed: (Throwable) -> Unit
) : JSHandler {

    // 请求计数器，用于生成唯一请求ID
    private val requestIdCounter = AtomicLong(0)
    
    // 存储正在处理的请求，避免重复处理
    private val processingRequests = ConcurrentHashMap<String, Long>()

    /**
     * The ID is used only in log lines. The counter keeps it unique within this handler even when
     * two calls arrive in the same millisecond, e.g. share_7_<millis> and share_8_<millis>.
     */
    override suspend fun handle(request: JS2NativeRequest): JS2NativeResponse {
        // 生成唯一的请求ID
        val requestId = "share_${requestIdCounter.incrementAndGet()}_${System.currentTimeMillis()}"
        
        return withContext(Dispatchers.IO) {
            // This outer try covers parsing and the missing-image check. Failures there reach
            // onShareFailed before any marker has been added, so there is nothing to remove.
            try {
                // 清理过期请求
                cleanupTimeoutRequests()
                
                // 解析请求数据
                val shareRequest = Json.decodeFromString<ShareImageRequest>(request.data)
                
                // 验证base64图片数据
                val base64Image = shareRequest.base64Image ?: error("base64 image is null")
                
                // 生成图片内容哈希，用于去重
                val imageHash = base64Image.hashCode().toString()
                
                // 检查是否有相同图片的并发请求
                val existingProcessTime = processingRequests.putIfAbsent(imageHash, System.currentTimeMillis())
                // putIfAbsent is atomic, so when two concurrent calls have equal hashes, only one
                // gets null and goes on. The other is answered as a success without anything being
                // shared.
                if (existingProcessTime != null) {
                    Log.w(TAG, "检测到重复的图片分享请求: hash=$imageHash, 忽略重复请求")
                    return@withContext JS2NativeResponse(success = true)
                }
                
                Log.d(TAG, "开始处理图片分享请求: requestId=$requestId, hash=$imageHash")
                
                // The finally block frees the hash whether saving succeeds or fails, so the same
                // image can be shared again right away.
                try {
                    // 转换为Bitmap
                    val bitmap = convertBase64ToBitmap(base64Image)
                    
                    // 保存到内部存储
                    val imageFile = saveImageToInternalStorage(bitmap, shareRequest.fileExtension)
                    
                    Log.i(TAG, "图片分享成功: requestId=$requestId, path=${imageFile.absolutePath}")
                    
                    // 回调通知分享成功
                    onShareSuccess(imageFile.absolutePath)
                    
                } catch (e: Throwable) {
                    Log.e(TAG, "图片分享失败: requestId=$requestId", e)
                    onShareFailed(e)
                } finally {
                    // 移除处理中的请求标记
                    processingRequests.remove(imageHash)
                    Log.d(TAG, "完成图片分享请求处理: requestId=$requestId")
                }
                
            } catch (e: Throwable) {
                Log.e(TAG, "处理分享请求时发生异常: requestId=$requestId", e)
                onShareFailed(e)
            }
            
            JS2NativeResponse(success = true)
        }
    }
    
    /**
     * Base64转换为Bitmap
     */
    private fun convertBase64ToBitmap(base64Data: String): Bitmap {
        // 移除可能的data URL前缀 (如: data:image/jpeg;base64,)
        val pureBase64 = base64Data.replace("data:image/\\w+;base64,".toRegex(), "")
        
        // 解码Base64数据
        val bytes = Base64.decode(pureBase64, Base64.DEFAULT)
        
        // 转换为Bitmap
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }
    
    /**
     * 保存图片到内部存储
     */
    private fun saveImageToInternalStorage(bitmap: Bitmap, imageSuffix: String): File {
        // 创建图片存储目录
        val imageDir = File(context.filesDir, IMAGE_DIR)
        if (!imageDir.exists()) {
            imageDir.mkdirs()
        }
        
        // 生成文件名（时间戳）
        val timestamp = SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.getDefault()).format(Date())
        // The name has millisecond resolution, e.g. IMG_20240101_120000_250.png.
        val fileName = "${IMAGE_PREFIX}$timestamp.${imageSuffix}"
        
        // 创建文件并保存
        val imageFile = File(imageDir, fileName)
        // Canonical paths resolve any separators or '..' in the suffix. If the file would land
        // anywhere other than directly inside imageDir, require throws, and the inner catch passes
        // the error to onShareFailed.
        require(imageFile.canonicalFile.parentFile == imageDir.canonicalFile) {
            "invalid image file name: $fileName"
        }
        FileOutputStream(imageFile).use { fos ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, IMAGE_QUALITY, fos)
            fos.flush()
        }
        
        return imageFile
    }
    
    /**
     * 清理超时的请求
     */
    private fun cleanupTimeoutRequests() {
        val currentTime = System.currentTimeMillis()
        val timeoutRequests = mutableListOf<String>()
        
        // Expired hashes are collected first and removed afterwards. With the 30000 ms limit, a
        // marker set at t=0 is dropped by a call at t=30001 but kept by a call at t=30000.
        processingRequests.forEach { (hash, startTime) ->
            if (currentTime - startTime > REQUEST_TIMEOUT_MS) {
                timeoutRequests.add(hash)
            }
        }
        
        timeoutRequests.forEach { hash ->
            processingRequests.remove(hash)
            Log.w(TAG, "清理超时的分享请求: hash=$hash (超时${REQUEST_TIMEOUT_MS}ms)")
        }
    }
    
    /**
     * 清理所有未完成的请求
     */
    fun cleanup() {
        // This is the public way to drop every in-flight marker at once, so later calls for those
        // images are not treated as duplicates. The size is read first only for the log line.
        val size = processingRequests.size
        processingRequests.clear()
        if (size > 0) {
            Log.i(TAG, "清理了 ${size} 个未完成的分享请求")
        }
    }
    
    companion object {
        private const val TAG = "ShareImageHandler"
        private const val IMAGE_DIR = "shared_images"
        private const val IMAGE_PREFIX = "IMG_"
        private const val IMAGE_QUALITY = 100
        private const val REQUEST_TIMEOUT_MS = 30000L // 30秒超时
    }
}
