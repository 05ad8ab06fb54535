/*
 * Content for one ingredient row: its text, whether it is checked, and the tap action and
 * identifier inherited from its interfaces.
 */
package com.pelranex.common.mealplanner.pantryitems.viewmodel

import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.pelranex.common.viewmodels.common.content.TappableContent

interface MealPlannerPantryItemsIngredientContent : TappableContent, VMDIdentifiableContent {
    val text: String
    val isChecked: Boolean
}
