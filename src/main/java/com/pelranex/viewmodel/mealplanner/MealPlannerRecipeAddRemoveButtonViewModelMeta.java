/*
 * Describes each observable property of the add/remove button view model for the SCRATCH model
 * base class. Each PropertyField pairs a property name with its getter name, setter name and value
 * type. The three boolean properties use is-prefixed getters such as isEnabled rather than
 * get-prefixed ones. The static block builds all nine fields once, when the class is loaded, and
 * collects them into one unmodifiable list that every meta instance shares. The constructor binds
 * that shared list to a single model together with its strict and observableInternalState flags.
 */
package com.pelranex.viewmodel.mealplanner;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.ImageResource;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.control.action.Action;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.pelranex.model.mealplanner.recipe.MealPlannerActionButtonType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MealPlannerRecipeAddRemoveButtonViewModelMeta extends SCRATCHBaseModelMeta<MealPlannerRecipeAddRemoveButtonViewModelBase> {
    public static final PropertyField<ButtonViewModel> mealPlannerActionButton;
    public static final PropertyField<MealPlannerActionButtonType> mealPlannerActionType;
    public static final PropertyField<String> title;
    public static final PropertyField<ImageResource> imageResource;
    public static final PropertyField<ImageResource> backgroundImageResource;
    public static final PropertyField<Boolean> isSelected;
    public static final PropertyField<Action> tap;
    public static final PropertyField<Boolean> isEnabled;
    public static final PropertyField<Boolean> isHidden;
    public static final List<? extends PropertyField> propertyFields;

    static {
        // The first two fields are specific to the meal planner button, while the remaining seven
        // describe generic button properties such as title, images, tap action and the selected,
        // enabled and hidden flags.
        mealPlannerActionButton = new PropertyField<>("mealPlannerActionButton", "getMealPlannerActionButton", "setMealPlannerActionButton", ButtonViewModel.class);
        mealPlannerActionType = new PropertyField<>("mealPlannerActionType", "getMealPlannerActionType", "setMealPlannerActionType", MealPlannerActionButtonType.class);
        title = new PropertyField<>("title", "getTitle", "setTitle", String.class);
        imageResource = new PropertyField<>("imageResource", "getImageResource", "setImageResource", ImageResource.class);
        backgroundImageResource = new PropertyField<>("backgroundImageResource", "getBackgroundImageResource", "setBackgroundImageResource", ImageResource.class);
        isSelected = new PropertyField<>("isSelected", "isSelected", "setIsSelected", Boolean.class);
        tap = new PropertyField<>("tap", "getTap", "setTap", Action.class);
        isEnabled = new PropertyField<>("isEnabled", "isEnabled", "setIsEnabled", Boolean.class);
        isHidden = new PropertyField<>("isHidden", "isHidden", "setIsHidden", Boolean.class);
        // A PropertyField declared above becomes part of the meta only once it is added to this
        // list; the list keeps declaration order and cannot be modified afterwards.
        propertyFields = Collections.unmodifiableList(Arrays.asList(MealPlannerRecipeAddRemoveButtonViewModelMeta.mealPlannerActionButton, MealPlannerRecipeAddRemoveButtonViewModelMeta.mealPlannerActionType, MealPlannerRecipeAddRemoveButtonViewModelMeta.title, MealPlannerRecipeAddRemoveButtonViewModelMeta.imageResource, MealPlannerRecipeAddRemoveButtonViewModelMeta.backgroundImageResource, MealPlannerRecipeAddRemoveButtonViewModelMeta.isSelected, MealPlannerRecipeAddRemoveButtonViewModelMeta.tap, MealPlannerRecipeAddRemoveButtonViewModelMeta.isEnabled, MealPlannerRecipeAddRemoveButtonViewModelMeta.isHidden));
    }

    /**
     * The strict and observableInternalState flags are passed unchanged to the base class along
     * with the shared property list.
     */
    public MealPlannerRecipeAddRemoveButtonViewModelMeta(MealPlannerRecipeAddRemoveButtonViewModelBase model, boolean strict, boolean observableInternalState) {
        super(model, strict, observableInternalState, MealPlannerRecipeAddRemoveButtonViewModelMeta.propertyFields);
    }
}
