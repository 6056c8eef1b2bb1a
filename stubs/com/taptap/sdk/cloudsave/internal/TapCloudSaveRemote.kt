// Stand-in for the native cloud-save engine (libcloudsave_sdk) and its Java face
// TapCloudSaveRemote, which this machine cannot have. It keeps each archive in a folder under the
// data_dir of the init config (archive.json with the metadata, uuid and fileId; data; cover),
// serves only while it holds an sdk token (from the config, then from updateSdkToken), and answers
// in the module's formats: {"success": …, "data": …} JSON whose data is an archive, {"saves": […]}
// or a {"code", "msg"} error; reads answer a status byte (0: the bytes follow; else an error JSON).
package com.taptap.sdk.cloudsave.internal

import android.util.Log
import java.io.File
import java.util.UUID
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

object TapCloudSaveRemote {
    private var dataDir: File? = null
    private var tokenKid: String? = null
    private var logToConsole = false

    private class EngineError(val code: Int, val msg: String) : Exception(msg)

    fun setLogLevel(level: Int, logToConsole: Int) {
        this.logToConsole = logToConsole == 1
    }

    fun initialize(config: String): Int = try {
        val fields = Json.parseToJsonElement(config).jsonObject
        val dir = File(fields.getValue("data_dir").jsonPrimitive.content)
        if (dir.isDirectory || dir.mkdirs()) {
            dataDir = dir
            tokenKid = (fields["sdk_token"] as? JsonObject)?.kid()
            0
        } else -1
    } catch (e: Exception) {
        -1
    }

    fun updateSdkToken(token: String?) {
        tokenKid = token?.let { runCatching { Json.parseToJsonElement(it).jsonObject.kid() }.getOrNull() }
    }

    fun createSave(meta: String, data: ByteArray, cover: ByteArray?): String? =
        answer { write(UUID.randomUUID().toString(), meta, data, cover) }

    fun updateSave(fileUUID: String, meta: String, data: ByteArray, cover: ByteArray?): String? =
        answer {
            record(fileUUID)
            write(fileUUID, meta, data, cover)
        }

    fun deleteSave(uuid: String): String? = answer { record(uuid).also { File(root(), uuid).deleteRecursively() } }

    fun listSaves(): String? = answer {
        JsonObject(mapOf("saves" to JsonArray(root().listFiles().orEmpty().map { record(it.name) })))
    }

    fun readSave(uuid: String, fileId: String): ByteArray = read(uuid, fileId, "data")

    fun readCover(uuid: String, fileId: String): ByteArray = read(uuid, fileId, "cover")

    private fun JsonObject.kid() = this["kid"]?.jsonPrimitive?.contentOrNull

    private fun answer(work: () -> JsonElement): String {
        val response = try {
            buildJsonObject { put("success", true); put("data", work()) }
        } catch (e: EngineError) {
            failure(e)
        }
        if (logToConsole) Log.i("cloudsave_sdk", response.toString())
        return response.toString()
    }

    private fun failure(e: EngineError) = buildJsonObject {
        put("success", false)
        putJsonObject("data") { put("code", e.code); put("msg", e.msg) }
    }

    private fun read(uuid: String, fileId: String, name: String): ByteArray = try {
        val file = File(File(root(), uuid), name)
        if (record(uuid)["fileId"]?.jsonPrimitive?.content != fileId || !file.isFile) {
            throw EngineError(404, "no $name for archive $uuid file $fileId")
        }
        byteArrayOf(0) + file.readBytes()
    } catch (e: EngineError) {
        byteArrayOf(1) + failure(e).toString().toByteArray()
    }

    private fun root(): File {
        if (tokenKid.isNullOrEmpty()) throw EngineError(401, "no sdk token")
        return dataDir ?: throw EngineError(500, "not initialized")
    }

    private fun record(uuid: String): JsonObject {
        val file = File(File(root(), uuid), "archive.json")
        if (!file.isFile) throw EngineError(404, "no archive $uuid")
        return Json.parseToJsonElement(file.readText()).jsonObject
    }

    private fun write(uuid: String, meta: String, data: ByteArray, cover: ByteArray?): JsonObject {
        val fields = try {
            Json.parseToJsonElement(meta).jsonObject
        } catch (e: Exception) {
            throw EngineError(400, "bad metadata")
        }
        val ids = mapOf("uuid" to JsonPrimitive(uuid), "fileId" to JsonPrimitive(UUID.randomUUID().toString()))
        val record = JsonObject(fields + ids)
        val folder = File(root(), uuid).apply { mkdirs() }
        File(folder, "data").writeBytes(data)
        cover?.let { File(folder, "cover").writeBytes(it) }
        File(folder, "archive.json").writeText(record.toString())
        return record
    }
}
