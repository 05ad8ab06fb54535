/*
 * Registers CategoriesV2ResponseImpl's one categories property with the base model meta, along
 * with a prototype and two permission flags.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CategoriesV2ResponseMeta extends SCRATCHBaseModelMeta<CategoriesV2ResponseImpl> {

	/**
	 * List.class is raw because Java has no class literal for List<CompleteCategory>. The element
	 * type appears only in the generic parameter.
	 */
	public static final SCRATCHModelProperty<List<CompleteCategory>> categories = new SCRATCHModelProperty<List<CompleteCategory>>("categories", "categories", "setCategories", List.class);

	public static final List<? extends SCRATCHModelProperty> propertyFields = Collections
			.unmodifiableList(Arrays.asList(categories));

	public CategoriesV2ResponseMeta(CategoriesV2ResponseImpl prototype, boolean allowSetProperties, boolean allowGetProperties) {
		super(prototype, allowSetProperties, allowGetProperties, propertyFields);
	}
}
