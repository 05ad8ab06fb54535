/*
 * Implements the two-state segmented control with a selected index fixed at construction and two
 * labelled buttons. No action is set on the buttons here. The buttons use the CancellableManager
 * created for the base class.
 */
package com.pelranex.common.viewmodels.components.segmented

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl

class PreviewTwoStateSegmentedControlViewModel(
    override val selectedIndex: Int = 0,
) : VMDViewModelImpl(CancellableManager()), TwoStateSegmentedControlViewModel {
    override val firstItemButton: VMDButtonViewModelImpl<VMDTextContent> =
        VMDComponents.Button.withText("First Button", cancellableManager)
    override val secondItemButton: VMDButtonViewModelImpl<VMDTextContent> =
        VMDComponents.Button.withText("Second Button", cancellableManager)
}
