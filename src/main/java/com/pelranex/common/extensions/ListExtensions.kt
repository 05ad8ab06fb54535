/*
 * Adds list helpers: an element-by-element content comparison, and lookups that scan in order for
 * the first element of a reified type.
 */
package com.pelranex.common.extensions

import com.pelranex.common.viewmodels.common.ComparableContent

/**
 * Lists of different sizes never match, and two empty lists do; any pair with an element that is
 * not ComparableContent makes the result false.
 */
fun <T> List<T>.isContentAllTheSame(otherList: List<T>) =
    when {
        this.size != otherList.size -> false
        else -> {
            this.zip(otherList).all { (content, otherContent) ->
                content is ComparableContent && otherContent is ComparableContent && content.isContentTheSame(otherContent)
            }
        }
    }

inline fun <reified T> List<*>.firstOfTypeOrNull(): T? {
    for (element in this)
        if (element is T)
            return element
    return null
}

/**
 * Works like firstOfTypeOrNull, but throws NoSuchElementException when no element matches.
 */
inline fun <reified T> List<*>.firstOfType(): T {
    for (element in this)
        if (element is T)
            return element
    throw NoSuchElementException("Collection contains no element matching the predicate.")
}
