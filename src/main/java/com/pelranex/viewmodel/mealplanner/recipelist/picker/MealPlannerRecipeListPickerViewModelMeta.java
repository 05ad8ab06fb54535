/*
 * Describes the bindable properties of the recipe list picker view model to the model framework.
 * It declares five typed property fields, each naming its property, getter and setter, and gathers
 * them into one fixed list that the constructor passes to the base meta.
 */
package com.pelranex.viewmodel.mealplanner.recipelist.picker;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.components.checkbox.RadioButtonGroupViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MealPlannerRecipeListPickerViewModelMeta extends SCRATCHBaseModelMeta<MealPlannerRecipeListPickerViewModelBase> {
    public static final PropertyField<LabelViewModel> pickerTitle = new PropertyField<>("pickerTitle", "getPickerTitle", "setPickerTitle", LabelViewModel.class);
    public static final PropertyField<RadioButtonGroupViewModel> radioButtonGroup = new PropertyField<>("radioButtonGroup", "getRadioButtonGroup", "setRadioButtonGroup", RadioButtonGroupViewModel.class);
    public static final PropertyField<String> title = new PropertyField<>("title", "getTitle", "setTitle", String.class);
    /**
     * Boolean properties use an is-prefixed getter name, so the getter string here equals the
     * property name instead of a get-prefixed form.
     */
    public static final PropertyField<Boolean> isLoading = new PropertyField<>("isLoading", "isLoading", "setIsLoading", Boolean.class);
    public static final PropertyField<Boolean> isBlockingLoading = new PropertyField<>("isBlockingLoading", "isBlockingLoading", "setIsBlockingLoading", Boolean.class);
    /**
     * The list order is pickerTitle, radioButtonGroup, title, isLoading, isBlockingLoading. It is
     * read-only, so a new property needs both its field and an entry here.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(pickerTitle, radioButtonGroup, title, isLoading, isBlockingLoading));

    public MealPlannerRecipeListPickerViewModelMeta(MealPlannerRecipeListPickerViewModelBase base, boolean isModified, boolean isFrozen) {
        super(base, isModified, isFrozen, propertyFields);
    }
}
