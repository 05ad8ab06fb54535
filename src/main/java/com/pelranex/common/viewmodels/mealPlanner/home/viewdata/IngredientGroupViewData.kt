/*
 * Wraps an ingredient list as one group; as a plain class, its equality is by identity.
 */
package com.pelranex.common.viewmodels.mealPlanner.home.viewdata

class IngredientGroupViewData(
    val ingredients: List<IngredientViewData>
)
