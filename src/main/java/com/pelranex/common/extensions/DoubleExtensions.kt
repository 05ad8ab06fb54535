/*
 * Rounds a Double to a given number of decimal places.
 */
package com.pelranex.common.extensions

import kotlin.math.round

/**
 * For example, 3.14159.round(2) scales by 100 to 314.159, rounds that to 314 and gives 3.14; zero
 * or negative decimals leave the multiplier at 1, so the result is a whole number.
 */
fun Double.round(decimals: Int): Double {
    var multiplier = 1.0
    repeat(decimals) { multiplier *= 10 }
    return round(this * multiplier) / multiplier
}
