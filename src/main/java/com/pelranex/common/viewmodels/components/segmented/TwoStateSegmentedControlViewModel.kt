/*
 * Declares what a two-state segmented control shows to the view: the selected item and one text
 * button for each of the two items.
 */
package com.pelranex.common.viewmodels.components.segmented

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

interface TwoStateSegmentedControlViewModel : VMDViewModel {
    /**
     * The implementation sets 0 for the first item and 1 for the second.
     */
    val selectedIndex: Int
    val firstItemButton: VMDButtonViewModel<VMDTextContent>
    val secondItemButton: VMDButtonViewModel<VMDTextContent>
}
