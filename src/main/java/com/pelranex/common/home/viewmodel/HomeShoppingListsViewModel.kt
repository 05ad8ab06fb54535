/*
 * Read-only contract for a home screen section: a title, a text button and the shopping list items
 * it shows.
 */
package com.pelranex.common.home.viewmodel

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.pelranex.common.viewmodels.common.BaseViewModel

interface HomeShoppingListsViewModel : BaseViewModel {
    val title: String
    val button: VMDButtonViewModel<VMDTextContent>
    val shoppingLists: List<HomeShoppingListContent>
}
