/*
 * Declares the three typed property keys of a grid section and passes them in order to
 * SCRATCHBaseModelMeta. GridSectionViewModelBase uses these keys for field access, transactions
 * and defaults.
 */
package com.pelranex.viewmodel.components.grid;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.pelranex.viewmodel.ComparableViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class GridSectionViewModelMeta extends SCRATCHBaseModelMeta<GridSectionViewModelBase> {
    public static final PropertyField<String> identifier = new PropertyField<>("identifier", "getIdentifier", "setIdentifier", String.class);
    /**
     * List.class is a raw class token, so the ComparableViewModel element type is checked only
     * through the generic signature at compile time, not through the stored class.
     */
    public static final PropertyField<List<ComparableViewModel>> cells = new PropertyField<>("cells", "getCells", "setCells", List.class);
    public static final PropertyField<GridSectionViewModel.Type> type = new PropertyField<>("type", "getType", "setType", GridSectionViewModel.Type.class);
    
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(
        identifier,
        cells,
        type
    ));
    
    public GridSectionViewModelMeta(GridSectionViewModelBase base, boolean nonnull, boolean defaultValuesApplied) {
        super(base, nonnull, defaultValuesApplied, propertyFields);
    }
}
