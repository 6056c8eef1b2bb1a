// Stand-in for the platform's account and friendship servers, part of PlatformServer: it holds
// player profiles (set by a test or run) and the players whom the signed-in player follows; it
// answers the profile module's profile look-up by open id or union id, and records a follow or an
// unfollow and answers the relation that results. The profile carries the player's leaderboard: the
// first of LeaderboardRoutes' leaderboards on which they (by sdk user id) have a score, with their
// rank there; none when they have no score. While failing is set, every call gets a 500.
package standin.server

import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import standin.server.PlatformServer.Response

object ProfileRoutes {
    /** A player as the platform knows them; followsPlayer: whether they follow the signed-in player. */
    data class Profile(
        val sdkUserId: String,
        val openId: String,
        val unionId: String,
        val name: String,
        val avatar: String = "",
        val spentTips: String = "",
        val achievementsTotal: Int = 0,
        val completedCount: Int = 0,
        val hasPlatinum: Boolean = false,
        val followsPlayer: Boolean = false,
    )

    /** The players, by sdk user id. */
    val profiles = ConcurrentHashMap<String, Profile>()

    /** The sdk user ids of the players whom the signed-in player follows. */
    val following: MutableSet<String> = ConcurrentHashMap.newKeySet()

    @Volatile
    var failing = false

    init {
        PlatformServer.route("GET", "/account/v1/profile") { request ->
            val openId = request.query["open_id"]
            val unionId = request.query["union_id"]
            val profile = profiles.values.firstOrNull { it.openId == openId || it.unionId == unionId }
            when {
                failing -> failure()
                profile == null -> Response(404, PlatformServer.errorJson("找不到玩家 $openId $unionId"))
                else -> Response(200, buildJsonObject {
                    putJsonObject("achievement") {
                        put("achievements_total", profile.achievementsTotal)
                        put("completed_count", profile.completedCount)
                        put("has_platinum", profile.hasPlatinum)
                    }
                    put("friendship", relation(profile))
                    leaderboard(profile)?.let { put("leaderboard", it) }
                    put("spent_tips", profile.spentTips)
                    putJsonObject("user") {
                        put("name", profile.name)
                        put("avatar", profile.avatar)
                        put("sdk_user_id", profile.sdkUserId)
                        putJsonArray("badges") {}
                    }
                }.toString())
            }
        }
        friendshipRoute("create") { following.add(it) }
        friendshipRoute("delete") { following.remove(it) }
    }

    private fun friendshipRoute(action: String, change: (String) -> Unit) {
        PlatformServer.route("POST", "/friendship/v1/$action") { request ->
            val id = Json.parseToJsonElement(request.body).jsonObject["sdk_user_id"]?.jsonPrimitive?.content
            val profile = profiles[id]
            when {
                failing -> failure()
                profile == null -> Response(404, PlatformServer.errorJson("找不到玩家 $id"))
                else -> {
                    change(profile.sdkUserId)
                    Response(200, relation(profile).toString())
                }
            }
        }
    }

    private fun relation(profile: Profile) = buildJsonObject {
        put("followed_by", profile.followsPlayer)
        put("following", profile.sdkUserId in following)
        put("sdk_user_id", profile.sdkUserId)
    }

    private fun leaderboard(profile: Profile) =
        synchronized(LeaderboardRoutes.leaderboards) { LeaderboardRoutes.leaderboards.entries.toList() }
            .firstNotNullOfOrNull { (id, board) ->
                LeaderboardRoutes.rank(id, profile.sdkUserId)?.let { rank ->
                    buildJsonObject {
                        put("leaderboard_id", id)
                        put("leaderboard_name", board.name)
                        putJsonObject("score") {
                            put("rank", rank)
                            put("rank_display", "$rank")
                        }
                    }
                }
            }

    private fun failure() = Response(500, PlatformServer.errorJson("服务器出错"))
}
