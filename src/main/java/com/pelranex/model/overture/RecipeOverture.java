/*
 * Read-only interfaces describing a recipe as a tree. RecipeOverture exposes one Detail. Detail
 * holds scalar nutrition, price and timing values, enum-typed classifications, related recipe
 * summaries and a list of IngredientGroup, each of which holds its Ingredients. Every interface
 * extends Serializable, so implementations and the values they return need to be serializable for
 * Java serialization to work.
 */
package com.pelranex.model.overture;

import com.pelranex.model.mealplanner.recipe.CookingSkills;
import com.pelranex.model.mealplanner.recipe.Diet;
import com.pelranex.model.mealplanner.recipe.IngredientType;
import com.pelranex.model.mealplanner.recipe.MealType;
import com.pelranex.model.mealplanner.recipe.PrepTimeCategory;
import com.pelranex.model.mealplanner.recipe.ProteinCategory;

import java.io.Serializable;
import java.util.List;

import javax.annotation.Nullable;

public interface RecipeOverture extends Serializable {
    /**
     * Holds the full recipe description. Absolute nutrient amounts sit beside separate percentage
     * fields. prepTime, cookTime and totalTime are Strings, while fridgeTime, freezeTime and
     * macerationTime are Doubles.
     */
    interface Detail extends Serializable {
        String id();

        String flyerWeekDate();

        String typeOfDish();

        String portions();

        Double pricePerServing();

        MealType mealType();

        Double fat();

        Double fatPercentage();

        List<PrepTimeCategory> prepTimeCategories();

        List<Diet> diet();

        List<CookingSkills> cookingSkills();

        List<ProteinCategory> proteinCategories();

        List<RecipeSummaryOverture.SpecialFeatures> specialFeatures();

        Double saturated();

        Double trans();

        Double monounsaturated();

        Double polyunsaturated();

        Double carbohydrates();

        Double fibers();

        Double sugars();

        Double protein();

        Double sodium();

        Double cholesterol();

        Double vitaminA();

        Double vitaminC();

        Double calcium();

        Double iron();

        Double omega3();

        Double omega6();

        Double calories();

        Double carbohydratesPercent();

        Double fibersPercent();

        Double saturatedPercent();

        Double sodiumPercent();

        String preparationSteps();

        String nutritionalServing();

        Double nutritionalPerServing();

        String wine();

        String mainKeyword();

        List<IngredientGroup> ingredientGroups();

        String servingSuggestions();

        String prepTime();

        String cookTime();

        String totalTime();

        Double fridgeTime();

        Double freezeTime();

        Double macerationTime();

        String difficultyLevel();

        List<RecipeSummaryOverture> relatedRecipes();

        String imageUrl();

        String displayName();

        List<String> productReferences();
    }

    /**
     * A titled group of ingredients within a recipe, with its own id.
     */
    interface IngredientGroup extends Serializable {
        String id();

        String title();

        List<Ingredient> ingredients();
    }

    /**
     * One ingredient line, with product data such as rawSku, upc, upcQuantity and isInFlyer.
     */
    interface Ingredient extends Serializable {
        String orderNumber();

        IngredientType ingredientType();

        String keywords();

        String targetValue();

        @Nullable
        String price();

        String imageUrl();

        String rawSku();

        Boolean isInFlyer();

        String upc();

        Double upcQuantity();

        String ingredientDescription();

        String categories();
    }

    /**
     * The single entry point into the recipe's details.
     */
    Detail detail();
}
