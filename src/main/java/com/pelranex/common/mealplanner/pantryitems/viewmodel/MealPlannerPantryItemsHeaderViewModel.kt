/*
 * Exposes the three texts of the pantry items screen header, each as a text view model.
 */
package com.pelranex.common.mealplanner.pantryitems.viewmodel

import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

interface MealPlannerPantryItemsHeaderViewModel : VMDViewModel {
    val bubbleTitle: VMDTextViewModel
    val bubbleSubtitle: VMDTextViewModel
    val description: VMDTextViewModel
}
