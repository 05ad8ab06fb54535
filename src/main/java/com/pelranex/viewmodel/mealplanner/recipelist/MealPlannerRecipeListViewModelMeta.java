/*
 * Describes the properties of the meal planner recipe list view model as a fixed set of typed
 * fields, which the shared model metadata base uses for the source model it is built with. Each
 * field pairs a property name with two method-name strings and the class of its value. The list of
 * all fields is built once, when the class loads, and passed unchanged to every instance.
 */
package com.pelranex.viewmodel.mealplanner.recipelist;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.ComponentViewModel;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.pelranex.viewmodel.components.grid.GridViewModel;
import com.pelranex.viewmodel.components.gridError.GridErrorViewModel;
import com.pelranex.viewmodel.mealplanner.carousel.MealPlannerHeaderPickerViewModel;
import com.pelranex.viewmodel.spotlight.SpotlightViewModel;
import com.pelranex.viewmodel.transfer.TransferButtonsViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MealPlannerRecipeListViewModelMeta extends SCRATCHBaseModelMeta<MealPlannerRecipeListViewModelBase> {
    public static final PropertyField<MealPlannerHeaderPickerViewModel> headerPicker = new PropertyField<>("headerPicker", "getHeaderPicker", "setHeaderPicker", MealPlannerHeaderPickerViewModel.class);
    public static final PropertyField<ButtonViewModel> addButton = new PropertyField<>("addButton", "getAddButton", "setAddButton", ButtonViewModel.class);

    public static final PropertyField<TransferButtonsViewModel> transferButtons = new PropertyField<>("transferButtons", "getTransferButtons", "setTransferButtons", TransferButtonsViewModel.class);
    /**
     * The second string here is not get-prefixed like most fields in this class. Keep it in step
     * with the accessor it names when renaming.
     */
    public static final PropertyField<Boolean> areSwipeActionsEnabled = new PropertyField<>("areSwipeActionsEnabled", "areSwipeActionsEnabled", "setAreSwipeActionsEnabled", Boolean.class);
    /**
     * Like the swipe flag above, the second string has no get prefix.
     */
    public static final PropertyField<SpotlightViewModel> spotlight = new PropertyField<>("spotlight", "spotlight", "setSpotlight", SpotlightViewModel.class);
    public static final PropertyField<GridViewModel> grid = new PropertyField<>("grid", "getGrid", "setGrid", GridViewModel.class);
    public static final PropertyField<GridErrorViewModel> gridErrorView = new PropertyField<>("gridErrorView", "getGridErrorView", "setGridErrorView", GridErrorViewModel.class);
    public static final PropertyField<ComponentViewModel> emptyGridPlaceholderView = new PropertyField<>("emptyGridPlaceholderView", "getEmptyGridPlaceholderView", "setEmptyGridPlaceholderView", ComponentViewModel.class);
    public static final PropertyField<String> title = new PropertyField<>("title", "getTitle", "setTitle", String.class);
    
    /**
     * The loading flag and the blocking loading flag are separate fields, so each can be set and
     * observed on its own.
     */
    public static final PropertyField<Boolean> isLoading = new PropertyField<>("isLoading", "isLoading", "setIsLoading", Boolean.class);
    public static final PropertyField<Boolean> isBlockingLoading = new PropertyField<>("isBlockingLoading", "isBlockingLoading", "setIsBlockingLoading", Boolean.class);
    /**
     * Holds all eleven fields in declaration order, wrapped as unmodifiable. A field added above
     * but left out of this list is not passed to the base class.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(headerPicker, addButton, transferButtons, areSwipeActionsEnabled, spotlight, grid, gridErrorView, emptyGridPlaceholderView, title, isLoading, isBlockingLoading));

    /**
     * Passes the source model and both flags to the base class, together with the static field
     * list shared by all instances.
     */
    public MealPlannerRecipeListViewModelMeta(MealPlannerRecipeListViewModelBase source, boolean useSynchronized, boolean enableUpdateHooks) {
        super(source, useSynchronized, enableUpdateHooks, propertyFields);
    }
}
