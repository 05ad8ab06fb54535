/*
 * Declares a shopping-list screen's view model: list content, a suspending refresh, hiding the
 * create-new entry, and an identifier to make visible.
 */
package com.pelranex.common.lists.lists

import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.pelranex.common.viewmodels.common.BaseScreenViewModel

interface ListOfShoppingListViewModel : BaseScreenViewModel {
    val content: VMDListViewModel<ListOfShoppingListContent>
    suspend fun refresh()
    fun hideCreateNewShoppingList()
    val identifierToMakeVisible: String?
}
