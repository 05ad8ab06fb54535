/*
 * Builds placeholder strings made only of spaces, with a fixed or random length.
 */
package com.pelranex.common.helper

import kotlin.random.Random

object Loadable {

    /**
     * Appends one space per count, so a length of zero or less yields an empty string.
     */
    fun emptyString(length: Int): String {
        val stringBuilder = StringBuilder()
        repeat(length) {
            stringBuilder.append(" ")
        }
        return stringBuilder.toString()
    }

    /**
     * nextInt excludes the upper bound, so lengths run from minimalLength to maximumLength - 1. It
     * throws if maximumLength <= minimalLength.
     */
    fun randomEmptyString(minimalLength: Int, maximumLength: Int): String =
        emptyString(
            Random.nextInt(minimalLength, maximumLength)
        )
}
