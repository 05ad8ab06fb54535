/*
 * Registers CategoryImpl's four properties with the base model meta, passing a prototype and two
 * permission flags along with them.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CategoryMeta extends SCRATCHBaseModelMeta<CategoryImpl> {

	public static final SCRATCHModelProperty<String> id = new SCRATCHModelProperty<String>("id", "id", "setId", String.class);
	public static final SCRATCHModelProperty<String> displayName = new SCRATCHModelProperty<String>("displayName", "displayName", "setDisplayName", String.class);
	public static final SCRATCHModelProperty<String> internalName = new SCRATCHModelProperty<String>("internalName", "internalName", "setInternalName", String.class);
	/**
	 * Integer.class stands for the int field, because a generic type argument cannot be primitive.
	 * The property is named floorPlanOrder, not the JSON key floorplanOrder that CategoryMapper
	 * uses.
	 */
	public static final SCRATCHModelProperty<Integer> floorPlanOrder = new SCRATCHModelProperty<Integer>("floorPlanOrder", "floorPlanOrder", "setFloorPlanOrder", Integer.class);

	/**
	 * Lists the properties in the same order as Category's accessors. The list is fixed and
	 * unmodifiable, so a new property needs its own constant and an entry here.
	 */
	public static final List<? extends SCRATCHModelProperty> propertyFields = Collections
			.unmodifiableList(Arrays.asList(id, displayName, internalName, floorPlanOrder));

	public CategoryMeta(CategoryImpl prototype, boolean allowSetProperties, boolean allowGetProperties) {
		super(prototype, allowSetProperties, allowGetProperties, propertyFields);
	}
}
