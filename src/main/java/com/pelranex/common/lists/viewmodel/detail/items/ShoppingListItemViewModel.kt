/*
 * Common contract for every row in a shopping list's detail: a style, two swipe buttons with text
 * and image, and a checked flag. Since it is sealed, its implementers must live in this module and
 * package.
 */
package com.pelranex.common.lists.viewmodel.detail.items

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel
import com.pelranex.common.shared.ListItemStyle

sealed interface ShoppingListItemViewModel : VMDViewModel {
    val style: ListItemStyle
    val swipeLeftButton: VMDButtonViewModel<VMDTextImagePairContent>
    val swipeRightButton: VMDButtonViewModel<VMDTextImagePairContent>
    val isChecked: Boolean
}
