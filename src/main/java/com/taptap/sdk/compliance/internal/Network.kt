package com.taptap.sdk.compliance.internal

import android.util.Base64
import com.taptap.sdk.kit.internal.http.TapHttpClient
import java.net.URI
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/** The anti-addiction and real-name server. */
internal const val host = "anti-addiction.cn.example"

/**
 * Every request through netApi goes to the host above over HTTPS.
 */
internal val netApi = TapHttpClient("https://$host")

/**
 * The MAC authorization of a request signed with the platform sign-in's token: its key id, a
 * time stamp, a nonce and the HMAC-SHA1 of those with the method, path, host and port. Null when
 * the URL cannot be signed.
 */
internal fun getAuthorization(url: String, method: String, kid: String, macKey: String): String? = try {
    val uri = URI(url)
    val ts = System.currentTimeMillis() / 1000
    val nonce = UUID.randomUUID().toString().take(8)
    // An explicit port wins. Otherwise the scheme's default is signed: https gives 443.
    val port = if (uri.port != -1) uri.port else if (uri.scheme == "https") 443 else 80
    // The signed lines are ts, nonce, method, path with query, host and port, then one empty line.
    val text = "$ts\n$nonce\n$method\n${uri.rawPath}${uri.rawQuery?.let { "?$it" }.orEmpty()}\n${uri.host}\n$port\n\n"
    val mac = Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec(macKey.toByteArray(), "HmacSHA1")) }
    val signature = Base64.encodeToString(mac.doFinal(text.toByteArray()), Base64.NO_WRAP)
    "MAC id=\"$kid\",ts=\"$ts\",nonce=\"$nonce\",mac=\"$signature\""
} catch (e: Exception) {
    null
}
