/*
 * Describes the bindable properties of the carousel view model base for the framework's model
 * meta. Each PropertyField pairs a property name with an accessor name, a setter name and a value
 * type. propertyFields gathers all eleven into an unmodifiable list, and that list is what the
 * constructor hands to SCRATCHBaseModelMeta, along with the source model and its two flags.
 */
package com.pelranex.viewmodel.mealplanner.carousel;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.ComponentViewModel;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.components.grid.GridViewModel;
import com.pelranex.viewmodel.components.gridError.GridErrorViewModel;
import com.pelranex.viewmodel.spotlight.SpotlightViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MealPlannerCarouselViewModelMeta extends SCRATCHBaseModelMeta<MealPlannerCarouselViewModelBase> {

    public static final PropertyField<ButtonViewModel> closeButton =
            new PropertyField<>("closeButton", "closeButton", "setCloseButton", ButtonViewModel.class);

    public static final PropertyField<MealPlannerCounterViewModel> counter =
            new PropertyField<>("counter", "counter", "setCounter", MealPlannerCounterViewModel.class);

    public static final PropertyField<MealPlannerHeaderPickerViewModel> preferencesHeader =
            new PropertyField<>("preferencesHeader", "preferencesHeader", "setPreferencesHeader", MealPlannerHeaderPickerViewModel.class);

    public static final PropertyField<LabelViewModel> detailsCTA =
            new PropertyField<>("detailsCTA", "detailsCTA", "setDetailsCTA", LabelViewModel.class);

    public static final PropertyField<SpotlightViewModel> spotlight =
            new PropertyField<>("spotlight", "spotlight", "setSpotlight", SpotlightViewModel.class);

    /**
     * The accessor names are not uniform: title, grid, gridErrorView and emptyGridPlaceholderView
     * use a "get" prefix, while the others use the bare property name, so each string has to be
     * kept as written.
     */
    public static final PropertyField<String> title =
            new PropertyField<>("title", "getTitle", "setTitle", String.class);

    public static final PropertyField<Boolean> isLoading =
            new PropertyField<>("isLoading", "isLoading", "setIsLoading", Boolean.class);

    public static final PropertyField<Boolean> isBlockingLoading =
            new PropertyField<>("isBlockingLoading", "isBlockingLoading", "setIsBlockingLoading", Boolean.class);

    public static final PropertyField<GridViewModel> grid =
            new PropertyField<>("grid", "getGrid", "setGrid", GridViewModel.class);

    public static final PropertyField<GridErrorViewModel> gridErrorView =
            new PropertyField<>("gridErrorView", "getGridErrorView", "setGridErrorView", GridErrorViewModel.class);

    public static final PropertyField<ComponentViewModel> emptyGridPlaceholderView =
            new PropertyField<>("emptyGridPlaceholderView", "getEmptyGridPlaceholderView", "setEmptyGridPlaceholderView", ComponentViewModel.class);

    /**
     * A new field must also be added here, because only this list reaches the base meta. The
     * wildcard type lets fields of different value types share one list.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(
            closeButton,
            counter,
            preferencesHeader,
            detailsCTA,
            spotlight,
            title,
            isLoading,
            isBlockingLoading,
            grid,
            gridErrorView,
            emptyGridPlaceholderView));

    /**
     * The transformations and attach flags pass straight through to the base meta.
     */
    public MealPlannerCarouselViewModelMeta(MealPlannerCarouselViewModelBase source, boolean transformationsEnabled, boolean usesAttach) {
        super(source, transformationsEnabled, usesAttach, propertyFields);
    }
}
