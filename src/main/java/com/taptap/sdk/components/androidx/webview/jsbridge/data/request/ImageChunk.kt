/*
 * Holds Base64 image chunks keyed by index until all of them arrive, then joins them into one
 * file.
 */
package com.taptap.sdk.components.androidx.webview.jsbridge.data.request

import android.util.Base64
import java.io.File

data class ImageChunk(
    val totalChunks: Int = 0,
    val receivedChunks: Map<Int, String> = emptyMap(),
    val mimeType: String = "image/png",
    val saveAlbum: Boolean = false
) {
    /**
     * Runs the lambda on a copy and returns its result; a data class copy is shallow, so the map
     * is shared.
     */
    inline fun reduce(reducer: ImageChunk.() -> ImageChunk): ImageChunk =
        this.copy().reducer()

    // 判断是否接收完整
    fun isComplete(): Boolean =
        if (totalChunks <= 1) receivedChunks.containsKey(0)
        else receivedChunks.keys.containsAll((0 until totalChunks).toSet())

    // 已接收的块数量
    val receivedCount: Int
        get() = receivedChunks.size

    // 将分块数据解码并写入文件
    fun decodeToFile(outputFile: File) {
        // Sorting by key decodes chunks received as 2,0,1 in the order 0,1,2; a missing index is
        // skipped, not reported.
        val bytes = receivedChunks.toSortedMap()
            .values.fold(ByteArray(0)) { acc, chunkData ->
                acc + Base64.decode(chunkData, Base64.DEFAULT)
            }
        outputFile.writeBytes(bytes)
    }

    // 获取缺失的块索引
    val missingChunkIndices: List<Int>
        get() = if (totalChunks <= 1) emptyList()
        else {
            // With totalChunks 3 and keys {0,2}, this gives [1].
            val expected = (0 until totalChunks).toSet()
            (expected - receivedChunks.keys).sorted()
        }

}
