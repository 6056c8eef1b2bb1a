// Stand-in for the platform's anti-addiction and real-name server, part of PlatformServer. It holds
// the players by the game's user identifier (age, whether the real name is verified, the play time
// left today and the amount spent this month, in cents) and the anti-addiction tokens it issued.
// It answers the compliance module's requests from them: the global real-name config, a player's
// verification state (by user id, or by the platform account's key id in a MAC authorization), a
// manual verification (the age comes from the ID card number's birth date), the player's config,
// the heartbeat (which counts a minor's play time between heartbeats of a session), and the
// spending limits of minors (none under 8; 50 yuan a payment and 200 a month under 16; 100 and
// 400 under 18). Answers are in the envelope {"success", "data"}; an unknown or expired token gets
// a 401.
package standin.server

import java.time.LocalDate
import java.time.Period
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import standin.server.PlatformServer.Request
import standin.server.PlatformServer.Response

object ComplianceRoutes {
    class Player(
        var age: Int,
        var verified: Boolean = true,
        var remainSeconds: Int = 3600,
        var spent: Int = 0,
        val platformKid: String? = null,
    )

    class Token(val userId: String, var expiresAt: Long)

    /** The players, by the game's user identifier. */
    val players = ConcurrentHashMap<String, Player>()
    val tokens = ConcurrentHashMap<String, Token>()
    @Volatile
    var manualAuthEnable = true
    private val heartbeats = ConcurrentHashMap<String, Long>()

    init {
        PlatformServer.route("GET", "/real-name/v1/get-global-config") { ok { put("manual_auth_enable", manualAuthEnable) } }
        PlatformServer.route("GET", "/real-name/v1/anti-addiction-token") { verifyState(it.query["user_identifier"].orEmpty()) }
        PlatformServer.route("GET", "/real-name/v1/verify-freeze-state") { verifyState(it.query["user_identifier"].orEmpty()) }
        PlatformServer.route("GET", "/real-name/v1/anti-addiction-token-taptap") { request ->
            val kid = Regex("id=\"([^\"]+)\"").find(request.headers.getFirst("Authorization").orEmpty())?.groupValues?.get(1)
            val userId = players.entries.firstOrNull { kid != null && it.value.platformKid == kid }?.key
                ?: return@route fail(404, "not_found", "no player of this platform account")
            verifyState(userId)
        }
        PlatformServer.route("POST", "/real-name/v1/anti-addiction-token-manual") { request ->
            val body = Json.parseToJsonElement(request.body).jsonObject
            val userId = body.text("user_identifier")
            val birth = Regex("\\d{6}(\\d{8})\\d{3}[\\dXx]").matchEntire(body.text("id_card"))?.groupValues?.get(1)
                ?.let { runCatching { LocalDate.parse(it, DateTimeFormatter.BASIC_ISO_DATE) }.getOrNull() }
            if (birth == null || body.text("name").isEmpty() || birth.isAfter(LocalDate.now())) {
                return@route ok { put("verify_state", "fail") }
            }
            val age = Period.between(birth, LocalDate.now()).years
            players.getOrPut(userId) { Player(age) }.apply {
                this.age = age
                verified = true
            }
            verifyState(userId)
        }
        PlatformServer.route("GET", "/anti-addiction/v1/get-config-by-token") { request ->
            val player = player(request) ?: return@route expired()
            ok {
                put("age_limit", ageLimit(player.age))
                put("is_adult", player.age >= 18)
            }
        }
        PlatformServer.route("POST", "/anti-addiction/v1/heartbeat") { request ->
            val player = player(request) ?: return@route expired()
            val now = System.currentTimeMillis()
            val last = heartbeats.put(Json.parseToJsonElement(request.body).jsonObject.text("session_id"), now)
            if (player.age >= 18) return@route ok { put("user_state", 2) }
            if (last != null) player.remainSeconds = maxOf(0, player.remainSeconds - ((now - last) / 1000).toInt())
            ok {
                put("user_state", 3)
                put("remain_time", player.remainSeconds)
                put("title", "健康游戏提示")
                put("description", if (player.remainSeconds > 0) "今天还可以玩 ${player.remainSeconds / 60} 分钟。" else "今天的游戏时间已用完。")
            }
        }
        PlatformServer.route("GET", "/anti-addiction/v1/payable") { request ->
            val player = player(request) ?: return@route expired()
            val amount = request.query["amount"]?.toIntOrNull() ?: 0
            val (single, monthly) = limits(player.age)
            val checked = player.age >= 18 || (amount <= single && player.spent + amount <= monthly)
            ok {
                put("free_status", if (player.age >= 18) 1 else 0)
                put("check_status", if (checked) 1 else 0)
                if (!checked) {
                    put("not_check_title", "消费限制")
                    put("not_check_content", if (single == 0) "未满 8 周岁的玩家不能在游戏中付费。" else
                        "你所在的年龄段单次付费最多 ${single / 100} 元，每月最多 ${monthly / 100} 元；本月已消费 ${player.spent / 100} 元。")
                }
            }
        }
        PlatformServer.route("POST", "/anti-addiction/v1/submit-payment") { request ->
            val player = player(request) ?: return@route expired()
            player.spent += Json.parseToJsonElement(request.body).jsonObject["amount"]?.jsonPrimitive?.int ?: 0
            ok { put("spent", player.spent) }
        }
    }

    private fun verifyState(userId: String): Response {
        if (players[userId]?.verified != true) return ok { put("verify_state", "unauthentic") }
        val token = UUID.randomUUID().toString()
        tokens[token] = Token(userId, System.currentTimeMillis() + 7 * 24 * 3600 * 1000L)
        return ok {
            put("verify_state", "pass")
            put("access_token", token)
        }
    }

    private fun player(request: Request): Player? = tokens[request.headers.getFirst("X-TAP-Anti-Addiction-Token").orEmpty()]
        ?.takeIf { it.expiresAt > System.currentTimeMillis() }?.let { players[it.userId] }

    private fun ageLimit(age: Int) = when {
        age < 8 -> 0
        age < 16 -> 8
        age < 18 -> 16
        else -> 18
    }

    /** A minor's limits in cents: one payment, and a month's payments. */
    private fun limits(age: Int) = when {
        age < 8 -> 0 to 0
        age < 16 -> 5000 to 20000
        else -> 10000 to 40000
    }

    private fun JsonObject.text(key: String) = this[key]?.jsonPrimitive?.content.orEmpty()

    private fun ok(data: JsonObjectBuilder.() -> Unit) = Response(200, buildJsonObject {
        put("success", true)
        put("data", buildJsonObject(data))
    }.toString())

    private fun fail(status: Int, error: String, message: String) = Response(status, buildJsonObject {
        put("success", false)
        put("data", buildJsonObject {
            put("code", status)
            put("error", error)
            put("msg", message)
        })
    }.toString())

    private fun expired() = fail(401, "token_expired", "the anti-addiction token is unknown or expired")
}
