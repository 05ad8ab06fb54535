/*
 * Declares the four PropertyField keys for the segmented control view model. Each names the field,
 * its getter and setter in TwoStateSegmentedControlViewModelImpl, and the value class.
 * propertyFields fixes them in an unmodifiable list, and the constructor passes that list with the
 * instance and both flags to the SCRATCH base meta.
 */
package com.pelranex.viewmodel.components.segmented;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class TwoStateSegmentedControlViewModelMeta extends SCRATCHBaseModelMeta<TwoStateSegmentedControlViewModelImpl> {

	public static final PropertyField<String> firstItemLabel = new PropertyField<String>("firstItemLabel", "getFirstItemLabel", "setFirstItemLabel", String.class);
	public static final PropertyField<String> secondItemLabel = new PropertyField<String>("secondItemLabel", "getSecondItemLabel", "setSecondItemLabel", String.class);
	public static final PropertyField<Integer> selectedItemIndex = new PropertyField<Integer>("selectedItemIndex", "getSelectedItemIndex", "setSelectedItemIndex", Integer.class);
	/**
	 * The getter string is "isHidden", matching the accessor, which has no get prefix.
	 */
	public static final PropertyField<Boolean> isHidden = new PropertyField<Boolean>("isHidden", "isHidden", "setIsHidden", Boolean.class);

	public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(
			firstItemLabel,
			secondItemLabel,
			selectedItemIndex,
			isHidden));

	public TwoStateSegmentedControlViewModelMeta(TwoStateSegmentedControlViewModelImpl instance, boolean processFieldsAsynchronously, boolean useBinding) {
		super(instance, processFieldsAsynchronously, useBinding, propertyFields);
	}

}
