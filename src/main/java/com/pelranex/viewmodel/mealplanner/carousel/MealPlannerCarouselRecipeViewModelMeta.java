/*
 * Describes the eleven bindable properties of the carousel recipe view model. Each one is a
 * PropertyField built from the property name, the names of its getter and setter, and its value
 * class. All of them are gathered into one fixed list. Every Meta instance hands that list to the
 * SCRATCHBaseModelMeta constructor, together with the model and its two behaviour flags.
 */
package com.pelranex.viewmodel.mealplanner.carousel;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.control.action.Action;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.model.mealplanner.recipe.MealPlannerActionButtonType;
import com.pelranex.viewmodel.components.ItemAction;
import com.pelranex.viewmodel.components.imageURI.ImageURIViewModel;
import com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfosViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Model meta
 */
public class MealPlannerCarouselRecipeViewModelMeta extends SCRATCHBaseModelMeta<MealPlannerCarouselRecipeViewModelBase> {



    public static final PropertyField<Action> action = new PropertyField<>("action", "getAction", "setAction", Action.class);

    public static final PropertyField<ButtonViewModel> mealPlannerActionButton = new PropertyField<>("mealPlannerActionButton", "getMealPlannerActionButton", "setMealPlannerActionButton", ButtonViewModel.class);

    public static final PropertyField<MealPlannerActionButtonType> mealPlannerActionType = new PropertyField<>("mealPlannerActionType", "getMealPlannerActionType", "setMealPlannerActionType", MealPlannerActionButtonType.class);

    public static final PropertyField<ImageViewModel> inFlyerBubble = new PropertyField<>("inFlyerBubble", "getInFlyerBubble", "setInFlyerBubble", ImageViewModel.class);

    public static final PropertyField<ImageViewModel> mainProteinBackgroundImage = new PropertyField<>("mainProteinBackgroundImage", "getMainProteinBackgroundImage", "setMainProteinBackgroundImage", ImageViewModel.class);

    public static final PropertyField<ImageURIViewModel> mainProteinImage = new PropertyField<>("mainProteinImage", "getMainProteinImage", "setMainProteinImage", ImageURIViewModel.class);

    public static final PropertyField<LabelViewModel> title = new PropertyField<>("title", "getTitle", "setTitle", LabelViewModel.class);

    public static final PropertyField<ImageURIViewModel> image = new PropertyField<>("image", "getImage", "setImage", ImageURIViewModel.class);

    public static final PropertyField<RecipeQuickInfosViewModel> quickInfos = new PropertyField<>("quickInfos", "getQuickInfos", "setQuickInfos", RecipeQuickInfosViewModel.class);

    public static final PropertyField<ItemAction> tapAction = new PropertyField<>("tapAction", "getTapAction", "setTapAction", ItemAction.class);

    /**
     * Typed as Object, so any value can serve as the identifier and the field gives no
     * compile-time type check.
     */
    public static final PropertyField<Object> identifier = new PropertyField<>("identifier", "getIdentifier", "setIdentifier", Object.class);

    /**
     * Wrapped as unmodifiable so callers cannot add or remove descriptors from this shared static
     * list. A property that is left out of the list is not passed to the base meta, so a new field
     * declared above must also be added here.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(
            action,
            mealPlannerActionButton,
            mealPlannerActionType,
            inFlyerBubble,
            mainProteinBackgroundImage,
            mainProteinImage,
            title,
            image,
            quickInfos,
            tapAction,
            identifier
    ));

    /**
     * Passes the shared propertyFields list to the base class, along with the model and the flags
     * for tracking modified fields and calling change listeners. Every meta therefore works with
     * the same descriptor set.
     */
    public MealPlannerCarouselRecipeViewModelMeta(MealPlannerCarouselRecipeViewModelBase model, boolean trackModifiedFields, boolean callChangeListeners) {
        super(model, trackModifiedFields, callChangeListeners, propertyFields);
    }

}
