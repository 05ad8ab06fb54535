/*
 * Carries a string plus its styling attributes as one declarative view-model content value.
 */
package com.pelranex.common.viewmodels.common.content

import com.dralanor.trikot.viewmodels.declarative.content.VMDContent

data class AttributedTextContent(val text: String, val attributes: List<TextAttribute>) : VMDContent {
    /**
     * The vararg form copies the attributes into a list.
     */
    constructor(text: String, vararg attributeArray: TextAttribute) : this(text, attributeArray.toList())
}
