/*
 * Inserts dashes into North American style phone numbers, so 5145551234 becomes 514-555-1234 and
 * 5551234 becomes 555-1234. formatPhoneNumber first strips any existing dashes. It then walks the
 * digits with a small state machine that records where dashes belong, and inserts them all in a
 * final pass. Input starting with a one or a plus comes back without dashes, any other character
 * stops formatting and returns the stripped text, and very short or very long strings come back
 * unchanged.
 */
package com.pelranex.common.stores.usecase

/**
 * Contains utility functions for operating on phone numbers.
 * Formats phone numbers to look like (area code)-XXX-XXXX
 */
object PhoneNumberUtils {
    private const val NANP_STATE_DIGIT = 1
    private const val NANP_STATE_PLUS = 2
    private const val NANP_STATE_ONE = 3
    private const val NANP_STATE_DASH = 4

    fun formatPhoneNumber(text: String?): String? {
        text ?: return null

        // Length is checked on the raw text with its dashes, so strings returned here keep
        // whatever dashes they had.
        if (text.length > 15) { // Too long, return original
            return text
        }
        if (text.length <= 5) {
            return text
        }

        // Dashes are removed first so that the recorded positions are indexes into the bare
        // string; every early return below yields this stripped text.
        var phoneNumber = text.replace("-", "")
        var state = NANP_STATE_DIGIT
        var digits = 0
        val len = phoneNumber.length
        var numDashes = 0
        // Each entry is an index in the stripped string where a dash goes before that digit,
        // recorded before the fourth and seventh digits.
        val dashPositions = IntArray(3)

        for (i in 0 until len) {
            val c = phoneNumber[i]
            when {
                c == '1' -> {
                    // A one in first position ends the loop with no dashes recorded, so
                    // 1-514-555-1234 is returned as 15145551234.
                    if (digits == 0 || state == NANP_STATE_PLUS) {
                        // A leading one stops the formatting
                        break
                    }
                    if (state == NANP_STATE_ONE) {
                        state = NANP_STATE_DIGIT
                        dashPositions[numDashes++] = i
                        digits++
                        continue
                    }

                    if (state == NANP_STATE_DASH) {
                        state = NANP_STATE_DIGIT
                        digits++
                        continue
                    }

                    if (digits == 3 || digits == 6) {
                        dashPositions[numDashes++] = i
                    }
                    state = NANP_STATE_DIGIT
                    digits++
                }
                (c == '2' || c == '3' || c == '4' || c == '5' ||
                        c == '6' || c == '7' || c == '8' || c == '9') ||
                        c == '0' -> {
                    if (state == NANP_STATE_ONE) {
                        dashPositions[numDashes++] = i
                    } else {
                        if (state != NANP_STATE_DASH) {
                            if (digits == 3 || digits == 6) {
                                dashPositions[numDashes++] = i
                            }
                        }
                    }
                    digits++
                    state = NANP_STATE_DIGIT
                }
                c == '-' -> {
                    state = NANP_STATE_DASH
                }
                // A plus anywhere leaves the number undashed; at the start the loop stops before
                // anything is recorded.
                c == '+' -> {
                    if (i == 0) {
                        // A leading plus stops the formatting
                        break
                    } else {
                        // Plus inside a NANP number. Give up.
                        return phoneNumber
                    }
                }
                else -> {
                    // Spaces, parentheses, letters and any other character end formatting and
                    // return the dash-stripped text.
                    return phoneNumber
                }
            }
        }

        // A 7-digit number records dashes before digits 4 and 7; dropping the last one turns
        // 5551234 into 555-1234.
        if (digits == 7) {
            numDashes--
        }
        // Example: positions 3 and 6 recorded for 5145551234 land at 3 and 7, giving 514-555-1234.
        for (i in 0 until numDashes) {
            // Every dash already inserted shifts the next positions by one
            val pos = dashPositions[i] + i
            phoneNumber = "${phoneNumber.substring(0, pos)}-${phoneNumber.substring(pos)}"
        }

        return phoneNumber
    }
}
