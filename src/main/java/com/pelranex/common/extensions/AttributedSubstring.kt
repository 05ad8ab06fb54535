/*
 * Pairs a text fragment with the attributes to apply to it.
 */
package com.pelranex.common.extensions

import com.pelranex.common.viewmodels.common.content.TextAttributeType

data class AttributedSubstring(val substring: String, val attributes: List<TextAttributeType>) {
    /**
     * Passing no attributes yields an empty list.
     */
    constructor(substring: String, vararg attributes: TextAttributeType) : this(substring, attributes.toList())
}
