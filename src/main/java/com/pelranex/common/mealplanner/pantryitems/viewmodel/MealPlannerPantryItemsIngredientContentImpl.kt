/*
 * Adapts ingredient view data, a selection flag and a tap callback into an ingredient cell. It
 * reports its type as INGREDIENT and returns itself from ingredientContent.
 */
package com.pelranex.common.mealplanner.pantryitems.viewmodel

import com.pelranex.common.viewmodels.common.ComparableContent
import com.pelranex.common.viewmodels.mealPlanner.home.viewdata.IngredientViewData

class MealPlannerPantryItemsIngredientContentImpl(private val viewData: IngredientViewData, selected: Boolean, tapAction: () -> Unit) : MealPlannerPantryItemsCellContent(), MealPlannerPantryItemsIngredientContent {
    override val type = MealPlannerPantryItemsCellType.INGREDIENT
    override val isChecked = selected
    override val text = viewData.description
    override val action = tapAction
    /**
     * The ingredient id keeps the row's identity across list updates.
     */
    override val identifier = viewData.ingredientId
    override val ingredientContent: MealPlannerPantryItemsIngredientContent
        get() = this

    /**
     * Compares only the view data, so a change in `selected` alone does not make the content
     * differ.
     */
    override fun isContentTheSame(content: ComparableContent): Boolean {
        return (content as? MealPlannerPantryItemsIngredientContentImpl)?.viewData == viewData
    }
}
