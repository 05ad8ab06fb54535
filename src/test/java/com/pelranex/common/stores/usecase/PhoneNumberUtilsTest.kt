/*
 * Checks PhoneNumberUtils.formatPhoneNumber: ten or seven digits, with any dashes ignored, come
 * back grouped 3-3-4 or 3-4, while null stays null and other input only loses its dashes.
 */
package com.pelranex.common.stores.usecase

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class PhoneNumberUtilsTest {

    @Test
    fun `a store phone number is grouped as area code, exchange and line`() {
        assertEquals("613-555-1234", PhoneNumberUtils.formatPhoneNumber("6135551234"))
        assertEquals("613-555-1234", PhoneNumberUtils.formatPhoneNumber("613-5551234"))
        assertEquals("555-1234", PhoneNumberUtils.formatPhoneNumber("5551234"))
    }

    @Test
    fun `numbers it cannot read as local ones are left as given, without their dashes`() {
        assertNull(PhoneNumberUtils.formatPhoneNumber(null))
        assertEquals("911", PhoneNumberUtils.formatPhoneNumber("911"))
        // Eleven digits, with a leading country code, fit neither local form, so only the dashes
        // are removed.
        assertEquals("16135551234", PhoneNumberUtils.formatPhoneNumber("1-613-555-1234"))
        assertEquals("613555ext12", PhoneNumberUtils.formatPhoneNumber("613-555-ext12"))
    }
}
