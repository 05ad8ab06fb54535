/*
 * Checks translation lookup against a small string map: a missing key falls back to its own key
 * text, double-brace placeholders are filled from the given pairs, and a count selects a variant
 * suffixed with that count.
 */
package com.dralanor.trikot

import com.dralanor.trikot.kword.DefaultI18N
import com.dralanor.trikot.kword.KWordKey
import org.junit.Assert.assertEquals
import org.junit.Test

class KWordTest {
    private enum class Key(override val translationKey: String) : KWordKey {
        ITEMS("items"),
        MISSING("missing_key")
    }

    @Test
    fun looksUpTranslationsWithPlaceholdersCountsAndKeyFallback() {
        val i18N = DefaultI18N()
        i18N.changeLocaleStrings(mapOf("items" to "{{count}} items", "items_1" to "one item", "items_0" to "no item"))
        assertEquals("missing_key", i18N[Key.MISSING])
        assertEquals("3 items", i18N.t(Key.ITEMS, "count" to "3"))
        assertEquals("one item", i18N.t(Key.ITEMS, 1, "count" to "1"))
        // The map has no entry suffixed with 5, so the base "items" string is used and its
        // placeholder is filled.
        assertEquals("5 items", i18N.t(Key.ITEMS, 5, "count" to "5"))
    }
}
