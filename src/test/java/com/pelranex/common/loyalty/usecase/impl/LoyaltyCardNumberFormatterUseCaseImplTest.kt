/*
 * Tests the card number formatter the way the linking screen uses it. It groups typed digits,
 * checks their length, adds or removes the fixed 604646 prefix and runs a Luhn check on the full
 * 16 digits.
 */
package com.pelranex.common.loyalty.usecase.impl

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class LoyaltyCardNumberFormatterUseCaseImplTest {

    private val formatter = LoyaltyCardNumberFormatterUseCaseImpl()

    @Test
    fun `a typed card number is checked as the linking screen sends it, prefix added and Luhn applied`() {
        val typed = formatter.formatCardNumberWithSpaces("0123456781")
        assertEquals("012 345 678 1", typed)
        assertTrue(formatter.isCardNumberLengthValid(typed))
        assertEquals("6046460123456781", formatter.addPrefix(typed))
        assertTrue(formatter.isCardNumberValid(formatter.addPrefix(typed)))
        // Changing the last digit breaks the Luhn sum, and a number one digit short fails as well.
        assertFalse(formatter.isCardNumberValid(formatter.addPrefix("012 345 678 2")))
        assertFalse(formatter.isCardNumberValid(formatter.addPrefix("012 345 678")))
    }

    @Test
    fun `a full number keeps its prefix apart, extra digits are dropped and separators ignored`() {
        // Digits beyond 16 are dropped and hyphens ignored, and a leading prefix is kept as its
        // own group ahead of the 3-3-3-1 grouping; addPrefix does not add it twice.
        assertEquals("604646 012 345 678 1", formatter.formatCardNumberWithSpaces("604646-01234567819"))
        assertEquals("0123456781", formatter.removePrefix("604646 012 345 678 1"))
        assertEquals("6046460123456781", formatter.addPrefix("604646-0123456781"))
    }
}
