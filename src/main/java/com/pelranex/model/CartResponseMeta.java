/*
 * Describes CartResponseImpl's single cart property to the base model meta, passing its property
 * list along with a prototype and two permission flags.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CartResponseMeta extends SCRATCHBaseModelMeta<CartResponseImpl> {

	/**
	 * The strings match the cart accessor and the setCart setter that CartResponseMapper calls on
	 * this model.
	 */
	public static final SCRATCHModelProperty<Cart> cart = new SCRATCHModelProperty<Cart>("cart", "cart", "setCart", Cart.class);

	public static final List<? extends SCRATCHModelProperty> propertyFields = Collections
			.unmodifiableList(Arrays.asList(cart));

	public CartResponseMeta(CartResponseImpl prototype, boolean allowSetProperties, boolean allowGetProperties) {
		super(prototype, allowSetProperties, allowGetProperties, propertyFields);
	}
}
