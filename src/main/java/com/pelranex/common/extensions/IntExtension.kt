/*
 * Builds a string of this many spaces; a zero or negative count gives an empty string.
 */
package com.pelranex.common.extensions

fun Int.emptySpaces(): String {
    val numberOfSpaces = this
    val result = StringBuilder()
    for (index  in 0 until numberOfSpaces) {
        result.append(" ")
    }
    return result.toString()
}
