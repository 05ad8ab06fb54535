/*
 * Describes the bindable properties of MealPlannerCarouselPreferencesViewModelBase: each
 * PropertyField records a property name, the names of its getter and setter, and its value type.
 * The descriptors are gathered into one unmodifiable list, and every meta instance passes that
 * same static list to SCRATCHBaseModelMeta along with the wrapped model and two behaviour flags.
 */
package com.pelranex.viewmodel.mealplanner.carousel.filters;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.components.LabeledSwitchViewModel;
import com.pelranex.viewmodel.components.checkbox.RadioButtonGroupViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MealPlannerCarouselPreferencesViewModelMeta extends SCRATCHBaseModelMeta<MealPlannerCarouselPreferencesViewModelBase> {

    //<editor-fold desc="PropertyField">
    public static final PropertyField<com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel> applyButton = new PropertyField<>("applyButton", "getApplyButton", "setApplyButton", ButtonViewModel.class);
    /**
     * The second and third strings name the getter and setter, so renaming one of those accessors
     * on the model means updating the matching string here too.
     */
    public static final PropertyField<com.dralanor.scratch.viewmodel.components.label.LabelViewModel> dietSectionTitle = new PropertyField<>("dietSectionTitle", "getDietSectionTitle", "setDietSectionTitle", com.dralanor.scratch.viewmodel.components.label.LabelViewModel.class);
    public static final PropertyField<com.dralanor.scratch.viewmodel.components.label.LabelViewModel> dietDescription = new PropertyField<>("dietDescription", "getDietDescription", "setDietDescription", com.dralanor.scratch.viewmodel.components.label.LabelViewModel.class);
    public static final PropertyField<LabeledSwitchViewModel> diet = new PropertyField<>("diet", "getDiet", "setDiet", LabeledSwitchViewModel.class);
    public static final PropertyField<com.dralanor.scratch.viewmodel.components.label.LabelViewModel> prepTimeSectionTitle = new PropertyField<>("prepTimeSectionTitle", "getPrepTimeSectionTitle", "setPrepTimeSectionTitle", com.dralanor.scratch.viewmodel.components.label.LabelViewModel.class);
    public static final PropertyField<com.dralanor.scratch.viewmodel.components.label.LabelViewModel> prepTimeDescription = new PropertyField<>("prepTimeDescription", "getPrepTimeDescription", "setPrepTimeDescription", com.dralanor.scratch.viewmodel.components.label.LabelViewModel.class);
    public static final PropertyField<RadioButtonGroupViewModel> radioButtonGroup = new PropertyField<>("radioButtonGroup", "getRadioButtonGroup", "setRadioButtonGroup", RadioButtonGroupViewModel.class);
    /**
     * Unlike the section titles, which are label view models, the screen title is held as a plain
     * String.
     */
    public static final PropertyField<String> title = new PropertyField<>("title", "getTitle", "setTitle", String.class);
    /**
     * Boolean properties use an is-prefixed getter name, so the getter string is isLoading rather
     * than getIsLoading, while the setter keeps the set prefix.
     */
    public static final PropertyField<Boolean> isLoading = new PropertyField<>("isLoading", "isLoading", "setIsLoading", Boolean.class);
    public static final PropertyField<Boolean> isBlockingLoading = new PropertyField<>("isBlockingLoading", "isBlockingLoading", "setIsBlockingLoading", Boolean.class);
    //</editor-fold>

    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(applyButton, dietSectionTitle, dietDescription, diet, prepTimeSectionTitle, prepTimeDescription, radioButtonGroup, title, isLoading, isBlockingLoading));

    /**
     * Both flags are passed straight through to the base class, and this class adds only the fixed
     * property list. Adding a property therefore needs both a new PropertyField constant and an
     * entry in propertyFields, or the base meta never receives it.
     */
    public MealPlannerCarouselPreferencesViewModelMeta(MealPlannerCarouselPreferencesViewModelBase model, boolean automaticallyNotifyWhenPropertyChanged, boolean generateViewModelResults) {
        super(model, automaticallyNotifyWhenPropertyChanged, generateViewModelResults, propertyFields);
    }
}
