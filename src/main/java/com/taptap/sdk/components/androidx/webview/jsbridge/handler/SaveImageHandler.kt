package com.taptap.sdk.components.androidx.webview.jsbridge.handler

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.taptap.sdk.components.androidx.webview.jsbridge.JSHandler
import com.taptap.sdk.components.androidx.webview.jsbridge.data.request.ImageChunk
import com.taptap.sdk.components.androidx.webview.jsbridge.data.request.JS2NativeRequest
import com.taptap.sdk.components.androidx.webview.jsbridge.data.response.JS2NativeResponse
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

/**
 * Saves an image that the page sends in base64 chunks, one call each:
 * {"chunkIndex", "totalChunks", "chunkData", "mimeType"?, "saveAlbum"?}; chunk 0 starts a new
 * image. Once all chunks are in, the image is written to filesDir/saved_images, the page receives
 * the file's path and, with saveAlbum, the image is added to the gallery. Before Android 10 the
 * gallery needs the storage permission, which the permission launcher asks for first.
 */
internal class SaveImageHandler(
    override val action: String,
    override val context: Context,
) : JSHandler {
    private val mainScope = MainScope()
    /**
     * Chunks of one image collect here between calls; one handler holds one image at a time.
     */
    private var image = ImageChunk()
    private var permissionLauncher: ActivityResultLauncher<String>? = null
    private var waitingForPermission: File? = null

    /**
     * registerForActivityResult must be called before the activity starts; pass the result to
     * setPermissionLauncher.
     */
    fun createPermissionLauncher(activity: FragmentActivity): ActivityResultLauncher<String> =
        activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            val file = waitingForPermission
            // Cleared before saving, so a second result cannot save the same file again.
            waitingForPermission = null
            if (granted && file != null) saveToAlbum(file)
        }

    fun setPermissionLauncher(launcher: ActivityResultLauncher<String>) {
        permissionLauncher = launcher
    }

    override suspend fun handle(request: JS2NativeRequest): JS2NativeResponse {
        val chunk = Json.decodeFromString<JsonObject>(request.data)
        val index = chunk.getValue("chunkIndex").jsonPrimitive.int
        // Index 0 throws away any half-received image, and other indexes add to it. totalChunks
        // comes from the latest call; mimeType and saveAlbum keep their earlier values when a
        // chunk omits them.
        image = (if (index == 0) ImageChunk() else image).reduce {
            copy(
                totalChunks = chunk.getValue("totalChunks").jsonPrimitive.int,
                receivedChunks = receivedChunks + (index to chunk.getValue("chunkData").jsonPrimitive.content),
                mimeType = chunk["mimeType"]?.jsonPrimitive?.content ?: mimeType,
                saveAlbum = chunk["saveAlbum"]?.jsonPrimitive?.boolean ?: saveAlbum,
            )
        }
        // Image incomplete: the page gets success with no data and sends the next chunk.
        if (!image.isComplete()) return JS2NativeResponse(success = true)

        val complete = image
        // Reset before writing, so the next chunk 0 starts fresh even if the write below throws.
        image = ImageChunk()
        val file = File(context.filesDir, "saved_images").apply { mkdirs() }
            .resolve("IMG_${System.currentTimeMillis()}.${complete.mimeType.substringAfter('/')}")
        // Decoding and writing run on the IO dispatcher, off the caller's thread.
        withContext(Dispatchers.IO) { complete.decodeToFile(file) }
        if (complete.saveAlbum) {
            // Android 10 and later skip the permission check entirely.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(
                    context, Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                saveToAlbum(file)
            } else {
                waitingForPermission = file
                // The launcher has to run on the main thread; with no launcher set, the file stays
                // only in app storage.
                mainScope.launch { permissionLauncher?.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE) }
            }
        }
        // Returns without waiting for the permission answer or the album copy; the path points
        // into app-private storage.
        return JS2NativeResponse(success = true, data = file.absolutePath)
    }

    @Suppress("DEPRECATION")
    private fun saveToAlbum(file: File) {
        // Copies the file into the gallery and leaves the app's own copy in place.
        MediaStore.Images.Media.insertImage(context.contentResolver, file.path, file.name, null)
    }
}
