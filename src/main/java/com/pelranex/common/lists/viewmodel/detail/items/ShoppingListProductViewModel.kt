/*
 * A product row in a shopping list's detail, shown as child view models that the view binds to.
 */
package com.pelranex.common.lists.viewmodel.detail.items

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.pelranex.common.lists.viewmodel.detail.component.TintedTextViewModel
import com.pelranex.common.lists.viewmodel.detail.component.stepper.StepperViewModel

interface ShoppingListProductViewModel : ShoppingListItemViewModel {
    val name: VMDTextViewModel
    /**
     * Size, brand and price are nullable, so a row may lack them; name and image are always
     * present.
     */
    val size: VMDTextViewModel?
    val brand: VMDTextViewModel?
    val price: TintedTextViewModel?
    val image: VMDImageViewModel
    val stepper: StepperViewModel
    val quantityButton: VMDButtonViewModel<VMDTextContent>
    val checkedText: VMDTextViewModel
    val checkedImage: VMDImageViewModel
    /**
     * This is a property holding a lambda, so the view can pass it on directly as a handler.
     */
    val actionBlock: () -> Unit
}
