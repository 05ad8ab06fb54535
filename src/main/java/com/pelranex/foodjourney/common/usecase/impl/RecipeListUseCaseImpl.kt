/*
 * Keeps an in-memory menu map per flyer type and a favorites list in two state flows, and serves
 * them as DataState flows. Until local data exists, a read streams from the repository while a
 * background fetch fills local state, and the collector then switches to local data. Add and
 * remove calls change local state first, then call the repository. On failure they roll the change
 * back and rethrow; on success they schedule a delayed refetch that overwrites local state. Each
 * new refetch cancels the pending one.
 */
package com.pelranex.foodjourney.common.usecase.impl

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.mapData
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.datasources.stateDataData
import com.pelranex.foodjourney.common.coroutines.FJDispatchers
import com.pelranex.foodjourney.common.models.Flyer
import com.pelranex.foodjourney.common.repository.RecipeRepository
import com.pelranex.foodjourney.common.usecase.FlyerViewData
import com.pelranex.foodjourney.common.usecase.RecipeListUseCase
import com.pelranex.foodjourney.common.viewmodels.RecipeListViewData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.core.annotation.Single

@Single
class RecipeListUseCaseImpl(
    private val recipeRepository: RecipeRepository
) : RecipeListUseCase {

    private var favoriteRefreshJob: Job? = null
    private var myMenuRefreshJob: Job? = null

    /**
     * A missing key means that flyer's menu has not been loaded yet, while an empty list means a
     * load finished, possibly with no data.
     */
    private val localMenuRecipe = MutableStateFlow<Map<FlyerViewData.Type, List<RecipeListViewData>>>(emptyMap())
    /**
     * Null means favorites have not been loaded yet; the first fetch and every update replace it
     * with a list.
     */
    private val localFavoriteRecipe = MutableStateFlow<List<RecipeListViewData>?>(null)

    private val scope = CoroutineScope(FJDispatchers.Default)

    override suspend fun getMyMenu(flyer: FlyerViewData): Flow<DataState<List<RecipeListViewData>, Throwable>> {
        // transformLatest cancels the running emitAll whenever the map changes, so a collector
        // streaming the repository switches to local data once this flyer's entry appears.
        return localMenuRecipe.transformLatest { menu ->
            val flyerRecipes = menu[flyer.type]
            if (flyerRecipes == null) {
                emitAll(
                    recipeRepository.myMenuRecipes(with(FlyerViewData) { flyer.asFlyer() }).map { data ->
                        data.mapData { it.map { recipe -> recipe.toViewData() } }
                    }
                )
            } else {
                emitAll(flowOf(stateDataData(flyerRecipes)))
            }
        }.onStart {
            // While emitting initial data from local state,
            // check if we already have data for the requested flyer in local state
            if (localMenuRecipe.value[flyer.type] == null) {
                scope.launch {
                    // Waits for the first non-pending state; if it carries no data, such as an
                    // error, an empty list is stored, which ends the repository fallback for this
                    // flyer.
                    val newData = recipeRepository.myMenuRecipes(with(FlyerViewData) { flyer.asFlyer() })
                        .first { !it.isPending() }
                        .mapData { it.map { recipe -> recipe.toViewData() } }
                        .value() ?: listOf()

                    localMenuRecipe.update { flyerRecipes ->
                        flyerRecipes.plus(flyer.type to newData)
                    }
                }
            }
        }
    }

    /**
     * The flow builder lets this non-suspend function call the suspend getMyMenu when collection
     * starts; each state's data is paired with the flyer, e.g. Data([r1]) becomes Data(flyer to
     * [r1]).
     */
    override fun getMeals(flyer: FlyerViewData): Flow<DataState<Pair<FlyerViewData, List<RecipeListViewData>>, Throwable>> =
        flow { emitAll(getMyMenu(flyer)) }.map { state -> state.mapData { recipes -> flyer to recipes } }

    override fun getFavorites(): Flow<DataState<List<RecipeListViewData>, Throwable>> {
        return localFavoriteRecipe.transformLatest { localRecipes ->
            if (localRecipes == null) {
                emitAll(
                    recipeRepository.favoritesRecipes().map { data ->
                        data.mapData { it.map { item -> item.toViewData() } }
                    }
                )
            } else {
                emitAll(flowOf(stateDataData(localRecipes)))
            }
        }.onStart {
            if (localFavoriteRecipe.value == null) {
                scope.launch {
                    val newData = recipeRepository.favoritesRecipes()
                        .first { !it.isPending() }
                        .mapData { it.map { recipe -> recipe.toViewData() } }.value() ?: listOf()

                    // Merges with anything added meanwhile and keeps the first entry per id: local
                    // [1] plus fetched [1, 2] gives [1, 2].
                    localFavoriteRecipe.update {
                        ((it ?: listOf()) + newData).distinctBy { r -> r.id }
                    }
                }
            }
        }
    }

    override suspend fun addToMenu(recipe: RecipeListViewData, flyerViewData: FlyerViewData) {
        //1. UPDATE INTERNAL LOCAL STATE / REFRESH UI
        localMenuRecipe.update { menu ->
            val flyerRecipes = (menu[flyerViewData.type] ?: listOf()) + recipe
            menu.plus(flyerViewData.type to flyerRecipes)
        }

        // On failure the optimistic append is undone by filtering out the recipe's id, and the
        // exception is rethrown to the caller; the refetch is skipped.
        try {
            recipeRepository.addToMenu(recipe.id.toString(), with(FlyerViewData) { flyerViewData.asFlyer() })
        } catch (ex: Exception) {
            // REMOVE FROM LOCAL MENU / ERROR
            localMenuRecipe.update { menu ->
                val flyerRecipes =
                    (menu[flyerViewData.type] ?: listOf()).filter { it.id != recipe.id }
                menu.plus(flyerViewData.type to flyerRecipes)
            }
            throw ex
        }
        //3. REFETCH REMOTE STATE / REFRESH UI
        refreshMenu(flyerViewData)
    }

    override suspend fun removeFromMenu(recipe: RecipeListViewData, flyerViewData: FlyerViewData) {
        //1. UPDATE INTERNAL LOCAL STATE / REFRESH UI
        localMenuRecipe.update { menu ->
            val flyerRecipes =
                (menu[flyerViewData.type] ?: listOf()).filter { it.id != recipe.id }
            menu.plus(flyerViewData.type to flyerRecipes)
        }
        try {
            recipeRepository.removeFromMenu(recipe.id.toString(), with(FlyerViewData) { flyerViewData.asFlyer() })
        } catch (ex: Exception) {
            // ADD TO LOCAL MENU / ERROR
            recipe.menuState = RecipeListViewData.ButtonState.REMOVE
            // On failure the recipe's menuState is set back to REMOVE and it is appended again, at
            // the end of the list rather than at its old position.
            localMenuRecipe.update { menu ->
                val flyerRecipes = (menu[flyerViewData.type] ?: listOf()) + recipe
                menu.plus(flyerViewData.type to flyerRecipes)
            }
            throw ex
        }
        //3. REFETCH REMOTE STATE / REFRESH UI
        refreshMenu(flyerViewData)
    }

    /**
     * Reads straight from the repository for a Flyer model; neither local state flow is used.
     */
    override fun getRecipeList(flyer: Flyer): Flow<DataState<List<RecipeListViewData>, Throwable>> {
        return recipeRepository.recipes(flyer).map { items ->
            items.mapData { list -> list.map { it.toViewData() } }
        }
    }

    /**
     * Delegates to the repository only; the local menu and favorites state are not touched.
     */
    override suspend fun refreshRecipeList(flyerViewData: FlyerViewData) {
        recipeRepository.refreshRecipeList(with(FlyerViewData) { flyerViewData.asFlyer() })
    }

    override suspend fun addToFavorites(recipe: RecipeListViewData) {
        // UPDATE INTERNAL STATE
        localFavoriteRecipe.update { recipes ->
            (recipes ?: listOf()) + recipe
        }

        try {
            recipeRepository.addToFavorites(recipe.id.toString())
        } catch (ex: Exception) {
            // RESTORE LOCAL STATE
            recipe.favoriteState = RecipeListViewData.ButtonState.ADD
            // Rollback sets favoriteState back to ADD and drops every entry with this id before
            // rethrowing.
            localFavoriteRecipe.update {
                (it ?: listOf()).filter { it.id != recipe.id }
            }
            throw ex
        }

        // REFETCH FAVORITES
        refreshFavorites()
    }

    override suspend fun removeFromFavorites(recipe: RecipeListViewData) {
        //UPDATE LOCAL STATE
        localFavoriteRecipe.update { recipes ->
            (recipes ?: listOf()).filter { it.id != recipe.id }
        }

        try {
            recipeRepository.removeFromFavorites(recipe.id.toString())
        } catch (ex: Exception) {
            // RESTORE LOCAL STATE
            recipe.favoriteState = RecipeListViewData.ButtonState.REMOVE
            // Rollback appends the recipe again after restoring favoriteState to REMOVE.
            localFavoriteRecipe.update {
                (it ?: listOf()) + recipe
            }
            throw ex
        }

        // REFETCH FAVORITES
        refreshFavorites()
    }

    override fun refreshMenu(flyer: FlyerViewData) {
        // Cancelling the pending job means calls under 2000 ms apart collapse into one refetch for
        // the latest flyer; a call for another flyer also cancels it.
        myMenuRefreshJob?.cancel()
        // The empty CoroutineExceptionHandler swallows refetch failures, so a failed refetch
        // leaves local state unchanged.
        myMenuRefreshJob = CoroutineScope(FJDispatchers.Default + CoroutineExceptionHandler { _, _ -> }).launch {
            delay(2000)
            val menu = recipeRepository.refreshMyMenu(with(FlyerViewData) { flyer.asFlyer() })
            // Replaces only this flyer's entry with the server menu, overwriting the optimistic
            // change.
            localMenuRecipe.update { it.plus(flyer.type to menu.map { r -> r.toViewData() }) }
        }
    }

    override fun refreshFavorites() {
        // Same rule as refreshMenu: one pending favorites refetch at a time.
        favoriteRefreshJob?.cancel()
        favoriteRefreshJob = CoroutineScope(FJDispatchers.Default + CoroutineExceptionHandler { _, _ -> }).launch {
            delay(2000)
            val favorites = recipeRepository.refreshFavorites()
            // Replaces the whole list, unlike the merge done on the first load.
            localFavoriteRecipe.update { favorites.map { r -> r.toViewData() } }
        }
    }

}
