/*
 * Lists the six observable properties of the nutritional-facts view model as PropertyField keys,
 * which RecipeNutritionalFactsViewModelBase uses for every getter, setter and transaction put.
 * Each key records the property name, its getter and setter names, and its value class. The fixed
 * field list is handed to the base meta together with the model instance and its editable and
 * validation flags.
 */
package com.pelranex.viewmodel.recipe.nutritionalfacts;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RecipeNutritionalFactsViewModelMeta extends SCRATCHBaseModelMeta<RecipeNutritionalFactsViewModelBase> {
    public static final PropertyField<LabelViewModel> amountTitle = new PropertyField<>("amountTitle", "getAmountTitle", "setAmountTitle", LabelViewModel.class);
    public static final PropertyField<LabelViewModel> dailyValueTitle = new PropertyField<>("dailyValueTitle", "getDailyValueTitle", "setDailyValueTitle", LabelViewModel.class);
    public static final PropertyField<LabelViewModel> descriptionLabel = new PropertyField<>("descriptionLabel", "getDescriptionLabel", "setDescriptionLabel", LabelViewModel.class);
    public static final PropertyField<LabelViewModel> calories = new PropertyField<>("calories", "getCalories", "setCalories", LabelViewModel.class);
    /**
     * Because of Java type erasure, the two list properties can only pass the raw List.class, so
     * their element type is not recorded in the key's class.
     */
    public static final PropertyField<List<RecipeNutritionalFactsItemViewModel>> nutrients = new PropertyField<>("nutrients", "getNutrients", "setNutrients", List.class);
    public static final PropertyField<List<RecipeNutritionalFactsItemViewModel>> vitaminsAndMinerals = new PropertyField<>("vitaminsAndMinerals", "getVitaminsAndMinerals", "setVitaminsAndMinerals", List.class);

    /**
     * The order follows the declarations above. The list is unmodifiable because one static list
     * is shared by all meta instances.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(amountTitle, dailyValueTitle, descriptionLabel, calories, nutrients, vitaminsAndMinerals));

    public RecipeNutritionalFactsViewModelMeta(RecipeNutritionalFactsViewModelBase modelInstance, boolean isEditable, boolean hasFieldsValidation) {
        super(modelInstance, isEditable, hasFieldsValidation, propertyFields);
    }
}
