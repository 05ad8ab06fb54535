/*
 * Builds the Pair of a flyer and its recipe list that matches the data type of myRecipesContent's
 * first data state.
 */
package com.pelranex.foodjourney.common.viewmodels.myrecipes

import com.pelranex.foodjourney.common.usecase.FlyerViewData
import com.pelranex.foodjourney.common.viewmodels.RecipeListViewData

fun pairFlyerWithRecipes(flyerViewData: FlyerViewData,
                         recipesContent: List<RecipeListViewData>) =  flyerViewData to recipesContent
