/*
 * Declares access to recipes for a flyer, the user's menu and the favorites. The reads are
 * DataState flows, and every read except favorites is scoped to a flyer. The suspend functions
 * refresh or change these lists. The favorites and menu refreshes also return the reloaded list,
 * and recipesOperationDone exposes a Boolean flow.
 */
package com.pelranex.foodjourney.common.repository

import com.dralanor.trikot.datasources.DataState
import com.pelranex.foodjourney.common.models.Flyer
import com.pelranex.foodjourney.common.models.Recipe
import kotlinx.coroutines.flow.Flow

interface RecipeRepository {
    fun recipes(flyer: Flyer): Flow<DataState<List<Recipe>, Throwable>>
    fun myMenuRecipes(flyer: Flyer): Flow<DataState<List<Recipe>, Throwable>>
    fun favoritesRecipes(): Flow<DataState<List<Recipe>, Throwable>>
    suspend fun refreshFavorites(): List<Recipe>
    suspend fun refreshRecipeList(flyer: Flyer)
    suspend fun refreshMyMenu(flyer: Flyer): List<Recipe>
    suspend fun addToFavorites(id: String)
    suspend fun removeFromFavorites(id: String)
    suspend fun addToMenu(id: String, flyer: Flyer)
    suspend fun removeFromMenu(id: String, flyer: Flyer)
    fun recipesOperationDone(): Flow<Boolean>
}
