/*
 * Exposes the shared recipe repository to Android callers as SCRATCH state-data observables, and
 * converts the shared recipe models into the app's overture objects and enums. Each bridge method
 * waits for the service locator publisher, switches to a new repository stream whenever a locator
 * is published, converts the payload of each data state with the toCore converters, and wraps the
 * result for SCRATCH observers. The converters nest: details call the summary-feature,
 * ingredient-group, ingredient and enum converters. Enum conversions match constants by name, so
 * each pair of enums must keep identical constant names.
 */
package com.pelranex.bridge

import com.dralanor.scratch.core.event.SCRATCHObservable
import com.dralanor.scratch.core.event.SCRATCHStateData
import com.dralanor.trikot.datasources.mapData
import com.dralanor.trikot.streams.reactive.switchMap
import com.pelranex.bootstrap.ServiceLocatorHolder
import com.pelranex.domain.mealplanner.MealPlannerPeriodCore
import com.pelranex.extensions.toStateDataObservable
import com.pelranex.model.overture.RecipeOverture
import com.pelranex.model.overture.RecipeSummaryOverture
import com.pelranex.util.toCommonType
import kotlinx.coroutines.reactive.asPublisher
import com.pelranex.common.domain.mealplanner.IngredientTypeCommon
import com.pelranex.common.recipes.model.CookingSkillsCommon
import com.pelranex.common.recipes.model.DietCommon
import com.pelranex.common.recipes.model.MealTypeCommon
import com.pelranex.common.recipes.model.PrepTimeCategoryCommon
import com.pelranex.common.recipes.model.ProteinCategoryCommon
import com.pelranex.common.recipes.model.RecipeDetails
import com.pelranex.common.recipes.model.RecipeSummary
import com.pelranex.common.recipes.model.RecipeSummarySpecialFeatures
import com.pelranex.model.mealplanner.recipe.CookingSkills
import com.pelranex.model.mealplanner.recipe.Diet
import com.pelranex.model.mealplanner.recipe.IngredientType
import com.pelranex.model.mealplanner.recipe.MealType
import com.pelranex.model.mealplanner.recipe.PrepTimeCategory
import com.pelranex.model.mealplanner.recipe.ProteinCategory
import com.pelranex.model.overture.RecipeOvertureImpl
import com.pelranex.model.overture.RecipeSummaryOvertureImpl

/**
 * Holds no state: every call builds a new observable chain from the shared locator publisher.
 */
class AndroidRecipeRepositoryBackBridge: RecipeRepositoryBackBridge {

    override fun getWeeklyMenu(): SCRATCHObservable<SCRATCHStateData<List<RecipeSummaryOverture>>> {
        // With switchMap, a newly published locator drops the stream from the previous repository
        // and subscribes to the new one. asPublisher adapts the repository's coroutine stream to
        // the reactive chain.
        return ServiceLocatorHolder.serviceLocatorPublisher.switchMap { it.recipeRepository.getWeeklyMenu().asPublisher() }
            .mapData { it.map { it.toCore() } }
            .toStateDataObservable()
    }

    override fun getRecipesOfTheWeek(): SCRATCHObservable<SCRATCHStateData<List<RecipeSummaryOverture>>> {
        return ServiceLocatorHolder.serviceLocatorPublisher.switchMap { it.recipeRepository.getRecipesOfTheWeek().asPublisher() }
            .mapData { it.map { it.toCore() } }
            .toStateDataObservable()
    }

    override fun getRecipeDetails(recipeId: String): SCRATCHObservable<SCRATCHStateData<RecipeOverture>> {
        // recipeId is captured by the lambda, so every new locator queries the same recipe again.
        return ServiceLocatorHolder.serviceLocatorPublisher.switchMap { it.recipeRepository.getRecipeDetails(recipeId).asPublisher() }
            .mapData { it.toCore() }
            .toStateDataObservable()
    }

    override fun getRecipesForMealPlanner(period: MealPlannerPeriodCore): SCRATCHObservable<SCRATCHStateData<List<RecipeOverture.Detail>>> {
        // The period is converted to the common type inside the lambda, so the conversion runs
        // again for each locator.
        return ServiceLocatorHolder.serviceLocatorPublisher.switchMap { it.recipeRepository.getRecipesForMealPlanner(period.toCommonType()).asPublisher() }
            .mapData { it.map { it.toCore() } }
            .toStateDataObservable()
    }
}

/**
 * Copies summary fields one to one into the builder. Special features are converted element by
 * element in their original order, and an empty list stays empty.
 */
fun RecipeSummary.toCore(): RecipeSummaryOverture =
    RecipeSummaryOvertureImpl.builder()
        .imageUrl(imageUrl)
        .displayName(displayName)
        .id(id)
        .prepTime(prepTime)
        .cookTime(cookTime)
        .totalTime(totalTime)
        .portions(portions)
        .recipeUrl(recipeUrl)
        .specialFeatures(specialFeatures.map { it.toCore() })
        .build()

fun RecipeSummarySpecialFeatures.toCore(): RecipeSummaryOverture.SpecialFeatures =
    RecipeSummaryOvertureImpl.SpecialFeaturesImpl.builder().imageUrl(imageUrl).displayName(displayName).build()

/**
 * Only the nested details are converted. The wrapper sets no other fields.
 */
fun RecipeDetails.toCore(): RecipeOverture =
    RecipeOvertureImpl.builder().detail(details.toCore()).build()

/**
 * The nullable meal type goes through ?., so a missing value stays null instead of reaching the
 * enum lookup. Every list is converted element by element. The summary fields are set on the same
 * builder after the detail fields.
 */
fun RecipeDetails.Details.toCore(): RecipeOverture.Detail =
    RecipeOvertureImpl.DetailImpl.builder().preparationSteps(preparationSteps).servingSuggestions(servingSuggestions).difficultyLevel(difficultyLevel).typeOfDish(typeOfDish).wine(wine).nutritionalServing(nutritionalServing).nutritionalPerServing(nutritionalPerServing).calories(calories).protein(protein).fibers(fibers).fibersPercent(fibersPercent).trans(trans).saturated(saturated).saturatedPercent(saturatedPercent).polyunsaturated(polyunsaturated).omega3(omega3).omega6(omega6).monounsaturated(monounsaturated).cholesterol(cholesterol).sodium(sodium).sodiumPercent(sodiumPercent).carbohydrates(carbohydrates).carbohydratesPercent(carbohydratesPercent).sugars(sugars).vitaminA(vitaminA).vitaminC(vitaminC).calcium(calcium).iron(iron).fat(fat).fatPercentage(fatPercentage).freezeTime(freezeTime).fridgeTime(fridgeTime).macerationTime(macerationTime).mainKeyword(mainKeyword).cookingSkills(cookingSkills.map { it.toCore() }).mealType(mealType?.toCore()).pricePerServing(pricePerServing).flyerWeekDate(flyerWeekDate).diet(diet.map { it.toCore() }).proteinCategories(proteinCategories.map { it.toCore() }).prepTimeCategories(prepTimeCategories.map { it.toCore() }).relatedRecipes(relatedRecipes.map { it.toCore() }).productReferences(productReferences).ingredientGroups(ingredientGroups.map { it.toCore() }).imageUrl(imageUrl)
        .displayName(displayName)
        .id(id)
        .prepTime(prepTime)
        .cookTime(cookTime)
        .totalTime(totalTime)
        .portions(portions).specialFeatures(specialFeatures.map { it.toCore() }).build()

/**
 * valueOf throws IllegalArgumentException when the name has no match. For example, a constant that
 * exists only in PrepTimeCategoryCommon would make this throw while the stream is being mapped.
 */
fun PrepTimeCategoryCommon.toCore(): PrepTimeCategory = PrepTimeCategory.valueOf(name)

fun RecipeDetails.IngredientGroup.toCore(): RecipeOverture.IngredientGroup =
    RecipeOvertureImpl.IngredientGroupImpl.builder().title(title).id(id).ingredients(ingredients.map { it.toCore() }).build()

/**
 * Ingredient fields are copied as they are. Only ingredientType is converted, and a null
 * ingredientType stays null.
 */
fun RecipeDetails.Ingredient.toCore(): RecipeOverture.Ingredient =
    RecipeOvertureImpl.IngredientImpl.builder().ingredientDescription(ingredientDescription).keywords(keywords)
        .categories(categories)
        .upc(upc)
        .rawSku(rawSku)
        .upcQuantity(upcQuantity)
        .targetValue(targetValue)
        .orderNumber(orderNumber)
        .ingredientType(ingredientType?.toCore())
        .isInFlyer(isInFlyer)
        .imageUrl(imageUrl)
        .price(price).build()

/**
 * The enum converters below use the same name lookup and throw on names that exist only on the
 * common side.
 */
fun IngredientTypeCommon.toCore(): IngredientType = IngredientType.valueOf(name)

fun ProteinCategoryCommon.toCore(): ProteinCategory = ProteinCategory.valueOf(name)

fun DietCommon.toCore(): Diet = Diet.valueOf(name)

fun MealTypeCommon.toCore(): MealType = MealType.valueOf(name)

fun CookingSkillsCommon.toCore(): CookingSkills = CookingSkills.valueOf(name)

/**
 * This is the only converter that goes from the app enum back to the common enum. It throws if
 * DietCommon lacks the name.
 */
fun Diet.toCommon(): DietCommon = DietCommon.valueOf(name)
