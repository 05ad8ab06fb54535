/*
 * Declares the four PropertyField keys that QuantityPickerViewModelBase reads and writes. Each key
 * is built from a field name, the getter and setter method names in that base class, and the value
 * class. propertyFields lists them in a fixed, unmodifiable order, and the constructor passes that
 * list with the instance and both flags to the SCRATCH base meta.
 */
package com.pelranex.viewmodel.components.quantityPicker;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.control.action.InputAction;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class QuantityPickerViewModelMeta extends SCRATCHBaseModelMeta<QuantityPickerViewModelBase> {

	/**
	 * The class token is the raw InputAction.class, since Java allows no class literal for
	 * InputAction<Integer>.
	 */
	public static final PropertyField<InputAction<Integer>> quantityAction = new PropertyField<InputAction<Integer>>("quantityAction", "getQuantityAction", "setQuantityAction", InputAction.class);
	/**
	 * The getter string is "isShoppingCart", matching the base class accessor, which has no get
	 * prefix.
	 */
	public static final PropertyField<Boolean> isShoppingCart = new PropertyField<Boolean>("isShoppingCart", "isShoppingCart", "setIsShoppingCart", Boolean.class);
	public static final PropertyField<Integer> quantity = new PropertyField<Integer>("quantity", "getQuantity", "setQuantity", Integer.class);
	public static final PropertyField<Boolean> isHidden = new PropertyField<Boolean>("isHidden", "isHidden", "setIsHidden", Boolean.class);

	public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(
			quantityAction,
			isShoppingCart,
			quantity,
			isHidden));

	public QuantityPickerViewModelMeta(QuantityPickerViewModelBase instance, boolean processFieldsAsynchronously, boolean useBinding) {
		super(instance, processFieldsAsynchronously, useBinding, propertyFields);
	}

}
