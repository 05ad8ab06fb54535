/*
 * Content for a recipe header row: an image descriptor and a display name.
 */
package com.pelranex.common.mealplanner.pantryitems.viewmodel

import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor

interface MealPlannerPantryItemsRecipeHeaderContent : VMDIdentifiableContent {
    val image: VMDImageDescriptor
    val name: String
}
