/*
 * Declares the six field keys of the item view model and registers them, in a fixed order, with
 * SCRATCHBaseModelMeta for a given model instance. Each PropertyField pairs a field name with its
 * getter name, setter name and value class. The base class's getters, setters and transaction
 * builder use these same constants as keys.
 */
package com.pelranex.viewmodel.recipe.nutritionalfacts;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RecipeNutritionalFactsItemViewModelMeta extends SCRATCHBaseModelMeta<RecipeNutritionalFactsItemViewModelBase> {
    public static final PropertyField<LabelViewModel> title = new PropertyField<>("title", "getTitle", "setTitle", LabelViewModel.class);
    public static final PropertyField<LabelViewModel> value = new PropertyField<>("value", "getValue", "setValue", LabelViewModel.class);
    public static final PropertyField<LabelViewModel> percentage = new PropertyField<>("percentage", "getPercentage", "setPercentage", LabelViewModel.class);
    public static final PropertyField<LabelViewModel> detailsPercentage = new PropertyField<>("detailsPercentage", "getDetailsPercentage", "setDetailsPercentage", LabelViewModel.class);
    /**
     * Passes the raw List.class because the element type is erased at runtime; the generic type
     * comes from the declared field type.
     */
    public static final PropertyField<List<RecipeNutritionalFactsItemViewModel>> details = new PropertyField<>("details", "getDetails", "setDetails", List.class);
    /**
     * The getter name is isGrouped, not getIsGrouped, matching the method in
     * RecipeNutritionalFactsItemViewModelBase.
     */
    public static final PropertyField<Boolean> isGrouped = new PropertyField<>("isGrouped", "isGrouped", "setIsGrouped", Boolean.class);
    /**
     * Wrapped as unmodifiable, so the registered field set can't be changed through this list.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(title, value, percentage, detailsPercentage, details, isGrouped));

    public RecipeNutritionalFactsItemViewModelMeta(RecipeNutritionalFactsItemViewModelBase model, boolean areToManyRelationshipsPersisted, boolean persistedOwner) {
        super(model, areToManyRelationshipsPersisted, persistedOwner, propertyFields);
    }

}
