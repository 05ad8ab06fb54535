/*
 * Describes one filter entry held by the list's Filters row: a text label paired with a remove
 * button.
 */
package com.pelranex.common.products.viewmodels

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

interface ProductListFilterViewModel : VMDViewModel {
    val label: VMDTextViewModel

    /**
     * The button carries image content, not text.
     */
    val removeButton: VMDButtonViewModel<VMDImageContent>
}
