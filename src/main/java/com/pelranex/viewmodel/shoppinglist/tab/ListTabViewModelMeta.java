/*
 * Describes the list tab view model's five properties as PropertyField constants, which
 * ListTabViewModelBase uses as keys for reading, writing and staging field values. The
 * propertyFields list collects them in a fixed order and cannot be modified.
 */
package com.pelranex.viewmodel.shoppinglist.tab;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.pelranex.viewmodel.components.segmented.TwoStateSegmentedControlViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "rawtypes"})
public class ListTabViewModelMeta extends SCRATCHBaseModelMeta<ListTabViewModelBase> {
// Each field is built from its key, the names of its getter and setter in ListTabViewModelBase,
// and its value type.
public static final PropertyField<TwoStateSegmentedControlViewModel> segmentedControlViewModel = new PropertyField("segmentedControlViewModel", "getSegmentedControlViewModel", "setSegmentedControlViewModel", TwoStateSegmentedControlViewModel.class);
public static final PropertyField<ListTabContent> content = new PropertyField("content", "getContent", "setContent", ListTabContent.class);
public static final PropertyField<String> title = new PropertyField("title", "getTitle", "setTitle", String.class);
public static final PropertyField<Boolean> isLoading = new PropertyField("isLoading", "isLoading", "setIsLoading", Boolean.class);
public static final PropertyField<Boolean> isBlockingLoading = new PropertyField("isBlockingLoading", "isBlockingLoading", "setIsBlockingLoading", Boolean.class);

public static final List<? extends PropertyField> propertyFields =
Collections.unmodifiableList(Arrays.asList(
segmentedControlViewModel,
content,
title,
isLoading,
isBlockingLoading
));

// Passes the model object, both flags and the shared field list straight to the superclass.
public ListTabViewModelMeta(ListTabViewModelBase object, boolean anotherDeadField, boolean yetAnotherDeadField) {
super(object, anotherDeadField, yetAnotherDeadField, propertyFields);
}

}
