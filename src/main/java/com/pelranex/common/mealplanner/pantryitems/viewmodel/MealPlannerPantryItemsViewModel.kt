/*
 * Contract for the pantry items screen: a header, a list of mixed recipe header and ingredient
 * cells, and skip and confirm text buttons.
 */
package com.pelranex.common.mealplanner.pantryitems.viewmodel

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.pelranex.common.viewmodels.common.BaseScreenViewModel
import com.pelranex.common.viewmodels.common.content.TextButtonStyleContent

interface MealPlannerPantryItemsViewModel : BaseScreenViewModel {
    val header: MealPlannerPantryItemsHeaderViewModel
    val cells: VMDListViewModel<MealPlannerPantryItemsCellContent>
    val skipButton: VMDButtonViewModel<TextButtonStyleContent>
    val confirmButton: VMDButtonViewModel<TextButtonStyleContent>
}
