/*
 * Lists the bindable properties of the onboarding slides view model and hands them to the shared
 * model meta base class. Each property gets a field descriptor that holds its name, its getter and
 * setter names and its value type. The descriptors are gathered into one unmodifiable list, and
 * that list is what the constructor passes on together with the model and the linked and
 * null-model flags.
 */
package com.pelranex.viewmodel.mealplanner.onboarding;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.ComponentViewModel;
import com.pelranex.viewmodel.components.grid.GridViewModel;
import com.pelranex.viewmodel.components.gridError.GridErrorViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MealPlannerOnboardingSlidesViewModelMeta extends SCRATCHBaseModelMeta<MealPlannerOnboardingSlidesViewModelBase> {
    /**
     * The three strings are the property name, the getter name and the setter name, in that order,
     * followed by the value's class.
     */
    public static final PropertyField<GridViewModel> grid = new PropertyField<>("grid", "getGrid", "setGrid", GridViewModel.class); //$NON-NLS-1$
    public static final PropertyField<GridErrorViewModel> gridErrorView = new PropertyField<>("gridErrorView", "getGridErrorView", "setGridErrorView", GridErrorViewModel.class); //$NON-NLS-1$
    public static final PropertyField<ComponentViewModel> emptyGridPlaceholderView = new PropertyField<>("emptyGridPlaceholderView", "getEmptyGridPlaceholderView", "setEmptyGridPlaceholderView", ComponentViewModel.class); //$NON-NLS-1$
    public static final PropertyField<String> title = new PropertyField<>("title", "getTitle", "setTitle", String.class); //$NON-NLS-1$
    /**
     * The two Boolean flags use the getter name isLoading or isBlockingLoading rather than a get
     * prefix, so their descriptor strings differ from the other fields.
     */
    public static final PropertyField<Boolean> isLoading = new PropertyField<>("isLoading", "isLoading", "setIsLoading", Boolean.class); //$NON-NLS-1$
    public static final PropertyField<Boolean> isBlockingLoading = new PropertyField<>("isBlockingLoading", "isBlockingLoading", "setIsBlockingLoading", Boolean.class); //$NON-NLS-1$

    /**
     * Every descriptor above appears once here, and the list cannot be changed after the class
     * loads.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(
            grid,
            gridErrorView,
            emptyGridPlaceholderView,
            title,
            isLoading,
            isBlockingLoading));

    public MealPlannerOnboardingSlidesViewModelMeta(MealPlannerOnboardingSlidesViewModelBase model, boolean linked, boolean initializeNullModel) {
        super(model, linked, initializeNullModel, propertyFields);
    }

}
