/*
 * Declares what a view model for creating a shopping list exposes: a text field, an image, and a
 * button to clear the text.
 */
package com.pelranex.common.lists.lists

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextFieldViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

interface CreateShoppingListViewModel : VMDViewModel {
    /**
     * This button shows image content, not text.
     */
    val clearTextButton: VMDButtonViewModel<VMDImageContent>
    val image: VMDImageViewModel
    val textField: VMDTextFieldViewModel
}
