package com.pelranex.common.settings.repository

// Elements present in only one of the two collections.
private fun <E> Collection<E>.difference(other: Collection<E>): List<E> {
    // Duplicates collapse: [a, a, b] against [b, c] gives [a, c].
    return minus(other.toSet()).union(other.minus(toSet())).toList()
}
