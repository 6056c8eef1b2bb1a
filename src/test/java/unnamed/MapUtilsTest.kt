package unnamed

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MapUtilsTest {
    @Test
    fun nestedMapsListsAndArraysBecomeJson() {
        // Covers null to JSONObject.NULL, a CharSequence kept as text, the Int key 1 named "1",
        // and lists and arrays as JSONArray, nested.
        val json = mapToJsonObject(mapOf(
            "name" to "hero",
            "level" to 3,
            "gone" to null,
            "when" to StringBuilder("today"),
            "bag" to mapOf("gold" to 10L, "items" to listOf("sword", null, arrayOf(true, 2.5))),
            1 to arrayOf(mapOf("k" to "v")),
        ))
        assertEquals("hero", json.getString("name"))
        assertEquals(3, json.getInt("level"))
        assertSame(JSONObject.NULL, json.get("gone"))
        assertEquals("today", json.get("when"))
        val bag = json.getJSONObject("bag")
        assertEquals(10L, bag.getLong("gold"))
        val items = bag.getJSONArray("items")
        assertEquals(3, items.length())
        assertSame(JSONObject.NULL, items.get(1))
        assertEquals(true, items.getJSONArray(2).getBoolean(0))
        assertEquals("v", json.getJSONArray("1").getJSONObject(0).getString("k"))
    }
}
