/*
 * Converts Kotlin maps and lists into org.json objects and arrays, with the two functions calling
 * each other to walk nested values to any depth.
 */
package unnamed

import org.json.JSONArray
import org.json.JSONObject

fun mapToJsonObject(map: Map<*, *>): JSONObject {
    val jsonObject = JSONObject()
    for ((key, value) in map) {
        // Keys are stringified, so keys with the same toString text collide and the later put
        // wins.
        val jsonKey = key.toString()
        if (value == null) {
            // JSONObject.NULL keeps the key present as JSON null, because putting a plain null
            // would drop it.
            jsonObject.put(jsonKey, JSONObject.NULL)
        } else if (value is Map<*, *>) {
            jsonObject.put(jsonKey, mapToJsonObject(value))
        } else if (value is List<*>) {
            jsonObject.put(jsonKey, listToJsonArray(value))
        } else if (value is Array<*>) {
            // Primitive arrays such as IntArray are not Array<*>, so they fall through to
            // toString.
            jsonObject.put(jsonKey, listToJsonArray(value.toList()))
        } else if (value is Boolean || value is Number || value is String) {
            jsonObject.put(jsonKey, value)
        } else {
            jsonObject.put(jsonKey, value.toString())
        }
    }
    return jsonObject
}

fun listToJsonArray(list: List<*>): JSONArray {
    val jsonArray = JSONArray()
    for (item in list) {
        if (item == null) {
            jsonArray.put(JSONObject.NULL)
        } else if (item is Map<*, *>) {
            jsonArray.put(mapToJsonObject(item))
        } else if (item is List<*>) {
            jsonArray.put(listToJsonArray(item))
        } else if (item is Array<*>) {
            jsonArray.put(listToJsonArray(item.toList()))
        } else if (item is Boolean || item is Number || item is String) {
            jsonArray.put(item)
        } else {
            // Any other type is stored as its toString text, so Char 'x' becomes "x".
            jsonArray.put(item.toString())
        }
    }
    return jsonArray
}
