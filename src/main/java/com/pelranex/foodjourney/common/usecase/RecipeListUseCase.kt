/*
 * Contract for recipe lists tied to flyers: a flyer's full recipe list, the user's menu, favorites
 * and meals, each as a DataState flow. Suspending calls add or remove favorites and menu entries
 * and refresh the data.
 */
package com.pelranex.foodjourney.common.usecase

import com.dralanor.trikot.datasources.DataState
import com.pelranex.foodjourney.common.models.Flyer
import com.pelranex.foodjourney.common.viewmodels.RecipeListViewData
import kotlinx.coroutines.flow.Flow

interface RecipeListUseCase {
    fun getRecipeList(flyer: Flyer): Flow<DataState<List<RecipeListViewData>, Throwable>>
    /**
     * This is suspending yet returns a Flow, so the caller must already be in a coroutine to
     * obtain the flow before collecting it.
     */
    suspend fun getMyMenu(flyer: FlyerViewData): Flow<DataState<List<RecipeListViewData>, Throwable>>
    fun getFavorites(): Flow<DataState<List<RecipeListViewData>, Throwable>>
    /**
     * The menu of [flyer], each state paired with that flyer.
     */
    fun getMeals(flyer: FlyerViewData): Flow<DataState<Pair<FlyerViewData, List<RecipeListViewData>>, Throwable>>
    suspend fun addToFavorites(recipe: RecipeListViewData)
    suspend fun removeFromFavorites(recipe: RecipeListViewData)
    suspend fun addToMenu(recipe: RecipeListViewData, flyerViewData: FlyerViewData)
    suspend fun removeFromMenu(recipe: RecipeListViewData, flyerViewData: FlyerViewData)
    suspend fun refreshRecipeList(flyerViewData: FlyerViewData)
    /**
     * Unlike refreshRecipeList, refreshMenu and refreshFavorites are not suspending, so they can
     * be called outside a coroutine.
     */
    fun refreshMenu(flyer: FlyerViewData)
    fun refreshFavorites()
}
