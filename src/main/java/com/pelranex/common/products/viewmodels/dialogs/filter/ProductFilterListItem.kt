/*
 * Pairs each filter row's identifier with a toggle view model around its text, so a list can track
 * and switch rows.
 */
package com.pelranex.common.products.viewmodels.dialogs.filter

import com.dralanor.trikot.viewmodels.declarative.components.VMDToggleViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent

data class ProductFilterListItem(
    override val identifier: String,
    val content: VMDToggleViewModel<VMDTextContent>,
) : VMDIdentifiableContent
