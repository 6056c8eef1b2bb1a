// Stand-in for the platform's servers (update check, and the profile, leaderboard and compliance
// calls as their modules come in), which this build does not have: one small HTTP server on
// 127.0.0.1 at a free port. Each module's *Routes object in this package keeps that module's
// state and registers its handlers with route(); start() loads every such object, serves them,
// and points the SDK's requests here through the setting tapsdk.server (a system property that
// the stand-in network layer reads).
package standin.server

import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

object PlatformServer {
    /** The system property that holds the server's base URL while it runs. */
    const val SETTING = "tapsdk.server"

    class Request(val method: String, val path: String, val query: Map<String, String>, val headers: Headers, val body: String)

    /** A JSON answer. */
    class Response(val status: Int, val json: String)

    private val routes = ConcurrentHashMap<String, (Request) -> Response>()
    private var server: HttpServer? = null

    var url: String? = null
        private set

    fun route(method: String, path: String, handler: (Request) -> Response) {
        routes["$method $path"] = handler
    }

    @Synchronized
    fun start(): String {
        url?.let { return it }
        File(PlatformServer::class.java.getResource("")!!.toURI()).list().orEmpty()
            .filter { it.endsWith("Routes.class") }
            .forEach { Class.forName("standin.server." + it.removeSuffix(".class"), true, PlatformServer::class.java.classLoader) }
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        http.createContext("/") { exchange -> exchange.use(::answer) }
        http.start()
        server = http
        return "http://127.0.0.1:${http.address.port}".also {
            url = it
            System.setProperty(SETTING, it)
        }
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
        url = null
        System.clearProperty(SETTING)
    }

    private fun answer(exchange: HttpExchange) {
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val (key, value) = (it.split('=', limit = 2) + "").map { part -> URLDecoder.decode(part, "UTF-8") }
            key to value
        }
        val request = Request(exchange.requestMethod, exchange.requestURI.path, query, exchange.requestHeaders,
            exchange.requestBody.readBytes().decodeToString())
        val response = try {
            routes["${request.method} ${request.path}"]?.invoke(request)
                ?: Response(404, errorJson("no route ${request.method} ${request.path}"))
        } catch (e: Exception) {
            Response(500, errorJson(e.toString()))
        }
        val bytes = response.json.toByteArray()
        exchange.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(response.status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    fun errorJson(message: String) = buildJsonObject { put("error", message) }.toString()
}
