/*
 * Describes, as static property descriptors, the fields of a recipe model tree: a recipe holds one
 * detail, the detail holds ingredient groups, and each group holds ingredients. There is one meta
 * class per level, each wrapping the matching RecipeOvertureImpl type. Every descriptor pairs a
 * property name, given twice, with its setter method name and value class. Each meta class gathers
 * its descriptors into a static unmodifiable list. Its constructor hands that list, the wrapped
 * value and the mutable and registered flags to SCRATCHBaseModelMeta. Static fields initialize top
 * to bottom, so each list must stay below the descriptors it names, or it would capture nulls.
 */
package com.pelranex.model.overture;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.pelranex.model.mealplanner.recipe.CookingSkills;
import com.pelranex.model.mealplanner.recipe.Diet;
import com.pelranex.model.mealplanner.recipe.IngredientType;
import com.pelranex.model.mealplanner.recipe.MealType;
import com.pelranex.model.mealplanner.recipe.PrepTimeCategory;
import com.pelranex.model.mealplanner.recipe.ProteinCategory;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Meta for the top-level recipe object; its only described property is the detail, whose own
 * fields are described by DetailMeta.
 */
public class RecipeOvertureMeta extends SCRATCHBaseModelMeta<RecipeOvertureImpl> {

  /**
   * Declares its value class as the RecipeOverture.Detail interface rather than the DetailImpl
   * type that DetailMeta wraps.
   */
  public static final SCRATCHModelProperty<RecipeOverture.Detail> detail = new SCRATCHModelProperty<>(
    "detail", "detail",
    "setDetail", RecipeOverture.Detail.class);

  /**
   * Arrays.asList gives a fixed-size view and unmodifiableList wraps it, so nothing can be added
   * to or removed from the list handed to the superclass; a descriptor not placed here is not
   * among the properties passed on.
   */
  public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
    detail));

  /**
   * Passes the wrapped recipe, the two flags and the static propertyFields list upward; every
   * RecipeOvertureMeta shares that same list instance.
   */
  public RecipeOvertureMeta(RecipeOvertureImpl wrappedValue, boolean mutable, boolean registered) {
    super(wrappedValue, mutable, registered, propertyFields);
  }

  /**
   * Describes the recipe detail: free-text fields, nutrition and timing numbers, enum-typed
   * categories, nested lists of related recipes and ingredient groups, and, at the end, fields
   * named after the RecipeSummaryOverture accessors.
   */
  public static class DetailMeta extends SCRATCHBaseModelMeta<RecipeOvertureImpl.DetailImpl> {

    public static final SCRATCHModelProperty<String> preparationSteps = new SCRATCHModelProperty<>(
      "preparationSteps", "preparationSteps",
      "setPreparationSteps", String.class);

    public static final SCRATCHModelProperty<String> servingSuggestions = new SCRATCHModelProperty<>(
      "servingSuggestions", "servingSuggestions",
      "setServingSuggestions", String.class);

    public static final SCRATCHModelProperty<String> difficultyLevel = new SCRATCHModelProperty<>(
      "difficultyLevel", "difficultyLevel",
      "setDifficultyLevel", String.class);

    public static final SCRATCHModelProperty<String> typeOfDish = new SCRATCHModelProperty<>(
      "typeOfDish", "typeOfDish",
      "setTypeOfDish", String.class);

    public static final SCRATCHModelProperty<String> wine = new SCRATCHModelProperty<>(
      "wine", "wine",
      "setWine", String.class);

    public static final SCRATCHModelProperty<String> nutritionalServing = new SCRATCHModelProperty<>(
      "nutritionalServing", "nutritionalServing",
      "setNutritionalServing", String.class);

    /**
     * Numeric nutrition values here and below declare the boxed Double class as their value class,
     * matching the Double type argument.
     */
    public static final SCRATCHModelProperty<Double> nutritionalPerServing = new SCRATCHModelProperty<>(
      "nutritionalPerServing", "nutritionalPerServing",
      "setNutritionalPerServing", Double.class);

    public static final SCRATCHModelProperty<Double> calories = new SCRATCHModelProperty<>(
      "calories", "calories",
      "setCalories", Double.class);

    public static final SCRATCHModelProperty<Double> protein = new SCRATCHModelProperty<>(
      "protein", "protein",
      "setProtein", Double.class);

    public static final SCRATCHModelProperty<Double> fibers = new SCRATCHModelProperty<>(
      "fibers", "fibers",
      "setFibers", Double.class);

    public static final SCRATCHModelProperty<Double> fibersPercent = new SCRATCHModelProperty<>(
      "fibersPercent", "fibersPercent",
      "setFibersPercent", Double.class);

    public static final SCRATCHModelProperty<Double> trans = new SCRATCHModelProperty<>(
      "trans", "trans",
      "setTrans", Double.class);

    public static final SCRATCHModelProperty<Double> saturated = new SCRATCHModelProperty<>(
      "saturated", "saturated",
      "setSaturated", Double.class);

    public static final SCRATCHModelProperty<Double> saturatedPercent = new SCRATCHModelProperty<>(
      "saturatedPercent", "saturatedPercent",
      "setSaturatedPercent", Double.class);

    public static final SCRATCHModelProperty<Double> polyunsaturated = new SCRATCHModelProperty<>(
      "polyunsaturated", "polyunsaturated",
      "setPolyunsaturated", Double.class);

    public static final SCRATCHModelProperty<Double> omega3 = new SCRATCHModelProperty<>(
      "omega3", "omega3",
      "setOmega3", Double.class);

    public static final SCRATCHModelProperty<Double> omega6 = new SCRATCHModelProperty<>(
      "omega6", "omega6",
      "setOmega6", Double.class);

    public static final SCRATCHModelProperty<Double> monounsaturated = new SCRATCHModelProperty<>(
      "monounsaturated", "monounsaturated",
      "setMonounsaturated", Double.class);

    public static final SCRATCHModelProperty<Double> cholesterol = new SCRATCHModelProperty<>(
      "cholesterol", "cholesterol",
      "setCholesterol", Double.class);

    public static final SCRATCHModelProperty<Double> sodium = new SCRATCHModelProperty<>(
      "sodium", "sodium",
      "setSodium", Double.class);

    public static final SCRATCHModelProperty<Double> sodiumPercent = new SCRATCHModelProperty<>(
      "sodiumPercent", "sodiumPercent",
      "setSodiumPercent", Double.class);

    public static final SCRATCHModelProperty<Double> carbohydrates = new SCRATCHModelProperty<>(
      "carbohydrates", "carbohydrates",
      "setCarbohydrates", Double.class);

    public static final SCRATCHModelProperty<Double> carbohydratesPercent = new SCRATCHModelProperty<>(
      "carbohydratesPercent", "carbohydratesPercent",
      "setCarbohydratesPercent", Double.class);

    public static final SCRATCHModelProperty<Double> sugars = new SCRATCHModelProperty<>(
      "sugars", "sugars",
      "setSugars", Double.class);

    public static final SCRATCHModelProperty<Double> vitaminA = new SCRATCHModelProperty<>(
      "vitaminA", "vitaminA",
      "setVitaminA", Double.class);

    public static final SCRATCHModelProperty<Double> vitaminC = new SCRATCHModelProperty<>(
      "vitaminC", "vitaminC",
      "setVitaminC", Double.class);

    public static final SCRATCHModelProperty<Double> calcium = new SCRATCHModelProperty<>(
      "calcium", "calcium",
      "setCalcium", Double.class);

    public static final SCRATCHModelProperty<Double> iron = new SCRATCHModelProperty<>(
      "iron", "iron",
      "setIron", Double.class);

    public static final SCRATCHModelProperty<Double> fat = new SCRATCHModelProperty<>(
      "fat", "fat",
      "setFat", Double.class);

    public static final SCRATCHModelProperty<Double> fatPercentage = new SCRATCHModelProperty<>(
      "fatPercentage", "fatPercentage",
      "setFatPercentage", Double.class);

    /**
     * The freeze, fridge and maceration times are Double, while prepTime, cookTime and totalTime
     * further down are String, so the two groups of times carry different value classes and cannot
     * be handled as one type.
     */
    public static final SCRATCHModelProperty<Double> freezeTime = new SCRATCHModelProperty<>(
      "freezeTime", "freezeTime",
      "setFreezeTime", Double.class);

    public static final SCRATCHModelProperty<Double> fridgeTime = new SCRATCHModelProperty<>(
      "fridgeTime", "fridgeTime",
      "setFridgeTime", Double.class);

    public static final SCRATCHModelProperty<Double> macerationTime = new SCRATCHModelProperty<>(
      "macerationTime", "macerationTime",
      "setMacerationTime", Double.class);

    public static final SCRATCHModelProperty<String> mainKeyword = new SCRATCHModelProperty<>(
      "mainKeyword", "mainKeyword",
      "setMainKeyword", String.class);

    /**
     * A class literal cannot carry a type argument, so every List-valued descriptor passes the raw
     * List.class; the element type, here CookingSkills, exists only in the generic declaration and
     * is erased at runtime.
     */
    public static final SCRATCHModelProperty<List<CookingSkills>> cookingSkills = new SCRATCHModelProperty<>(
      "cookingSkills", "cookingSkills",
      "setCookingSkills", List.class);

    public static final SCRATCHModelProperty<MealType> mealType = new SCRATCHModelProperty<>(
      "mealType", "mealType",
      "setMealType", MealType.class);

    public static final SCRATCHModelProperty<Double> pricePerServing = new SCRATCHModelProperty<>(
      "pricePerServing", "pricePerServing",
      "setPricePerServing", Double.class);

    public static final SCRATCHModelProperty<String> flyerWeekDate = new SCRATCHModelProperty<>(
      "flyerWeekDate", "flyerWeekDate",
      "setFlyerWeekDate", String.class);

    public static final SCRATCHModelProperty<List<Diet>> diet = new SCRATCHModelProperty<>(
      "diet", "diet",
      "setDiet", List.class);

    public static final SCRATCHModelProperty<List<ProteinCategory>> proteinCategories = new SCRATCHModelProperty<>(
      "proteinCategories", "proteinCategories",
      "setProteinCategories", List.class);

    public static final SCRATCHModelProperty<List<PrepTimeCategory>> prepTimeCategories = new SCRATCHModelProperty<>(
      "prepTimeCategories", "prepTimeCategories",
      "setPrepTimeCategories", List.class);

    /**
     * Holds summaries of other recipes as RecipeSummaryOverture values rather than full recipe
     * details.
     */
    public static final SCRATCHModelProperty<List<RecipeSummaryOverture>> relatedRecipes = new SCRATCHModelProperty<>(
      "relatedRecipes", "relatedRecipes",
      "setRelatedRecipes", List.class);

    public static final SCRATCHModelProperty<List<String>> productReferences = new SCRATCHModelProperty<>(
      "productReferences", "productReferences",
      "setProductReferences", List.class);

    /**
     * Links the detail to the next level down: each element is an IngredientGroup, whose fields
     * IngredientGroupMeta describes.
     */
    public static final SCRATCHModelProperty<List<RecipeOverture.IngredientGroup>> ingredientGroups = new SCRATCHModelProperty<>(
      "ingredientGroups", "ingredientGroups",
      "setIngredientGroups", List.class);

    //from RecipeSummaryOverture
    public static final SCRATCHModelProperty<String> imageUrl = new SCRATCHModelProperty<>(
      "imageUrl", "imageUrl",
      "setImageUrl", String.class);

    public static final SCRATCHModelProperty<String> displayName = new SCRATCHModelProperty<>(
      "displayName", "displayName",
      "setDisplayName", String.class);

    /**
     * This id is a separate static field from IngredientGroupMeta.id, and imageUrl above is
     * likewise separate from IngredientMeta.imageUrl; code outside the nested class must qualify
     * the name to reach the right one.
     */
    public static final SCRATCHModelProperty<String> id = new SCRATCHModelProperty<>(
      "id", "id",
      "setId", String.class);

    /**
     * Times from the summary side are plain strings, so the descriptor fixes no numeric unit or
     * format for them.
     */
    public static final SCRATCHModelProperty<String> prepTime = new SCRATCHModelProperty<>(
      "prepTime", "prepTime",
      "setPrepTime", String.class);

    public static final SCRATCHModelProperty<String> cookTime = new SCRATCHModelProperty<>(
      "cookTime", "cookTime",
      "setCookTime", String.class);

    public static final SCRATCHModelProperty<String> totalTime = new SCRATCHModelProperty<>(
      "totalTime", "totalTime",
      "setTotalTime", String.class);

    public static final SCRATCHModelProperty<String> portions = new SCRATCHModelProperty<>(
      "portions", "portions",
      "setPortions", String.class);

    /**
     * The element type is the nested SpecialFeatures interface, which carries only an image URL
     * and a display name.
     */
    public static final SCRATCHModelProperty<List<RecipeSummaryOverture.SpecialFeatures>> specialFeatures = new SCRATCHModelProperty<>(
      "specialFeatures", "specialFeatures",
      "setSpecialFeatures", List.class);

    /**
     * Lists every descriptor declared above in declaration order, ending with the summary-named
     * ones; this is the order handed to the superclass. A new descriptor must be added both as a
     * field and here, or it is not passed on.
     */
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
      preparationSteps,
      servingSuggestions,
      difficultyLevel,
      typeOfDish,
      wine,
      nutritionalServing,
      nutritionalPerServing,
      calories,
      protein,
      fibers,
      fibersPercent,
      trans,
      saturated,
      saturatedPercent,
      polyunsaturated,
      omega3,
      omega6,
      monounsaturated,
      cholesterol,
      sodium,
      sodiumPercent,
      carbohydrates,
      carbohydratesPercent,
      sugars,
      vitaminA,
      vitaminC,
      calcium,
      iron,
      fat,
      fatPercentage,
      freezeTime,
      fridgeTime,
      macerationTime,
      mainKeyword,
      cookingSkills,
      mealType,
      pricePerServing,
      flyerWeekDate,
      diet,
      proteinCategories,
      prepTimeCategories,
      relatedRecipes,
      productReferences,
      ingredientGroups,
      //begin from RecipeSummaryOverture
      imageUrl,
      displayName,
      id,
      prepTime,
      cookTime,
      totalTime,
      portions,
      specialFeatures
    ));

    /**
     * Same pattern as the outer constructor: the wrapped DetailImpl, the flags and the detail list
     * go to the superclass unchanged.
     */
    public DetailMeta(RecipeOvertureImpl.DetailImpl wrappedValue, boolean mutable, boolean registered) {
      super(wrappedValue, mutable, registered, propertyFields);
    }

  }

  /**
   * Describes a single ingredient: its description, keyword and category text, product codes and
   * quantity, target and order strings, an IngredientType, a flyer flag, an image URL and a price.
   */
  public static class IngredientMeta extends SCRATCHBaseModelMeta<RecipeOvertureImpl.IngredientImpl> {

    public static final SCRATCHModelProperty<String> ingredientDescription = new SCRATCHModelProperty<>(
      "ingredientDescription", "ingredientDescription",
      "setIngredientDescription", String.class);

    public static final SCRATCHModelProperty<String> keywords = new SCRATCHModelProperty<>(
      "keywords", "keywords",
      "setKeywords", String.class);

    public static final SCRATCHModelProperty<String> categories = new SCRATCHModelProperty<>(
      "categories", "categories",
      "setCategories", String.class);

    public static final SCRATCHModelProperty<String> upc = new SCRATCHModelProperty<>(
      "upc", "upc",
      "setUpc", String.class);

    public static final SCRATCHModelProperty<String> rawSku = new SCRATCHModelProperty<>(
      "rawSku", "rawSku",
      "setRawSku", String.class);

    /**
     * upcQuantity is the only numeric property of an ingredient; price and orderNumber are
     * String-valued.
     */
    public static final SCRATCHModelProperty<Double> upcQuantity = new SCRATCHModelProperty<>(
      "upcQuantity", "upcQuantity",
      "setUpcQuantity", Double.class);

    public static final SCRATCHModelProperty<String> targetValue = new SCRATCHModelProperty<>(
      "targetValue", "targetValue",
      "setTargetValue", String.class);

    public static final SCRATCHModelProperty<String> orderNumber = new SCRATCHModelProperty<>(
      "orderNumber", "orderNumber",
      "setOrderNumber", String.class);

    public static final SCRATCHModelProperty<IngredientType> ingredientType = new SCRATCHModelProperty<>(
      "ingredientType", "ingredientType",
      "setIngredientType", IngredientType.class);

    /**
     * The setter name keeps the is prefix of the property, giving setIsInFlyer rather than
     * setInFlyer.
     */
    public static final SCRATCHModelProperty<Boolean> isInFlyer = new SCRATCHModelProperty<>(
      "isInFlyer", "isInFlyer",
      "setIsInFlyer", Boolean.class);

    public static final SCRATCHModelProperty<String> imageUrl = new SCRATCHModelProperty<>(
      "imageUrl", "imageUrl",
      "setImageUrl", String.class);

    public static final SCRATCHModelProperty<String> price = new SCRATCHModelProperty<>(
      "price", "price",
      "setPrice", String.class);

    /**
     * Twelve entries, one per descriptor above and in the same order.
     */
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
      ingredientDescription,
      keywords,
      categories,
      upc,
      rawSku,
      upcQuantity,
      targetValue,
      orderNumber,
      ingredientType,
      isInFlyer,
      imageUrl,
      price
    ));

    /**
     * Wraps one IngredientImpl; the IngredientMeta list is shared by all instances.
     */
    public IngredientMeta(RecipeOvertureImpl.IngredientImpl wrappedValue, boolean mutable, boolean registered) {
      super(wrappedValue, mutable, registered, propertyFields);
    }

  }

  /**
   * Describes an ingredient group: a title, an id and the list of ingredients it contains, linking
   * DetailMeta.ingredientGroups to IngredientMeta.
   */
  public static class IngredientGroupMeta extends SCRATCHBaseModelMeta<RecipeOvertureImpl.IngredientGroupImpl> {

    public static final SCRATCHModelProperty<String> title = new SCRATCHModelProperty<>(
      "title", "title",
      "setTitle", String.class);

    public static final SCRATCHModelProperty<String> id = new SCRATCHModelProperty<>(
      "id", "id",
      "setId", String.class);

    /**
     * Raw List.class again; the element type RecipeOverture.Ingredient is the interface whose
     * fields IngredientMeta describes.
     */
    public static final SCRATCHModelProperty<List<RecipeOverture.Ingredient>> ingredients = new SCRATCHModelProperty<>(
      "ingredients", "ingredients",
      "setIngredients", List.class);

    /**
     * Title, id and ingredients, the three descriptors of this class.
     */
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
      title,
      id,
      ingredients));

    /**
     * Hands the wrapped group, the flags and this class's three-entry list to the superclass.
     */
    public IngredientGroupMeta(RecipeOvertureImpl.IngredientGroupImpl wrappedValue, boolean mutable, boolean registered) {
      super(wrappedValue, mutable, registered, propertyFields);
    }

  }

}
