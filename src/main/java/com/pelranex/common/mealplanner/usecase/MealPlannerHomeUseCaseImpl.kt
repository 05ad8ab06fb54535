package com.pelranex.common.mealplanner.usecase

import com.pelranex.common.domain.mealplanner.IngredientTypeCommon
import com.pelranex.common.recipes.model.RecipeDetails
import com.pelranex.common.viewmodels.mealPlanner.home.viewdata.IngredientGroupViewData
import com.pelranex.common.viewmodels.mealPlanner.home.viewdata.IngredientViewData
import com.pelranex.common.viewmodels.mealPlanner.home.viewdata.RecipeViewData

/**
 * Missing text fields become empty strings and a missing type becomes NONE, so the view data never
 * holds nulls. The last value prefers targetValue, then upc.
 */
internal fun RecipeDetails.Details.toViewData() = RecipeViewData(
    imageUrl = imageUrl.orEmpty(),
    ingredientGroups = ingredientGroups.map { group ->
        IngredientGroupViewData(
            ingredients = group.ingredients.map { ingredient ->
                IngredientViewData(
                    ingredient.ingredientDescription.orEmpty(),
                    ingredient.isInFlyer,
                    ingredient.rawSku.orEmpty(),
                    ingredient.ingredientType ?: IngredientTypeCommon.NONE,
                    ingredient.targetValue ?: ingredient.upc ?: ""
                )
            }
        )
    }
)
