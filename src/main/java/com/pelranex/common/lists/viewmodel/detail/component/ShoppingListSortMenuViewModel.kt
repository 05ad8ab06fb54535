/*
 * Read-side contract for a sort menu, covering its choices, current choice, image and enabled
 * state, plus a callback that receives the selected sort option.
 */
package com.pelranex.common.lists.viewmodel.detail.component

import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

interface ShoppingListSortMenuViewModel: VMDViewModel {
    val choiceList: List<String>
    val currentChoice: String
    val sortImage: VMDImageViewModel

    val isEnabled: Boolean

    fun onSortChanged(sortOption: String)
}
