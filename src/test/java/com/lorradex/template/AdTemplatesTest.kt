package com.lorradex.template

import com.adsdk.di.TemplateParams
import com.adsdk.provider.TemplateProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

class AdTemplatesTest {
    // The ad SDK's part: it creates the provider and asks it for a template type.
    private val provider: TemplateProvider = AdTemplates()

    private fun template(type: Int): String {
        val text = provider.getTemplate(TemplateParams(), 1, type)
        // The second argument, 1 or 9, must not change the template.
        assertEquals(text, provider.getTemplate(TemplateParams(), 9, type))
        return text
    }

    @Test
    fun eachTemplateTypeGetsItsTemplate() {
        val default = template(5)
        assertTrue(default.contains("sdk_version: \"1.0.0\"") && default.contains("id: \"bg_image\""))
        // Type 3 gives the same template as type 5.
        assertEquals(default, template(3))
        assertTrue(template(15).contains("id: \"bottom_card_container\""))
        val textLeft = template(2)
        assertTrue(textLeft.contains("id: \"virtualRowFlexLayout_c54c94\""))
        assertTrue(template(4).contains("\"id\": \"virtualRowFlexLayout_6e715c\""))
        // Types 2 and 7 share one template, while type 4 has its own.
        assertEquals(textLeft, template(7))
        assertNotEquals(textLeft, template(4))
    }

    @Test
    fun templateArraysAreFilledWhenTheClassLoads() {
        for (array in listOf(AdTemplates.templates, AdTemplates.cardTemplates,
                AdTemplates.flexRowTemplates, AdTemplates.liveTemplates)) {
            // Every entry must already be filled once the class has loaded.
            array.forEach { assertNotNull(it) }
        }
    }
}
