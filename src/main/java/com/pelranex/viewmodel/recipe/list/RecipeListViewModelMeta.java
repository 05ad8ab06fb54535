/*
 * Describes the recipe list view model's properties to the SCRATCH base meta. Each PropertyField
 * pairs a property name with its getter and setter method names and its value type. The fixed,
 * ordered list of these fields is passed to the base class constructor together with the two
 * auto-save flags.
 */
package com.pelranex.viewmodel.recipe.list;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.ComponentViewModel;
import com.pelranex.viewmodel.components.grid.GridViewModel;
import com.pelranex.viewmodel.components.gridError.GridErrorViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RecipeListViewModelMeta extends SCRATCHBaseModelMeta<RecipeListViewModelBase> {
    public static final PropertyField<GridViewModel> grid = new PropertyField<>("grid", "getGrid", "setGrid", GridViewModel.class);
    public static final PropertyField<GridErrorViewModel> gridErrorView = new PropertyField<>("gridErrorView", "getGridErrorView", "setGridErrorView", GridErrorViewModel.class);
    public static final PropertyField<ComponentViewModel> emptyGridPlaceholderView = new PropertyField<>("emptyGridPlaceholderView", "getEmptyGridPlaceholderView", "setEmptyGridPlaceholderView", ComponentViewModel.class);
    public static final PropertyField<String> title = new PropertyField<>("title", "getTitle", "setTitle", String.class);
    /**
     * Boolean properties use the is-prefixed name both as the property name and as the getter,
     * unlike the get-prefixed getters above.
     */
    public static final PropertyField<Boolean> isLoading = new PropertyField<Boolean>("isLoading", "isLoading", "setIsLoading", Boolean.class);
    public static final PropertyField<Boolean> isBlockingLoading = new PropertyField<Boolean>("isBlockingLoading", "isBlockingLoading", "setIsBlockingLoading", Boolean.class);

    /**
     * Wrapped as unmodifiable so callers cannot change this shared static list; the order here is
     * the order the base meta receives.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(
            grid,
            gridErrorView,
            emptyGridPlaceholderView ,
            title,
            isLoading,
            isBlockingLoading
    ));

    /**
     * The base model and both flags go straight to the superclass along with the shared field
     * list.
     */
    public RecipeListViewModelMeta(final RecipeListViewModelBase base, final boolean acceptAutoSave, final boolean autoSaveEnabled) {
        super(base, acceptAutoSave, autoSaveEnabled, propertyFields);
    }
}
