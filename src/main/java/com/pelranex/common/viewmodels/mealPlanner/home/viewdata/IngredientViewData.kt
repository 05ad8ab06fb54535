/*
 * Immutable holder for one ingredient's display data; data-class equality compares all five
 * fields.
 */
package com.pelranex.common.viewmodels.mealPlanner.home.viewdata

import com.pelranex.common.domain.mealplanner.IngredientTypeCommon

data class IngredientViewData(
    val description: String,
    val isInFlyer: Boolean,
    val sku: String,
    val type: IngredientTypeCommon,
    val ingredientId: String
)
