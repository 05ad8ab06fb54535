/*
 * Tests three meal-planner rules. It checks how pantry-screen navigation data is read from route
 * parameters and survives a JSON round trip, how ingredient types are decoded from their wire
 * strings, and how a home cell counts flyer ingredients and picks its thumbnail. Route parameters
 * arrive as a string map, with enum values given by name. The home-cell test sets its own i18N
 * string so that the formatted count and its bold range can be checked exactly.
 */
package com.pelranex.common.mealplanner

import com.pelranex.common.domain.mealplanner.IngredientTypeCommon
import com.pelranex.common.domain.mealplanner.MealPlannerPeriod
import com.pelranex.common.mealplanner.model.PantryItemsSource
import com.pelranex.common.mealplanner.model.TransferDestination
import com.pelranex.common.mealplanner.pantryitems.viewmodel.MealPlannerPantryItemsNavigationData
import com.pelranex.common.mealplanner.usecase.MealPlannerHomeCellViewData
import com.pelranex.common.recipes.model.RecipeDetails
import com.pelranex.common.viewmodels.common.content.TextAttribute
import com.pelranex.common.viewmodels.common.content.TextAttributeType
import com.pelranex.common.viewmodels.mealPlanner.home.recipes.RecipeListType
import com.pelranex.common.viewmodels.mealPlanner.home.recipes.RecipeListTypeAvailability
import com.pelranex.common.viewmodels.mealPlanner.home.viewdata.IngredientGroupViewData
import com.pelranex.common.viewmodels.mealPlanner.home.viewdata.IngredientViewData
import com.pelranex.common.viewmodels.mealPlanner.home.viewdata.RecipeViewData
import com.dralanor.trikot.kword.DefaultI18N
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class MealPlannerRulesTest {

    @Test
    fun pantryRouteParamsPreferThePeriodAndSurviveTheJsonRoundTrip() {
        // Given both a period and a recipe id, the source resolves to the period.
        val data = MealPlannerPantryItemsNavigationData.fromRouteParams(
            mapOf("period" to "NEXT", "recipeId" to "r1", "resultKey" to "k", "transferDestination" to "CART")
        )
        assertEquals(PantryItemsSource.Period(MealPlannerPeriod.NEXT), data.source.toPantryItemsSource())
        assertEquals(TransferDestination.CART, data.transferDestination)
        // Encoding to JSON and back gives an equal object, so nothing the screen needs is lost in
        // the route.
        assertEquals(data, MealPlannerPantryItemsNavigationData.fromJson(data.toJson()))

        // Without a period the recipe id becomes the source, and a missing result key defaults to
        // an empty string.
        val byRecipe = MealPlannerPantryItemsNavigationData.fromRouteParams(
            mapOf("recipeId" to "r1", "transferDestination" to "SHOPPING_LIST")
        )
        assertEquals(PantryItemsSource.RecipeId("r1"), byRecipe.source.toPantryItemsSource())
        assertEquals("", byRecipe.resultKey)
    }

    @Test
    fun ingredientTypesAreReadFromTheirWireKeys() {
        // Unknown keys are ignored, so the JSON needs only the fields under test.
        val json = Json { ignoreUnknownKeys = true }
        fun ingredient(type: String) =
            json.decodeFromString(RecipeDetails.Ingredient.serializer(), """{"upc":"u","ingredientType":$type}""")
        assertEquals(IngredientTypeCommon.COMMON_PANTRY_ITEM, ingredient("\"Common Pantry Item\"").ingredientType)
        // An empty string maps to NONE while a JSON null leaves the type null, so the two cases
        // stay apart.
        assertEquals(IngredientTypeCommon.NONE, ingredient("\"\"").ingredientType)
        assertEquals(null, ingredient("null").ingredientType)
    }

    @Test
    fun homeCellCountsFlyerItemsOfEveryGroupAndFallsBackForItsThumbnail() {
        // The second argument tells whether the ingredient is in the flyer.
        fun ingredient(inFlyer: Boolean) = IngredientViewData("d", inFlyer, "s", IngredientTypeCommon.NONE, "i")
        val recipe = RecipeViewData("recipe.png", listOf(
            IngredientGroupViewData(listOf(ingredient(true), ingredient(false))),
            IngredientGroupViewData(listOf(ingredient(true))),
        ))
        val i18N = DefaultI18N().apply {
            changeLocaleStrings(mapOf("meal_planner_home_number_of_flyer_items" to "with {{flyer_count}} flyer items"))
        }
        fun cell(recipes: List<RecipeViewData>) = MealPlannerHomeCellViewData(
            RecipeListTypeAvailability(RecipeListType.CURRENT), MealPlannerPeriod.CURRENT, "May 6", recipes,
            fallbackRecipes = listOf(RecipeViewData("first.png", emptyList()), RecipeViewData("last.png", emptyList()))
        )

        // Flyer ingredients are summed across all groups: one in the first group and one in the
        // second give 2, and the count starts at index 5, right after "with ".
        val flyerCount = cell(listOf(recipe)).flyerCount(i18N)!!
        assertEquals("with 2 flyer items", flyerCount.text)
        // The bold runs from the count to the end of the text.
        assertEquals(listOf(TextAttribute(5 until flyerCount.text.length, TextAttributeType.BOLD)), flyerCount.attributes)
        // A cell that has recipes takes its thumbnail from its recipe, not from the fallbacks.
        assertEquals("recipe.png", cell(listOf(recipe)).imageDescriptor.url)

        val empty = cell(emptyList())
        // With no recipes the count is zero, which gives null when asked to; the thumbnail then
        // comes from the last fallback recipe, not the first.
        assertNull(empty.flyerCount(i18N, shouldReturnNullOnZero = true))
        assertEquals("last.png", empty.imageDescriptor.url)
    }
}
