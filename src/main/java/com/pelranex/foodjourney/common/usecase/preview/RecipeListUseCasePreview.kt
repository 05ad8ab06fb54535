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
 * Preview implementation of RecipeListUseCase that serves fixed sample recipes; previewState
 * chooses which DataState every list flow emits.
 */
class RecipeListUseCasePreview(
    private val previewState: PreviewState,
) : RecipeListUseCase {
    /**
     * Emits exactly one value and completes. EMPTY gives a data state with an empty list, while
     * ERROR and LOADING still carry the sample list so screens can show stale content beside the
     * error or spinner.
     */
    override fun getRecipeList(flyer: Flyer): Flow<DataState<List<RecipeListViewData>, Throwable>> {
        // Both buttons are ADD here, so every recipe shows as neither on the menu nor a favorite.
        val state = recipeListPreview(RecipeListViewData.ButtonState.ADD, RecipeListViewData.ButtonState.ADD)
        return when (previewState) {
            PreviewState.DATA -> flowOf(DataState.data(state))
            // The type arguments are spelled out because emptyList() alone gives the compiler
            // nothing to infer the element and error types from.
            PreviewState.EMPTY -> flowOf(DataState.data<List<RecipeListViewData>, Throwable>(emptyList()))
            // A bare Throwable has no message, so an error view shows only its generic text.
            PreviewState.ERROR -> flowOf(DataState.error(Throwable(), state))
            PreviewState.LOADING -> flowOf(DataState.pending(state))
        }
    }

    /**
     * Left empty on purpose: the preview flows are fixed, so there is nothing to reload.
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

    /**
     * Same one-shot pattern as getRecipeList, but the favorite button is REMOVE since every item
     * is treated as already a favorite.
     */
    override fun getFavorites(): Flow<DataState<List<RecipeListViewData>, Throwable>> {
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

    /**
     * Menu entries use REMOVE for the menu button because they are already on the menu, while the
     * favorite button stays ADD.
     */
    override suspend fun getMyMenu(flyer: FlyerViewData): Flow<DataState<List<RecipeListViewData>, Throwable>> {
        val state = recipeListPreview(RecipeListViewData.ButtonState.REMOVE, RecipeListViewData.ButtonState.ADD)
        return when (previewState) {
            PreviewState.DATA -> flowOf(DataState.data(state))
            PreviewState.EMPTY -> flowOf(DataState.data<List<RecipeListViewData>, Throwable>(emptyList()))
            PreviewState.ERROR -> flowOf(DataState.error(Throwable(), state))
            PreviewState.LOADING -> flowOf(DataState.pending(state))
        }
    }

    override fun refreshMenu(flyer: FlyerViewData) {

    }

    /**
     * Sample data is exposed here so previews and tests can build recipe lists without going
     * through a flow.
     */
    companion object {
        /**
         * Same first two recipes as recipeListPreview but with no ingredients, for layouts that
         * handle an empty ingredient list.
         */
        fun someRecipeWithoutIngredient(
            menuState: RecipeListViewData.ButtonState = RecipeListViewData.ButtonState.ADD,
            favoriteState: RecipeListViewData.ButtonState = RecipeListViewData.ButtonState.ADD,
        ): List<RecipeListViewData> =
            listOf(
                RecipeListViewData(
                    recipeId = 1,
                    image = null,
                    recipeName = "Wonton Soup",
                    prepTime = 15,
                    cookTime = 15,
                    totalTime = 0,
                    servings = 4,
                    food = "",
                    menuButtonState = menuState,
                    favoriteButtonState = favoriteState,
                    ingredients = emptyList(),
                    imageUrl = "",
                    views = 30,
                ),
                RecipeListViewData(
                    recipeId = 2,
                    image = null,
                    recipeName = "Chicken-Cauliflower",
                    prepTime = 15,
                    cookTime = 30,
                    totalTime = 0,
                    servings = 0,
                    food = "2 kilograms",
                    menuButtonState = menuState,
                    favoriteButtonState = favoriteState,
                    ingredients = emptyList(),
                    imageUrl = "",
                    views = 25,
                ),
            )

        /**
         * Five recipes with totalTime 0 throughout, while prepTime and cookTime vary, e.g. 60 + 45
         * for recipe 5. Recipe 2 has servings 0 and a non-empty food field, and recipe 5 has a
         * long name, giving the layouts some edge cases to render.
         */
        fun recipeListPreview(
            menuState: RecipeListViewData.ButtonState = RecipeListViewData.ButtonState.ADD,
            favoriteState: RecipeListViewData.ButtonState = RecipeListViewData.ButtonState.ADD,
        ): List<RecipeListViewData> =
            listOf(
                RecipeListViewData(
                    recipeId = 1,
                    image = null,
                    recipeName = "Wonton Soup",
                    prepTime = 15,
                    cookTime = 15,
                    totalTime = 0,
                    servings = 4,
                    food = "",
                    menuButtonState = menuState,
                    favoriteButtonState = favoriteState,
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
                    views = 30,
                ),
                RecipeListViewData(
                    recipeId = 2,
                    image = null,
                    recipeName = "Chicken-Cauliflower",
                    prepTime = 15,
                    cookTime = 30,
                    totalTime = 0,
                    servings = 0,
                    food = "2 kilograms",
                    menuButtonState = menuState,
                    favoriteButtonState = favoriteState,
                    ingredients =
                        listOf(
                            Ingredient.preview(plainText = "200 ml of water", id = 1),
                            Ingredient.preview(plainText = "1 tbs of olive virgin oil", id = 2),
                        ),
                    imageUrl = "",
                    views = 30,
                ),
                RecipeListViewData(
                    recipeId = 3,
                    image = null,
                    recipeName = "Asian Soup",
                    prepTime = 30,
                    cookTime = 30,
                    totalTime = 0,
                    servings = 4,
                    food = "",
                    menuButtonState = menuState,
                    favoriteButtonState = favoriteState,
                    ingredients =
                        listOf(
                            Ingredient.preview(plainText = "200 ml of water", id = 1),
                            Ingredient.preview(plainText = "1 tbs of olive virgin oil", id = 2),
                        ),
                    imageUrl = "",
                    views = 30,
                ),
                RecipeListViewData(
                    recipeId = 4,
                    image = null,
                    recipeName = "Kale and Blue Cheese Salad",
                    prepTime = 5,
                    cookTime = 10,
                    totalTime = 0,
                    servings = 2,
                    food = "",
                    menuButtonState = menuState,
                    favoriteButtonState = favoriteState,
                    ingredients =
                        listOf(
                            Ingredient.preview(plainText = "200 ml of water", id = 1),
                            Ingredient.preview(plainText = "1 tbs of olive virgin oil", id = 2),
                        ),
                    imageUrl = "",
                    views = 30,
                ),
                RecipeListViewData(
                    recipeId = 5,
                    image = null,
                    recipeName = "Chicken-Cauliflower Gratin with Kale and Blue Cheese",
                    prepTime = 60,
                    cookTime = 45,
                    totalTime = 0,
                    servings = 8,
                    food = "",
                    menuButtonState = menuState,
                    favoriteButtonState = favoriteState,
                    ingredients =
                        listOf(
                            Ingredient.preview(plainText = "200 ml of water", id = 1),
                            Ingredient.preview(plainText = "1 tbs of olive virgin oil", id = 2),
                        ),
                    imageUrl = "",
                    views = 30,
                ),
            )
    }
}
