/*
 * Declares the display contract for one shopping-list row. It holds name and value texts, a
 * favourite button showing an image, two swipe-action buttons with text and image content, and an
 * optional name text field.
 */
package com.pelranex.common.lists.lists

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextFieldViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

interface ShoppingListViewModel : VMDViewModel {
    val favouriteButton: VMDButtonViewModel<VMDImageContent>
    val name: VMDTextViewModel
    /**
     * Nullable, so an implementation may leave the row without an editable name field.
     */
    val nameTextField: VMDTextFieldViewModel?
    val swipeLeftButton: VMDButtonViewModel<VMDTextImagePairContent>
    val swipeRightButton: VMDButtonViewModel<VMDTextImagePairContent>
    val value: VMDTextViewModel
}
