/*
 * Serves fixed sample recipe lists through the RecipeListUseCase contract, shaped by a
 * PreviewState chosen at construction. Each of the four list getters builds the same five recipes
 * from recipeListPreview with its own pair of button states. It then wraps them in a
 * single-emission flow whose DataState matches previewState. The refresh methods return without
 * doing anything, so calls in any order yield the same flows. The companion builders are plain
 * functions, so other code can get the sample lists directly.
 */
package com.pelranex.foodjourney.common.usecase.preview

import com.dralanor.trikot.datasources.DataState
import com.pelranex.foodjourney.common.models.Flyer
import com.pelranex.foodjourney.common.models.Ingredient
import com.pelranex.foodjourney.common.models.IngredientStatus
import com.pelranex.foodjourney.common.usecase.FlyerViewData
import com.pelranex.foodjourney.common.usecase.RecipeListUseCase
import com.pelranex.foodjourney.common.viewmodels.RecipeListViewData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * previewState never changes for an instance, so every flow this object returns reflects the same
 * case; build one instance per case to preview.
 */
class RecipeListUseCasePreview(
    private val previewState: PreviewState,
) : RecipeListUseCase {
    /**
     * Ignores flyer: the result depends only on previewState. flowOf emits one DataState and then
     * completes, so collectors see no later updates.
     */
    override fun getRecipeList(flyer: Flyer): Flow<DataState<List<RecipeListViewData>, Throwable>> {
        // Menu and favorite buttons both show ADD here; the arguments map in order to
        // recipeListPreview's (menuState, favoriteState) parameters.
        val state = recipeListPreview(RecipeListViewData.ButtonState.ADD, RecipeListViewData.ButtonState.ADD)
        // The when is an expression with no else branch, so a new PreviewState value fails to
        // compile until each of the four getters handles it.
        return when (previewState) {
            PreviewState.DATA -> flowOf(DataState.data(state))
            // EMPTY still reports success, just with no items; the explicit type arguments make
            // the empty list and the Throwable error type match the declared return type.
            PreviewState.EMPTY -> flowOf(DataState.data<List<RecipeListViewData>, Throwable>(emptyList()))
            // ERROR sends a bare Throwable with no message, together with the sample list rather
            // than an empty one.
            PreviewState.ERROR -> flowOf(DataState.error(Throwable(), state))
            // LOADING also carries the sample list, handed to DataState.pending instead of data.
            PreviewState.LOADING -> flowOf(DataState.pending(state))
        }
    }

    /**
     * Returns at once with no effect; the flows here are built from fixed lists, so there is
     * nothing to reload. refreshFavorites and refreshMenu behave the same way.
     */
    override suspend fun refreshRecipeList(flyerViewData: FlyerViewData) {

    }

    override suspend fun addToMenu(recipe: RecipeListViewData, flyerViewData: FlyerViewData) {
        TODO("Not yet implemented")
    }

    override suspend fun removeFromMenu(recipe: RecipeListViewData, flyerViewData: FlyerViewData) {
        TODO("Not yet implemented")
    }

    override suspend fun addToFavorites(recipe: RecipeListViewData) {
        TODO("Not yet implemented")
    }

    override suspend fun removeFromFavorites(recipe: RecipeListViewData) {
        TODO("Not yet implemented")
    }

    override fun getFavorites(): Flow<DataState<List<RecipeListViewData>, Throwable>> {
        // For favorites, menuState is ADD and favoriteState is REMOVE, the reverse of getMyMenu
        // and getMeals; the branches below follow the same pattern as getRecipeList.
        val state = recipeListPreview(RecipeListViewData.ButtonState.ADD, RecipeListViewData.ButtonState.REMOVE)
        return when (previewState) {
            PreviewState.DATA -> flowOf(DataState.data(state))
            PreviewState.EMPTY -> flowOf(DataState.data<List<RecipeListViewData>, Throwable>(emptyList()))
            PreviewState.ERROR -> flowOf(DataState.error(Throwable(), state))
            PreviewState.LOADING -> flowOf(DataState.pending(state))
        }
    }

    override fun refreshFavorites() {

    }

    override suspend fun getMyMenu(flyer: FlyerViewData): Flow<DataState<List<RecipeListViewData>, Throwable>> {
        // getMyMenu and getMeals share menuState REMOVE and favoriteState ADD, so each recipe here
        // has both button states swapped relative to getFavorites.
        val state = recipeListPreview(RecipeListViewData.ButtonState.REMOVE, RecipeListViewData.ButtonState.ADD)
        return when (previewState) {
            PreviewState.DATA -> flowOf(DataState.data(state))
            PreviewState.EMPTY -> flowOf(DataState.data<List<RecipeListViewData>, Throwable>(emptyList()))
            PreviewState.ERROR -> flowOf(DataState.error(Throwable(), state))
            PreviewState.LOADING -> flowOf(DataState.pending(state))
        }
    }

    override fun getMeals(flyer: FlyerViewData): Flow<DataState<Pair<FlyerViewData, List<RecipeListViewData>>, Throwable>> {
        // The caller's flyer is paired with the list unchanged, so every branch echoes back the
        // same flyer; for example, EMPTY yields flyer to emptyList().
        val state = flyer to recipeListPreview(RecipeListViewData.ButtonState.REMOVE, RecipeListViewData.ButtonState.ADD)
        return when (previewState) {
            PreviewState.DATA -> flowOf(DataState.data(state))
            PreviewState.EMPTY -> flowOf(DataState.data<Pair<FlyerViewData, List<RecipeListViewData>>, Throwable>(flyer to emptyList()))
            PreviewState.ERROR -> flowOf(DataState.error(Throwable(), state))
            PreviewState.LOADING -> flowOf(DataState.pending(state))
        }
    }

    override fun refreshMenu(flyer: FlyerViewData) {

    }

    /**
     * These builders read no instance state, so they can be called without a PreviewState.
     */
    companion object {
        /**
         * Returns two recipes, ids 1 and 2, with the same names, times, servings and makes as the
         * first two entries of recipeListPreview, but with an empty ingredients list. Both button
         * states default to ADD and apply to every recipe returned. Recipe 2 has servings 0 with
         * makes set to 2 kilograms.
         */
        fun someRecipeWithoutIngredient(
            menuState: RecipeListViewData.ButtonState = RecipeListViewData.ButtonState.ADD,
            favoriteState: RecipeListViewData.ButtonState = RecipeListViewData.ButtonState.ADD,
        ): List<RecipeListViewData> =
            listOf(
                RecipeListViewData(
                    id = 1,
                    name = "Wonton Soup",
                    prepTime = 15,
                    cookTime = 15,
                    totalOtherTime = 0,
                    servings = 4,
                    makes = "",
                    menuState = menuState,
                    favoriteState = favoriteState,
                    ingredients = emptyList(),
                    imageUrl = "",
                    bakingTime = 0,
                    recipeUrl = "",
                ),
                RecipeListViewData(
                    id = 2,
                    name = "Chicken-Cauliflower",
                    prepTime = 15,
                    cookTime = 30,
                    totalOtherTime = 0,
                    servings = 0,
                    makes = "2 kilograms",
                    menuState = menuState,
                    favoriteState = favoriteState,
                    ingredients = emptyList(),
                    imageUrl = "",
                    bakingTime = 0,
                    recipeUrl = "",
                ),
            )

        /**
         * Returns five recipes with ids 1 to 5, and the given menuState and favoriteState are
         * applied to all of them. Recipe 1 has four ingredients, the first with an explicit
         * IngredientStatus, while recipes 2 to 5 each share the same two. Ingredient ids restart
         * at 1 inside each recipe, so they are unique only within one recipe's list. In the pepper
         * entry, the unnamed null follows the named id and plainText, which Kotlin accepts only
         * because those are the first two parameters of Ingredient.preview, in that order.
         */
        fun recipeListPreview(
            menuState: RecipeListViewData.ButtonState = RecipeListViewData.ButtonState.ADD,
            favoriteState: RecipeListViewData.ButtonState = RecipeListViewData.ButtonState.ADD,
        ): List<RecipeListViewData> =
            listOf(
                RecipeListViewData(
                    id = 1,
                    name = "Wonton Soup",
                    prepTime = 15,
                    cookTime = 15,
                    totalOtherTime = 0,
                    servings = 4,
                    makes = "",
                    menuState = menuState,
                    favoriteState = favoriteState,
                    ingredients =
                        listOf(
                            Ingredient.preview(
                                plainText = "200 ml of water",
                                cleansedText = "Water",
                                ingredientStatus = IngredientStatus(true, false),
                                id = 1,
                            ),
                            Ingredient.preview(plainText = "1 tbs of olive virgin oil", cleansedText = "Olive oil", id = 2),
                            Ingredient.preview(plainText = "1 tbs of salt", cleansedText = "Salt", id = 3),
                            Ingredient.preview(id = 4, plainText = "1 tbs of pepper", null, cleansedText = "Pepper"),
                        ),
                    imageUrl = "",
                    bakingTime = 0,
                    recipeUrl = "",
                ),
                RecipeListViewData(
                    id = 2,
                    name = "Chicken-Cauliflower",
                    prepTime = 15,
                    cookTime = 30,
                    totalOtherTime = 0,
                    servings = 0,
                    makes = "2 kilograms",
                    menuState = menuState,
                    favoriteState = favoriteState,
                    ingredients =
                        listOf(
                            Ingredient.preview(plainText = "200 ml of water", id = 1),
                            Ingredient.preview(plainText = "1 tbs of olive virgin oil", id = 2),
                        ),
                    imageUrl = "",
                    bakingTime = 0,
                    recipeUrl = "",
                ),
                RecipeListViewData(
                    id = 3,
                    name = "Asian Soup",
                    prepTime = 30,
                    cookTime = 30,
                    totalOtherTime = 0,
                    servings = 4,
                    makes = "",
                    menuState = menuState,
                    favoriteState = favoriteState,
                    ingredients =
                        listOf(
                            Ingredient.preview(plainText = "200 ml of water", id = 1),
                            Ingredient.preview(plainText = "1 tbs of olive virgin oil", id = 2),
                        ),
                    imageUrl = "",
                    bakingTime = 0,
                    recipeUrl = "",
                ),
                RecipeListViewData(
                    id = 4,
                    name = "Kale and Blue Cheese Salad",
                    prepTime = 5,
                    cookTime = 10,
                    totalOtherTime = 0,
                    servings = 2,
                    makes = "",
                    menuState = menuState,
                    favoriteState = favoriteState,
                    ingredients =
                        listOf(
                            Ingredient.preview(plainText = "200 ml of water", id = 1),
                            Ingredient.preview(plainText = "1 tbs of olive virgin oil", id = 2),
                        ),
                    imageUrl = "",
                    bakingTime = 0,
                    recipeUrl = "",
                ),
                RecipeListViewData(
                    id = 5,
                    name = "Chicken-Cauliflower Gratin with Kale and Blue Cheese",
                    prepTime = 60,
                    cookTime = 45,
                    totalOtherTime = 0,
                    servings = 8,
                    makes = "",
                    menuState = menuState,
                    favoriteState = favoriteState,
                    ingredients =
                        listOf(
                            Ingredient.preview(plainText = "200 ml of water", id = 1),
                            Ingredient.preview(plainText = "1 tbs of olive virgin oil", id = 2),
                        ),
                    imageUrl = "",
                    bakingTime = 0,
                    recipeUrl = "",
                ),
            )
    }
}
