/*
 * Stepper contract: decrement and increment image buttons around a text value, plus a mutable
 * style that selects the stepper's mode.
 */
package com.pelranex.common.lists.viewmodel.detail.component.stepper

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

interface StepperViewModel : VMDViewModel {
    val decrementButton: VMDButtonViewModel<VMDImageContent>
    val incrementButton: VMDButtonViewModel<VMDImageContent>
    val textValue: VMDTextViewModel
    var style: StepperStyle
}
