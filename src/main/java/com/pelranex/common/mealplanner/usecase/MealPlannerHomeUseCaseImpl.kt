/*
 * Builds the meal planner home cells by combining the available recipe lists with period dates and
 * recipe streams, and refreshes those recipes on demand. Each time the available lists change,
 * switchMap replaces the previous combination with a new one. For every list, that combination
 * joins the list's period date, its own recipes and the current period's recipes. Recipe details
 * are converted by the toViewData extension before they reach a cell. refresh asks the repository
 * to reload every non-favourite period, one after another.
 */
package com.pelranex.common.mealplanner.usecase

import com.pelranex.common.domain.mealplanner.IngredientTypeCommon
import com.pelranex.common.recipes.model.RecipeDetails
import com.pelranex.common.viewmodels.mealPlanner.home.viewdata.IngredientGroupViewData
import com.pelranex.common.viewmodels.mealPlanner.home.viewdata.IngredientViewData
import com.pelranex.common.viewmodels.mealPlanner.home.viewdata.RecipeViewData
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.streams.reactive.filterNotNull
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.processors.combine
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.pelranex.common.bridge.FavouriteRecipesUseCaseBridge
import com.pelranex.common.bridge.MealPlannerPeriodUseCaseBridge
import com.pelranex.common.bridge.ShoppingListAvailableRecipeListsUseCaseBridge
import com.pelranex.common.domain.mealplanner.MealPlannerPeriod
import com.pelranex.common.extensions.toMealPlannerPeriod
import com.pelranex.common.recipes.RecipeRepository
import com.pelranex.common.viewmodels.mealPlanner.home.recipes.RecipeListType
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.reactive.asPublisher
import org.koin.core.annotation.Factory
import org.reactivestreams.Publisher

/**
 * Missing values fall back to empty strings and IngredientTypeCommon.NONE; the last field prefers
 * targetValue, then upc, then an empty string.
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

@Factory
class MealPlannerHomeUseCaseImpl(
    private val mealPlannerPeriodCoreUseCase: MealPlannerPeriodUseCaseBridge,
    private val shoppingListAvailableRecipeListsCoreUseCase: ShoppingListAvailableRecipeListsUseCaseBridge,
    private val favouriteRecipesUseCaseBridge: FavouriteRecipesUseCaseBridge,
    private val recipeRepository: RecipeRepository,
) : MealPlannerHomeUseCase {

    override fun mealPlannerHomeContent(): Publisher<DataState<List<MealPlannerHomeCellViewData>, Throwable>> =
        shoppingListAvailableRecipeListsCoreUseCase.getAvailableRecipeLists()!!
            .switchMap {
                // The !! above throws if the bridge returns no publisher; a null list here becomes
                // an empty list of cells.
                it.orEmpty().map { cellInfo ->
                    val cellPeriod = cellInfo.type.toMealPlannerPeriod()
                    // The current period's recipes are requested for every cell and passed as the
                    // fallback recipes, which the cell view data uses for its thumbnail when the
                    // cell's own recipe list is empty.
                    val currentPeriodDataPublisher = periodData(MealPlannerPeriod.CURRENT)
                    // Favourites are read from the favourites bridge instead of the repository,
                    // but the date still comes from the period derived from their list type.
                    val periodDataPublisher = if (cellInfo.type == RecipeListType.FAVORITES) favoriteData() else periodData(cellPeriod)

                    mealPlannerPeriodCoreUseCase.getPeriodDate(cellPeriod).safeCombine(periodDataPublisher, currentPeriodDataPublisher)
                        .map {
                            // The destructuring order follows the safeCombine argument order: the
                            // date, this cell's recipes, then the current period's recipes.
                            val (periodDate, currentCellList, currentPeriodList) = it
                            MealPlannerHomeCellViewData(
                                cellInfo,
                                cellPeriod,
                                periodDate,
                                currentCellList,
                                currentPeriodList
                            )
                        }
                }.combine()
            }
            .filterNotNull { it.filterNotNull() }
            .map { DataState.data(it) }

    override suspend fun refresh() {
        // Only the first non-null list is used. Favourites are filtered out, so only period-based
        // lists are refreshed.
        shoppingListAvailableRecipeListsCoreUseCase.getAvailableRecipeLists()!!.filterNotNull { it }.asFlow()
            .map {
                it.filter { item -> item.type != RecipeListType.FAVORITES }.map { category -> category.type.toMealPlannerPeriod() }
            }
            .first()
            .forEach {
                recipeRepository.refreshRecipesForMealPlanner(it)
            }
    }

    private fun periodData(period: MealPlannerPeriod) = recipeRepository.getRecipesForMealPlanner(period)
        .filter { !it.isPending() }
        .map {
            it.value()
                ?.map { recipe ->
                    recipe.toViewData()
                }
                ?: emptyList()
        }.asPublisher()

    private fun favoriteData() = favouriteRecipesUseCaseBridge.favouriteRecipeList()
}
