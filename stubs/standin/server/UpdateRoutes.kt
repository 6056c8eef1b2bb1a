// Stand-in for the platform's update server, part of PlatformServer: it holds the latest release
// of each game by package name (set by a test or run) and answers the update module's force-update
// check for a package from its release, in the shape ForceUpdateResult decodes; a package with no
// release gets a 404.
package standin.server

import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import standin.server.PlatformServer.Response

object UpdateRoutes {
    /** A game's release as the platform publishes it; releaseTime is in seconds since 1970. */
    data class Release(
        val appId: Int,
        val versionCode: Int,
        val versionName: String,
        val releaseTime: Int,
        val whatsNew: String,
        val developerName: String = "",
    )

    /** Each game's latest release, by package name. */
    val releases = ConcurrentHashMap<String, Release>()

    init {
        PlatformServer.route("GET", "/update/v1/force-update") { request ->
            val packageName = request.query["package_name"].orEmpty()
            val release = releases[packageName]
                ?: return@route Response(404, PlatformServer.errorJson("no release of $packageName"))
            val page = "https://www.platform.example/app/${release.appId}"
            Response(200, buildJsonObject {
                putJsonObject("latest_info") {
                    put("release_time", release.releaseTime)
                    put("version_code", release.versionCode)
                    put("version_name", release.versionName)
                    put("whats_new", release.whatsNew)
                }
                put("app_id", release.appId)
                put("update_uri", "platformclient://app/${release.appId}")
                put("update_url", page)
                put("developer_name", release.developerName)
                putJsonArray("links") {}
                putJsonObject("download") {
                    put("url", "$page/download")
                    put("versionName", release.versionName)
                }
            }.toString())
        }
    }
}
