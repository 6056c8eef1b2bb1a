// Stand-in for the platform's leaderboard server, part of PlatformServer: it holds the game's
// leaderboards (set by a test or run) and each player's best submitted score on each, and answers
// the leaderboard module's calls from them: a leaderboard page's address, a user's leaderboards by
// group with their ranks, score submission, pages of the ranked scores (best first, the earlier of
// equal scores first), the current player's score and the scores around it. The caller is the
// player whose key id the request's Authorization header carries (MAC id="..."), which also stands
// as their openid and unionid. A refused call is answered {"success": false, "data": {"code",
// "msg"}} with the code as its status.
package standin.server

import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import standin.server.PlatformServer.Response

object LeaderboardRoutes {
    data class Leaderboard(val name: String, val group: String)

    class Entry(val player: String, val score: Long, val time: Long)

    private class Refused(val code: Int, message: String) : Exception(message)

    private const val PAGE_SIZE = 20
    private const val CENTERED_SIZE = 10

    /** The game's leaderboards by id, in the order they were added. */
    val leaderboards: MutableMap<String, Leaderboard> = Collections.synchronizedMap(LinkedHashMap())

    /** Each leaderboard's best score of each player: leaderboard id, then player. */
    val scores = ConcurrentHashMap<String, MutableMap<String, Entry>>()

    init {
        serve("GET", "/leaderboard/v1/get-url") { request ->
            val id = leaderboardId(request)
            buildJsonObject { put("url", "https://www.studio.example/leaderboard/$id?collection=${request.query["collection"]}") }
        }
        serve("GET", "/leaderboard/v1/user-scores") { request ->
            val user = request.query["sdk_user_id"].orEmpty()
            val byGroup = synchronized(leaderboards) { leaderboards.entries.groupBy { it.value.group } }
            buildJsonObject {
                putJsonArray("groups") {
                    byGroup.forEach { (group, boards) ->
                        add(buildJsonObject {
                            put("name", group)
                            putJsonArray("leaderboards") { boards.forEach { add(leaderboardJson(it.key, user)) } }
                        })
                    }
                }
            }
        }
        serve("POST", "/leaderboard/v1/submit-scores") { request ->
            val player = player(request)
            val items = Json.parseToJsonElement(request.body).jsonObject.getValue("scores").jsonArray.map { it.jsonObject }
            items.forEach { leaderboardId(it.getValue("leaderboard_id").jsonPrimitive.content) }
            buildJsonObject {
                putJsonArray("results") {
                    items.forEach { item ->
                        val id = item.getValue("leaderboard_id").jsonPrimitive.content
                        val score = item.getValue("score").jsonPrimitive.long
                        val board = scores.getOrPut(id) { ConcurrentHashMap() }
                        val newBest = (board[player]?.score ?: Long.MIN_VALUE) < score
                        if (newBest) board[player] = Entry(player, score, System.currentTimeMillis())
                        add(buildJsonObject {
                            put("leaderboard_id", id)
                            put("openid", player)
                            put("unionid", player)
                            putJsonObject("score_result") {
                                put("new_best", newBest)
                                put("raw_score", score)
                                put("score_display", "$score")
                            }
                        })
                    }
                }
            }
        }
        serve("GET", "/leaderboard/v1/public-scores") { request ->
            val id = leaderboardId(request)
            val ranked = ranked(id)
            val from = request.query["continuation_token"]?.toIntOrNull() ?: 0
            val next = from + PAGE_SIZE
            scoresJson(id, ranked, from, next, next.takeIf { it < ranked.size }?.toString())
        }
        serve("GET", "/leaderboard/v1/public-user-score") { request ->
            val id = leaderboardId(request)
            buildJsonObject {
                put("leaderboard", leaderboardJson(id))
                scoreJson(ranked(id), player(request))?.let { put("score", it) }
            }
        }
        serve("GET", "/leaderboard/v1/public-centered-scores") { request ->
            val id = leaderboardId(request)
            val ranked = ranked(id)
            val size = request.query["max_results"]?.toIntOrNull() ?: CENTERED_SIZE
            val player = player(request)
            val at = ranked.indexOfFirst { it.player == player }
            val from = (at - size / 2).coerceAtMost(ranked.size - size).coerceAtLeast(0)
            scoresJson(id, ranked, from, from + size, null)
        }
    }

    private fun serve(method: String, path: String, answer: (PlatformServer.Request) -> JsonElement) =
        PlatformServer.route(method, path) { request ->
            try {
                Response(200, answer(request).toString())
            } catch (e: Refused) {
                Response(e.code, buildJsonObject {
                    put("success", false)
                    putJsonObject("data") {
                        put("code", e.code)
                        put("msg", e.message)
                    }
                }.toString())
            }
        }

    private fun leaderboardId(request: PlatformServer.Request) = leaderboardId(request.query["leaderboard_id"].orEmpty())

    private fun leaderboardId(id: String) = id.takeIf { it in leaderboards } ?: throw Refused(404, "no leaderboard $id")

    private fun player(request: PlatformServer.Request) =
        request.headers.getFirst("Authorization")?.let { Regex("MAC id=\"([^\"]+)\"").find(it)?.groupValues?.get(1) }
            ?: throw Refused(401, "not signed in")

    /** The player's rank on the leaderboard (1 is the best), or null when they have no score there. */
    fun rank(id: String, player: String): Int? = ranked(id).indexOfFirst { it.player == player }.takeIf { it >= 0 }?.plus(1)

    private fun ranked(id: String) =
        scores[id].orEmpty().values.sortedWith(compareByDescending<Entry> { it.score }.thenBy { it.time })

    private fun scoreJson(ranked: List<Entry>, player: String): JsonObject? {
        val at = ranked.indexOfFirst { it.player == player }
        return if (at < 0) null else scoreJson(ranked[at], at + 1)
    }

    private fun scoreJson(entry: Entry, rank: Int) = buildJsonObject {
        put("rank", rank)
        put("rank_display", "$rank")
        put("score", entry.score)
        put("score_display", "${entry.score}")
        put("score_submitted_time", entry.time)
        putJsonObject("user") {
            put("openid", entry.player)
            put("unionid", entry.player)
        }
    }

    private fun leaderboardJson(id: String, user: String? = null) = buildJsonObject {
        put("id", id)
        put("name", leaderboards[id]?.name.orEmpty())
        user?.let { scoreJson(ranked(id), it) }?.let { put("score", it) }
    }

    private fun scoresJson(id: String, ranked: List<Entry>, from: Int, to: Int, next: String?) = buildJsonObject {
        put("leaderboard", leaderboardJson(id))
        putJsonArray("scores") {
            ranked.withIndex().drop(from).take(to - from).forEach { (at, entry) -> add(scoreJson(entry, at + 1)) }
        }
        next?.let { put("next_continuation_token", it) }
    }
}
