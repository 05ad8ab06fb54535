/*
 * Declares what a selection list dialog exposes: a title, an icon, apply and cancel buttons, an
 * optional reset button, and a visibility flag that implementers change through setVisibility.
 */
package com.pelranex.common.products.viewmodels.dialogs

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.pelranex.common.viewmodels.common.BaseViewModel

interface SelectionListDialogViewModel : BaseViewModel {
    val title: VMDTextViewModel
    val icon: VMDImageDescriptor
    val applyButton: VMDButtonViewModel<VMDTextContent>
    val cancelButton: VMDButtonViewModelImpl<VMDTextContent>
    /**
     * Nullable, so an implementer may offer no reset button.
     */
    val resetButton: VMDButtonViewModel<VMDTextContent>?

    val isVisible: Boolean

    fun setVisibility(visibility: Boolean)
}
