/*
 * Checks a digit string against the Luhn mod-10 checksum. It walks from the rightmost digit,
 * doubles every second digit and subtracts 9 from any result above 9.
 */
package com.pelranex.common.helper

object LuhnChecksumValidator {

    fun isLuhnChecksumValid(number: String): Boolean {
        var sum = 0
        var alternate = false
        for (i in number.length - 1 downTo 0) {
            var n = number[i].code - '0'.code
            // Non-digit characters are skipped without flipping the doubling flag, so "4111 1111"
            // checks like "41111111". A string with no digits sums to 0 and passes.
            if (n in 0..9) {
                if (alternate) {
                    n *= 2
                    if (n > 9) {
                        n -= 9
                    }
                }
                sum += n
                alternate = !alternate
            }
        }
        return (sum % 10 == 0)
    }
}
