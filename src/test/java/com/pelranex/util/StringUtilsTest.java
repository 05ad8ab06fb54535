/*
 * Feeds the StringUtils validators and text cleaners short sample inputs, null among them: the
 * validators reject null, and stripHtmlTags turns it into an empty string.
 */
package com.pelranex.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StringUtilsTest {

    @Test
    public void checkoutPhoneNumberNeedsTenToEighteenDigitsWhateverTheFormatting() {
        // Digits are counted apart from brackets, spaces and dashes, giving 10 here. "555-1234"
        // has 7 and "514-555-12AB" only 8, so both fall short of ten.
        assertTrue(StringUtils.isValidOrckestraPhoneNumber("(514) 555-1234"));
        assertTrue(StringUtils.isValidOrckestraPhoneNumber("(514) 555-1234 ext: 12"));
        assertFalse(StringUtils.isValidOrckestraPhoneNumber("555-1234"));
        assertFalse(StringUtils.isValidOrckestraPhoneNumber("514-555-12AB"));
        assertFalse(StringUtils.isValidOrckestraPhoneNumber(null));
    }

    @Test
    public void postalCodeIsCanadianWithOrWithoutTheSpace() {
        assertTrue(StringUtils.isValidPostalCode("H2X 1Y4"));
        assertTrue(StringUtils.isValidPostalCode("h2x1y4"));
        assertFalse(StringUtils.isValidPostalCode("12345"));
        assertFalse(StringUtils.isValidPostalCode(null));
    }

    @Test
    public void recipeTextLosesItsTagsAndStoreIdsTheirPunctuation() {
        assertTrue(StringUtils.hasHtmlTags("2 <b>cups</b> flour"));
        // The tags go, and the surrounding spaces are trimmed as well.
        assertEquals("2 cups flour", StringUtils.stripHtmlTags(" 2 <b>cups</b> flour "));
        assertEquals("", StringUtils.stripHtmlTags(null));
        assertEquals("IGA8123", StringUtils.alphaNumericPhrase("IGA-8123"));
        assertEquals("Monday Morning", StringUtils.capitalizePhrase("monday morning"));
    }
}
