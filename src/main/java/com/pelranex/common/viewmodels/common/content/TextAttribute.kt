/*
 * Applies one or more attribute types to an integer range.
 */
package com.pelranex.common.viewmodels.common.content

import kotlin.ranges.IntRange

/**
 * IntRange includes both ends, so 0..3 covers four positions.
 */
data class TextAttribute(val range: IntRange, val type: List<TextAttributeType>) {
    /**
     * The vararg form collects the types into a list.
     */
    constructor(range: IntRange, vararg type: TextAttributeType) : this(range, type.toList())
}
