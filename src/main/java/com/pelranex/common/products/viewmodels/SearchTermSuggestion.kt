/*
 * Identifiable search suggestion item holding the button that shows its text.
 */
package com.pelranex.common.products.viewmodels

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.pelranex.common.viewmodels.common.content.AttributedTextContent

/**
 * The identifier satisfies VMDIdentifiableContent, alongside a button whose content is attributed
 * text.
 */
data class SearchTermSuggestion(
    override val identifier: String,
    val button: VMDButtonViewModel<AttributedTextContent>
) : VMDIdentifiableContent
