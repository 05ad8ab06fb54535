/*
 * Keeps the recipe list, the user's menu and favorites in cache-backed flows, and lays in-flight
 * menu changes over the recipe list. Menu adds and removes go through updateMenu, which records
 * the id in two shared state maps before calling the API. recipes() watches the pending map, and
 * once it empties, it refreshes the recipe source in the background and then clears the second
 * map. Until that clear, recipes() shows each touched recipe with its expected meal-plan flag, and
 * recipesOperationDone() reports false.
 */
package com.pelranex.foodjourney.common.repository

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSourceRequest
import com.dralanor.trikot.datasources.stateDataData
import com.dralanor.trikot.datasources.stateDataError
import com.dralanor.trikot.datasources.stateDataPending
import com.pelranex.foodjourney.common.bootstrap.deviceLanguage
import com.pelranex.foodjourney.common.coroutines.FJDispatchers
import com.pelranex.foodjourney.common.datasource.FavoritesDataSource
import com.pelranex.foodjourney.common.datasource.MyMenuDataSource
import com.pelranex.foodjourney.common.datasource.RecipeListDataSource
import com.pelranex.foodjourney.common.extensions.removeExpiredValue
import com.pelranex.foodjourney.common.http.RecipeApi
import com.pelranex.foodjourney.common.models.Flyer
import com.pelranex.foodjourney.common.models.Recipe
import com.pelranex.foodjourney.common.models.RecipeStatus
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.days
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.core.annotation.Single

/**
 * FoodJourney's recipe model. Refresh logic are handled internally
 * to ensure latest values continue to be refreshed.
 */
@Single
class RecipeRepositoryImpl(
    private val recipeListDataSource: RecipeListDataSource,
    private val myMenuDataSource: MyMenuDataSource,
    private val favoritesDataSource: FavoritesDataSource,
    private val recipeApi: RecipeApi
) : RecipeRepository {
    /**
     * Kind of menu change in flight for a recipe id; it decides which meal-plan flag
     * setMenuRecipesLocalState forces.
     */
    enum class Operation {
        ADD, REMOVE
    }

    companion object {
        /**
         * Milliseconds that refreshDataSource waits before reading the source's settled state.
         */
        private const val REFRESH_DEBOUNCE_BUFFER = 2000L
        /**
         * These are getters, so each access rebuilds the key from the current device language,
         * lowercased; the recipe and menu keys later get the flyer type appended, the favorites
         * key does not.
         */
        private val recipesCacheId get() = "recipes_${deviceLanguage().lowercase()}"
        private val myMenuCacheId get() = "menu_${deviceLanguage().lowercase()}"
        private val favoriteCacheId get() = "favorites_${deviceLanguage().lowercase()}"
    }

    /**
     * Shared by every recipes() collector; refreshAsyncRecipes cancels it before deciding whether
     * to start another, so only the latest background refresh keeps running.
     */
    private var menuRecipesRefreshJob: Job? = null
    /**
     * Ids whose menu API call has not finished yet; entries leave in updateMenu's finally block.
     */
    private val pendingMenuRecipes = MutableStateFlow<Map<String, Operation>>(mutableMapOf())
    /**
     * Ids changed since the last recipe refresh; they stay after the API call ends so the overlay
     * holds until fresh data settles, and only a completed refresh empties the map.
     */
    private val menuOperationRefreshingRecipes =
        MutableStateFlow<Map<String, Operation>>(mutableMapOf())

    override fun recipes(flyer: Flyer): Flow<DataState<List<Recipe>, Throwable>> {
        // A StateFlow emits its current map on collection, so the initial empty map starts a
        // refresh about 2 s after the first collection.
        return pendingMenuRecipes.onEach {
            refreshAsyncRecipes(it, flyer = flyer)
        }.combine(recipeSource(flyer)) { _, state ->
            val recipes = state.value
            // The overlay reads the map's value at combine time; e.g. with {"42": ADD}, recipe 42
            // comes out with isInMealPlan = true even if the cached list says false.
            val finalRecipes = recipes?.let { setMenuRecipesLocalState(it, menuOperationRefreshingRecipes.value) }
            when (state) {
                is DataState.Data -> stateDataData(finalRecipes!!)
                is DataState.Error -> stateDataError(state.error, finalRecipes)
                is DataState.Pending -> stateDataPending(finalRecipes)
            }
        }
    }

    override fun myMenuRecipes(flyer: Flyer): Flow<DataState<List<Recipe>, Throwable>> = myMenuSource(flyer)

    override suspend fun addToMenu(id: String, flyer: Flyer) {
        updateMenu(id, Operation.ADD) {
            recipeApi.addToMenu(it, flyer.startDate)
        }
    }

    override suspend fun refreshMyMenu(flyer: Flyer): List<Recipe> {
        // Waits for the first settled state; an error that carries no cached list yields an empty
        // list.
        return myMenuSource(flyer).first { !it.isPending() }.value ?: emptyList()
    }

    override suspend fun refreshFavorites(): List<Recipe> {
        return favoritesRecipesSource().first { !it.isPending() }.value ?: emptyList()
    }

    override fun favoritesRecipes(): Flow<DataState<List<Recipe>, Throwable>> {
        return favoritesRecipesSource()
    }

    override fun recipesOperationDone(): Flow<Boolean> {
        // Emits true once no menu change is waiting for a recipe refresh.
        return menuOperationRefreshingRecipes.map { it.isEmpty() }
    }

    override suspend fun removeFromMenu(id: String, flyer: Flyer) {
        updateMenu(id, Operation.REMOVE) {
            recipeApi.removeFromMenu(it, flyer.startDate)
        }
    }

    override suspend fun addToFavorites(id: String) {
        recipeApi.addToFavorites(id)
    }

    override suspend fun removeFromFavorites(id: String) {
        recipeApi.removeFromFavorites(id)
    }

    override suspend fun refreshRecipeList(flyer: Flyer) {
        refreshDataSource(recipeSource(flyer))
        // Cleared only after the refresh has settled, so the overlay never drops before fresh data
        // is read.
        menuOperationRefreshingRecipes.update { mutableMapOf() }
    }

    private suspend fun updateMenu(id: String, operation: Operation, menuOperation: suspend (String) -> Unit) {
        // Both maps get the entry before the API call so the overlay applies at once; a newer
        // operation on the same id overwrites the older one.
        pendingMenuRecipes.update { it.toMutableMap().apply { this[id] = operation } }
        menuOperationRefreshingRecipes.update { it.toMutableMap().apply { this[id] = operation } }
        try {
            // A CancellationException is swallowed, so the caller returns normally; other
            // exceptions still propagate after the finally block. The filter removes the entry
            // only if it still holds this operation: if a REMOVE for "42" replaced an in-flight
            // ADD, the ADD's finally leaves {"42": REMOVE} in place.
            menuOperation(id)
        } catch (c: CancellationException) { /** ignore */ } finally {
            // The operation is no longer pending, whatever its outcome
            pendingMenuRecipes.update { map ->
                map.filterNot { item -> item.key == id && item.value == operation }.toMutableMap()
            }
        }
    }

    private fun favoritesRecipesSource(): Flow<DataState<List<Recipe>, Throwable>> {
        // The favorites cache is keyed by language only and expires after 50 days.
        return favoritesDataSource.read(
            ExpiringExecutableFlowDataSourceRequest(
                id = favoriteCacheId,
                expiryTime = 50.days.inWholeMilliseconds,
                type = FlowDataSourceRequest.Type.REFRESH_CACHE,
                executable = {
                    recipeApi.fetchFavorites().data
                }
            )
        ).removeExpiredValue()
    }

    private fun recipeSource(flyer: Flyer): Flow<DataState<List<Recipe>, Throwable>> {
        // One cache entry per language and flyer type, expiring after one day; the fetch uses the
        // flyer's start date.
        return recipeListDataSource.read(
            ExpiringExecutableFlowDataSourceRequest(
                id = "$recipesCacheId-${flyer.type}",
                expiryTime = 1.days.inWholeMilliseconds,
                type = FlowDataSourceRequest.Type.REFRESH_CACHE,
                executable = {
                    recipeApi.fetchRecipes(flyer.startDate).data
                }
            )
        ).removeExpiredValue()
    }

    private fun myMenuSource(flyer: Flyer): Flow<DataState<List<Recipe>, Throwable>> {
        // Same keying and one-day expiry as the recipe list, but under the menu prefix.
        return myMenuDataSource.read(
            ExpiringExecutableFlowDataSourceRequest(
                id = "$myMenuCacheId-${flyer.type}",
                expiryTime = 1.days.inWholeMilliseconds,
                type = FlowDataSourceRequest.Type.REFRESH_CACHE,
                executable = {
                    recipeApi.fetchMenu(flyer.startDate).data
                }
            )
        ).removeExpiredValue()
    }

    private fun setMenuRecipesLocalState(
        recipes: List<Recipe>,
        pendingIds: Map<String, Operation>
    ): List<Recipe> {
        // Ids are matched by the string form of recipe.id; recipes missing from the map pass
        // through unchanged.
        return recipes.map { recipe ->
            // Ensure recipes local data
            when (pendingIds[recipe.id.toString()]) {
                Operation.ADD -> recipe.copy(status = recipe.status.copy(isInMealPlan = true))
                Operation.REMOVE -> recipe.copy(status = recipe.status.copy(isInMealPlan = false))
                else -> recipe
            }
        }
    }

    private fun refreshAsyncRecipes(pendingAddedRecipes: Map<String, Operation>, flyer: Flyer) {
        // Cancelling the async job also cancels its child launch, so a refresh still in its 2 s
        // delay is dropped when a new menu operation starts.
        menuRecipesRefreshJob?.cancel()
        // Refreshes only when no menu call is in flight; a non-empty map leaves no refresh job
        // running.
        if (pendingAddedRecipes.isEmpty()) {
            menuRecipesRefreshJob = CoroutineScope(FJDispatchers.Default).async {
                launch {
                    refreshDataSource(recipeSource(flyer))
                    menuOperationRefreshingRecipes.update { mutableMapOf() }
                }
            }
        }
    }

    /**
     * An alternative to the [DataSource.refresh] method. This function will rely
     * on the [DataSource.read] call instead. [REFRESH_DEBOUNCE_BUFFER] is
     * used to make sure that the [DataSource.refresh] have been called.
     * @param dataSource The source to check the data from
     */
    private suspend fun <T> refreshDataSource(dataSource: Flow<DataState<List<T>, Throwable>>) {
        // Waits first, then takes the first non-pending state from a fresh read of the given
        // source.
        delay(REFRESH_DEBOUNCE_BUFFER)
        dataSource.filter { !it.isPending() }.first()
    }
}
