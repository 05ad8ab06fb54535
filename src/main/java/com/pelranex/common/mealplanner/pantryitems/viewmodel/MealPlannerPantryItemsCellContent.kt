/*
 * Base content for one cell in the pantry items list, tagged with a cell type that says which
 * accessor is usable.
 */
package com.pelranex.common.mealplanner.pantryitems.viewmodel

import com.pelranex.common.viewmodels.common.ComparableContent

abstract class MealPlannerPantryItemsCellContent : ComparableContent() {
    abstract val type: MealPlannerPantryItemsCellType

    /**
     * Throws unless a subclass overrides it; the header implementation returns itself here.
     */
    open val recipeHeaderContent: MealPlannerPantryItemsRecipeHeaderContent
        get() = throw Throwable("Invalid type")

    open val ingredientContent: MealPlannerPantryItemsIngredientContent
        get() = throw Throwable("Invalid type")
}
