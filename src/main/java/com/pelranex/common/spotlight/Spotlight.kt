/*
 * Immutable title, description and generic target for one spotlight entry.
 */
package com.pelranex.common.spotlight

data class Spotlight<T>(
    val title: String,
    val description: String,
    val target: T
)
