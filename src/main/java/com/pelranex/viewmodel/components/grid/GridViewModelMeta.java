/*
 * Declares one PropertyField per grid field, each giving the property name, getter name, setter
 * name and value type, and passes the full list to SCRATCHBaseModelMeta for a given
 * GridViewModelBase. GridViewModelBase uses these same constants as the keys for every get, update
 * and transaction put.
 */
package com.pelranex.viewmodel.components.grid;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.control.action.Action;
import com.pelranex.viewmodel.ComparableViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class GridViewModelMeta extends SCRATCHBaseModelMeta<GridViewModelBase> {
    /**
     * Both list fields carry the raw java.util.List.class, because generic element types are
     * erased at runtime.
     */
    public final static PropertyField<java.util.List<ComparableViewModel>> cells = new PropertyField<>("cells", "getCells", "setCells", java.util.List.class);
    public final static PropertyField<java.util.List<GridSectionViewModel>> sections = new PropertyField<>("sections", "getSections", "setSections", java.util.List.class);
    public final static PropertyField<Action> loadMoreAction = new PropertyField<>("loadMoreAction", "getLoadMoreAction", "setLoadMoreAction", Action.class);
    /**
     * The Boolean fields name getters without a "get" prefix, matching isLoadingMoreData(),
     * hasMore() and isHidden() on the model.
     */
    public final static PropertyField<Boolean> isLoadingMoreData = new PropertyField<>("isLoadingMoreData", "isLoadingMoreData", "setIsLoadingMoreData", Boolean.class);
    public final static PropertyField<Boolean> hasMore = new PropertyField<>("hasMore", "hasMore", "setHasMore", Boolean.class);
    public final static PropertyField<Boolean> isHidden = new PropertyField<>("isHidden", "isHidden", "setIsHidden", Boolean.class);

    /**
     * Holds all six fields in declaration order and cannot be modified; the constructor hands this
     * shared list to the superclass.
     */
    public final static List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(
        cells,
        sections,
        loadMoreAction,
        isLoadingMoreData,
        hasMore,
        isHidden
    ));

    public GridViewModelMeta(GridViewModelBase model, boolean observable, boolean parcelable) {
        super(model, observable, parcelable, propertyFields);
    }
}
