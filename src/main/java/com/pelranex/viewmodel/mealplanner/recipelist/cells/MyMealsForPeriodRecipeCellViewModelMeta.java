/*
 * Describes the fourteen properties of the recipe cell view model to the base model meta. Each
 * PropertyField pairs a property name with its getter name, setter name and value type. The fixed
 * propertyFields list hands all of them to the superclass constructor. A meta is built around one
 * MyMealsForPeriodRecipeCellViewModelBase instance plus a debug flag and a model-extension flag.
 */
package com.pelranex.viewmodel.mealplanner.recipelist.cells;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.control.action.Action;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModelBase;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.components.ItemAction;
import com.pelranex.viewmodel.components.imageURI.ImageURIViewModel;
import com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfosViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MyMealsForPeriodRecipeCellViewModelMeta extends SCRATCHBaseModelMeta<MyMealsForPeriodRecipeCellViewModelBase> {

    /**
     * Opacity is stored boxed, so the declared value type is Double.class rather than a primitive.
     */
    public static final PropertyField<Double> opacity = new PropertyField<>("opacity", "getOpacity", "setOpacity", Double.class);

    public static final PropertyField<ButtonViewModel> deleteButton = new PropertyField<>("deleteButton", "getDeleteButton", "setDeleteButton", ButtonViewModel.class);

    public static final PropertyField<Action> deleteAction = new PropertyField<>("deleteAction", "getDeleteAction", "setDeleteAction", Action.class);

    public static final PropertyField<ButtonViewModel> toggleIsCookedButton = new PropertyField<>("toggleIsCookedButton", "getToggleIsCookedButton", "setToggleIsCookedButton", ButtonViewModel.class);

    public static final PropertyField<Action> toggleIsCookedAction = new PropertyField<>("toggleIsCookedAction", "getToggleIsCookedAction", "setToggleIsCookedAction", Action.class);

    /**
     * Unlike the delete and cooked buttons, this field is typed to ButtonViewModelBase, so a value
     * stored here must be assignable to that type.
     */
    public static final PropertyField<ButtonViewModelBase> toggleIsFavouritedButton = new PropertyField<>("toggleIsFavouritedButton", "getToggleIsFavouritedButton", "setToggleIsFavouritedButton", ButtonViewModelBase.class);

    public static final PropertyField<ImageViewModel> inFlyerBubble = new PropertyField<>("inFlyerBubble", "getInFlyerBubble", "setInFlyerBubble", ImageViewModel.class);

    public static final PropertyField<ImageViewModel> mainProteinBackgroundImage = new PropertyField<>("mainProteinBackgroundImage", "getMainProteinBackgroundImage", "setMainProteinBackgroundImage", ImageViewModel.class);

    public static final PropertyField<ImageURIViewModel> mainProteinImage = new PropertyField<>("mainProteinImage", "getMainProteinImage", "setMainProteinImage", ImageURIViewModel.class);

    public static final PropertyField<LabelViewModel> title = new PropertyField<>("title", "getTitle", "setTitle", LabelViewModel.class);

    public static final PropertyField<ImageURIViewModel> image = new PropertyField<>("image", "getImage", "setImage", ImageURIViewModel.class);

    public static final PropertyField<RecipeQuickInfosViewModel> quickInfos = new PropertyField<>("quickInfos", "getQuickInfos", "setQuickInfos", RecipeQuickInfosViewModel.class);

    public static final PropertyField<ItemAction> tapAction = new PropertyField<>("tapAction", "getTapAction", "setTapAction", ItemAction.class);

    /**
     * The identifier is typed as Object, so any value can serve as the cell's identity, and
     * readers get back a plain Object.
     */
    public static final PropertyField<Object> identifier = new PropertyField<>("identifier", "getIdentifier", "setIdentifier", Object.class);

    /**
     * The list is unmodifiable, so the set of described fields is fixed at class load. A new
     * PropertyField declared above must also be appended here, or the superclass never receives
     * it.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(opacity, deleteButton, deleteAction, toggleIsCookedButton, toggleIsCookedAction, toggleIsFavouritedButton, inFlyerBubble, mainProteinBackgroundImage, mainProteinImage, title, image, quickInfos, tapAction, identifier));

    /**
     * me is the model instance this meta describes. Both flags pass straight to the superclass
     * together with the shared static field list.
     */
    public MyMealsForPeriodRecipeCellViewModelMeta(MyMealsForPeriodRecipeCellViewModelBase me, boolean debugEnabled, boolean modelExtensionEnabled) {
        super(me, debugEnabled, modelExtensionEnabled, propertyFields);
    }
}
