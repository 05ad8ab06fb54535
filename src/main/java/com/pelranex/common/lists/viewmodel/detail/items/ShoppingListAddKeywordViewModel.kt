/*
 * Declares what a list row for typing a new keyword exposes to views: an editable text field, an
 * image button to clear it, and a read-only list item style.
 */
package com.pelranex.common.lists.viewmodel.detail.items

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextFieldViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel
import com.pelranex.common.shared.ListItemStyle

interface ShoppingListAddKeywordViewModel: VMDViewModel {
    val addTextField: VMDTextFieldViewModel
    val clearTextButton: VMDButtonViewModel<VMDImageContent>
    val style: ListItemStyle
}
