/*
 * Describes the five observable properties of the nutritional-facts summary view model as
 * PropertyField keys, each recording the property name, its getter and setter names and its value
 * class. The constructor hands the model instance, its editable and validation flags and this
 * fixed field list to the base model meta, so the superclass receives exactly these five fields in
 * declaration order.
 */
package com.pelranex.viewmodel.recipe.nutritionalfacts;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RecipeNutritionalFactsSummaryViewModelMeta extends SCRATCHBaseModelMeta<RecipeNutritionalFactsSummaryViewModelBase> {
    /**
     * The title is a label, while the four nutrient entries below share the item view model type.
     */
    public static final PropertyField<LabelViewModel> title = new PropertyField<>("title", "getTitle", "setTitle", LabelViewModel.class);
    public static final PropertyField<RecipeNutritionalFactsItemViewModel> calories = new PropertyField<>("calories", "getCalories", "setCalories", RecipeNutritionalFactsItemViewModel.class);
    public static final PropertyField<RecipeNutritionalFactsItemViewModel> carbohydrates = new PropertyField<>("carbohydrates", "getCarbohydrates", "setCarbohydrates", RecipeNutritionalFactsItemViewModel.class);
    public static final PropertyField<RecipeNutritionalFactsItemViewModel> fibers = new PropertyField<>("fibers", "getFibers", "setFibers", RecipeNutritionalFactsItemViewModel.class);
    public static final PropertyField<RecipeNutritionalFactsItemViewModel> protein = new PropertyField<>("protein", "getProtein", "setProtein", RecipeNutritionalFactsItemViewModel.class);

    /**
     * Wrapped as unmodifiable because one static list is shared by every meta instance created
     * from this class.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(title, calories, carbohydrates, fibers, protein));

    public RecipeNutritionalFactsSummaryViewModelMeta(RecipeNutritionalFactsSummaryViewModelBase modelInstance, boolean isEditable, boolean hasFieldsValidation) {
        super(modelInstance, isEditable, hasFieldsValidation, propertyFields);
    }
}
