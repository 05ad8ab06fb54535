package com.pelranex.common.lists.curatedlist

/**
 * Removes every character from a raw UPC except digits and underscores.
 */
internal fun String.cleanupUpc(): String {
    // For example, "06-12_34 A" becomes "0612_34"; an input with no digits gives an empty string.
    return this
        .filter {
            it.isDigit() || it == '_'
        }
}
