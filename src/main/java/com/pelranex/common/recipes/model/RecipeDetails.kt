/*
 * Describes a recipe-detail JSON payload for kotlinx.serialization, where the outer object wraps a
 * single Details value and Details carries ingredients in groups of Ingredient. Almost every
 * property has a null or empty-list default, so keys absent from the payload are optional when
 * decoding. The exception is specialFeatures, a non-null list with no default, so a payload
 * without it fails to decode.
 */
package com.pelranex.common.recipes.model

import com.pelranex.common.domain.mealplanner.IngredientTypeCommon
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The wire key is "recipe", not the property name details, so the JSON nests all detail fields one
 * level down.
 */
@Serializable
data class RecipeDetails(
    @SerialName("recipe")
    val details: Details
) {
    /**
     * Nutrition and storage times are decoded as Double, while prepTime, cookTime, totalTime and
     * portions stay strings and are not parsed here. Any key left out falls back to null or an
     * empty list, except specialFeatures.
     */
    @Serializable
    data class Details(
        val preparationSteps: String? = null,
        val servingSuggestions: String? = null,
        val difficultyLevel: String? = null,
        val typeOfDish: String? = null,
        val wine: String? = null,
        val nutritionalServing: String? = null,
        val nutritionalPerServing: Double? = null,
        val calories: Double? = null,
        val protein: Double? = null,
        val fibers: Double? = null,
        val fibersPercent: Double? = null,
        val trans: Double? = null,
        val saturated: Double? = null,
        val saturatedPercent: Double? = null,
        val polyunsaturated: Double? = null,
        val omega3: Double? = null,
        val omega6: Double? = null,
        val monounsaturated: Double? = null,
        val cholesterol: Double? = null,
        val sodium: Double? = null,
        val sodiumPercent: Double? = null,
        val carbohydrates: Double? = null,
        val carbohydratesPercent: Double? = null,
        val sugars: Double? = null,
        val vitaminA: Double? = null,
        val vitaminC: Double? = null,
        val calcium: Double? = null,
        val iron: Double? = null,
        val fat: Double? = null,
        val fatPercentage: Double? = null,
        val freezeTime: Double? = null,
        val fridgeTime: Double? = null,
        val macerationTime: Double? = null,
        val mainKeyword: String? = null,
        val cookingSkills: List<CookingSkillsCommon> = emptyList(),
        val mealType: MealTypeCommon? = null,
        val pricePerServing: Double? = null,
        val flyerWeekDate: String? = null,
        val diet: List<DietCommon> = emptyList(),
        val proteinCategories: List<ProteinCategoryCommon> = emptyList(),
        val prepTimeCategories: List<PrepTimeCategoryCommon> = emptyList(),
        val relatedRecipes: List<RecipeSummary> = emptyList(),
        val productReferences: List<String> = emptyList(),
        val ingredientGroups: List<IngredientGroup> = emptyList(),
        val imageUrl: String? = null,
        val displayName: String? = null,
        val id: String? = null,
        val prepTime: String? = null,
        val cookTime: String? = null,
        val totalTime: String? = null,
        val portions: String? = null,
        val specialFeatures: List<RecipeSummarySpecialFeatures>
    )

    /**
     * The JSON key "description" fills ingredientDescription. ingredientType has no default, so
     * under default Json settings its key must be present even when its value is null.
     */
    @Serializable
    data class Ingredient(
        @SerialName("description")
        val ingredientDescription: String? = null,
        val keywords: String? = null,
        val categories: String? = null,
        val upc: String? = null,
        val rawSku: String? = null,
        val upcQuantity: Double? = null,
        val targetValue: String? = null,
        val orderNumber: String? = null,
        val ingredientType: IngredientTypeCommon?,
        val isInFlyer: Boolean = false,
        val imageUrl: String? = null,
        val price: String? = null
    )

    /**
     * A group whose payload omits "ingredients" decodes with an empty list rather than null.
     */
    @Serializable
    data class IngredientGroup(
        val title: String? = null,
        val id: String? = null,
        val ingredients: List<Ingredient> = emptyList()
    )
}
