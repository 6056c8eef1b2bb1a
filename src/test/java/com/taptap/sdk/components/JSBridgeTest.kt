package com.taptap.sdk.components

import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.util.Base64
import com.taptap.sdk.components.androidx.webview.TapSDKWebViewFactory
import com.taptap.sdk.components.androidx.webview.inteceptor.DefaultInterceptor
import com.taptap.sdk.components.androidx.webview.inteceptor.Interceptor
import com.taptap.sdk.components.androidx.webview.inteceptor.RealChain
import com.taptap.sdk.components.androidx.webview.jsbridge.data.response.CommonResponse
import com.taptap.sdk.components.androidx.webview.jsbridge.data.response.TapSDKEnvResponse
import com.taptap.sdk.components.androidx.webview.jsbridge.delegate.JavascriptInterfaceDelegate
import com.taptap.sdk.components.androidx.webview.jsbridge.handler.NativeCloseHandler
import com.taptap.sdk.components.androidx.webview.jsbridge.handler.OpenUserProfileDialogHandler
import com.taptap.sdk.components.androidx.webview.jsbridge.handler.SaveImageHandler
import com.taptap.sdk.components.androidx.webview.jsbridge.handler.ShareImageHandler
import com.taptap.sdk.components.androidx.webview.jsbridge.handler.TapSdkCommonParamsHandler
import com.taptap.sdk.components.androidx.webview.jsbridge.handler.TapSdkEnvHandler
import com.taptap.sdk.initializer.api.option.TapTapSdkOptions
import com.taptap.sdk.kit.internal.TapTapKit
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Locale
import kotlinx.serialization.json.Json
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class JSBridgeTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The handler replies check that these options come through: JAPANESE as "ja" and 1 as the
     * orientation.
     */
    private val options = TapTapSdkOptions("client", "token", preferredLanguage = Locale.JAPANESE, screenOrientation = 1)
    private val events = ArrayList<Any>()

    /** The page's side: the bridge object that the factory put on the web view. */
    private val bridge: JavascriptInterfaceDelegate = TapSDKWebViewFactory.create(context)
        .applyTapSDKBasicSettings()
        .withDefaultWebViewClient(RealChain(listOf(DefaultInterceptor())))
        .withDefaultWebChromeClient()
        .withCookies("https://www.studio.example/", hashMapOf("skip_captcha" to "1"))
        .withWebContentsDebuggingEnabled(false)
        .registerJSBridgeHandler(SaveImageHandler("saveImage", context))
        .registerJSBridgeHandler(ShareImageHandler("openImgShareWindow", context, { events.add(it) }, { events.add(it) }))
        .registerJSBridgeHandler(NativeCloseHandler("showNativeClose", context) { events.add(it) })
        .registerJSBridgeHandler(OpenUserProfileDialogHandler("openTapUserCard", context) { events.add(it) })
        .registerJSBridgeHandler(TapSdkEnvHandler("tapEnv", context, options, true))
        .registerJSBridgeHandler(TapSdkCommonParamsHandler("getCommonParams", context, options, "{\"kid\":\"k\"}"))
        .build()
        .let { shadowOf(it).getJavascriptInterface(TapSDKWebViewFactory.JS_BRIDGE_NAME) as JavascriptInterfaceDelegate }

    /**
     * The message has the shape the page sends, with data as raw JSON. The return value is the
     * handler's synchronous reply, or null when it has none.
     */
    private fun notice(handler: String, data: String) =
        bridge.notice("""{"callbackId":"1","handlerName":"$handler","data":$data}""")

    /**
     * A real encoded PNG, so image decoding accepts it.
     */
    private fun png(): ByteArray = ByteArrayOutputStream().also {
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    @Test
    fun environmentAndCommonParamsReachThePage() {
        TapTapKit.context = context
        TapTapKit.sdkOptions = options
        val env = Json.decodeFromString<TapSDKEnvResponse>(notice("tapEnv", "{}")!!)
        assertEquals("ja", env.language)
        assertEquals(1, env.orientation)
        // share_enable follows the true passed to TapSdkEnvHandler.
        assertTrue(env.share_enable)
        val common = Json.decodeFromString<CommonResponse>(notice("getCommonParams", "{}")!!)
        // The string given to TapSdkCommonParamsHandler comes back unchanged as access_token.
        assertEquals(listOf("client", "token", "{\"kid\":\"k\"}"), listOf(common.client_id, common.token, common.access_token))
        // An unregistered handler name gives a null reply rather than an exception.
        assertNull(notice("noSuchHandler", "{}"))
    }

    @Test
    fun userCardAndCloseButtonCallsReachTheirCallbacks() {
        // The user-card callback runs during notice itself, but the close-button callback is
        // posted to the main looper and only arrives after idling.
        assertNull(notice("openTapUserCard", """{"open_id":"player-1"}"""))
        assertNull(notice("showNativeClose", """{"show":false}"""))
        assertEquals(listOf("player-1"), events)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("player-1", false), events)
    }

    @Test
    fun sharedImageIsSavedAndItsPathReported() {
        // NO_WRAP keeps newlines out of the base64 text, which must sit inside a JSON string.
        val image = "data:image/png;base64," + Base64.encodeToString(png(), Base64.NO_WRAP)
        assertNull(notice("openImgShareWindow", """{"base64Image":"$image","fileExtension":"png"}"""))
        val path = events.single() as String
        assertTrue(File(path).isFile)
        assertEquals(File(context.filesDir, "shared_images"), File(path).parentFile)
    }

    @Test
    fun saveImageJoinsTheChunksIntoOneFile() {
        val bytes = png()
        // Chunks arrive out of order (0, 2, 1) and cover bytes 0-10, 10-20 and 20 to the end. Any
        // PNG is longer than 20 bytes.
        val chunks = listOf(0 to bytes.copyOfRange(0, 10), 2 to bytes.copyOfRange(20, bytes.size), 1 to bytes.copyOfRange(10, 20))
        val replies = chunks.map { (index, part) ->
            val chunk = Base64.encodeToString(part, Base64.NO_WRAP)
            notice("saveImage", """{"chunkIndex":$index,"totalChunks":3,"chunkData":"$chunk","mimeType":"image/png"}""")
        }
        // Only the last chunk to arrive gets a reply: the saved path, with its extension taken
        // from mimeType.
        assertEquals(listOf(null, null), replies.take(2))
        assertTrue(replies[2]!!.endsWith(".png"))
        // Identical bytes show the chunks were joined by chunkIndex, not by arrival order.
        assertArrayEquals(bytes, File(replies[2]!!).readBytes())
    }

    @Test
    fun chainRunsItsInterceptorsInOrder() {
        val order = ArrayList<String>()
        // Each step records its name and passes the request on unchanged.
        fun step(name: String) = object : Interceptor<Uri, Boolean> {
            override fun intercept(chain: Interceptor.Chain<Uri, Boolean>): Boolean {
                order.add(name)
                return chain.process(chain.getRequest()!!)
            }
        }
        // DefaultInterceptor is last and gives the answer.
        val chain = RealChain(listOf(step("a"), step("b"), DefaultInterceptor()))
        assertFalse(chain.process(Uri.parse("https://www.studio.example/")))
        assertTrue(chain.process(Uri.parse("intent://scan")))
        // a and b run once for each process call.
        assertEquals(listOf("a", "b", "a", "b"), order)
        // With no interceptor left to answer, process throws IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { RealChain(listOf(step("c"))).process(Uri.EMPTY) }
    }
}
