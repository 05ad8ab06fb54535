/*
 * Declares the three screen view model fields, each with its key, getter name, setter name and
 * type. It passes them to the base meta in the order title, isLoading, isBlockingLoading.
 */
package com.pelranex.viewmodel;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ScreenViewModelMeta extends SCRATCHBaseModelMeta<ScreenViewModelImpl> {
    public final static PropertyField<String> title = new PropertyField<>("title", "getTitle", "setTitle", String.class);
    public final static PropertyField<Boolean> isLoading = new PropertyField<>("isLoading", "isLoading", "setIsLoading", Boolean.class);
    public final static PropertyField<Boolean> isBlockingLoading = new PropertyField<>("isBlockingLoading", "isBlockingLoading", "setIsBlockingLoading", Boolean.class);
    
    /**
     * The unmodifiable wrapper stops callers from changing the shared field list through this
     * reference.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(title, isLoading, isBlockingLoading));
    public ScreenViewModelMeta(ScreenViewModelImpl model, boolean useDefaultValues, boolean listenForChanges) {
        super(model, useDefaultValues, listenForChanges, propertyFields);
    }
}
