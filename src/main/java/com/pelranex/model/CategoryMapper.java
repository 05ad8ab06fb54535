/*
 * Converts Category values to and from JSON nodes, for single objects and for arrays. Reading
 * copies "id", "displayName" and "internalName" through getNullableString and the order through
 * getInt. Writing uses the same four keys, so a round trip keeps every field. mapObject,
 * objectToString and the nested ListMapper only adapt the static methods to the HTTP mapper base
 * class. Each static method returns null when the value to convert is null.
 */
package com.pelranex.model;

import com.dralanor.scratch.SCRATCHConfiguration;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.http.SCRATCHHttpJsonBidirectionalMapperImpl;
import com.dralanor.scratch.core.json.SCRATCHJsonArray;
import com.dralanor.scratch.core.json.SCRATCHJsonNode;
import com.dralanor.scratch.core.json.SCRATCHJsonRootNode;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonArray;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CategoryMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<Category> {

	@Override
	public Category mapObject(SCRATCHJsonRootNode node) {
		return toObject(node.getObject());
	}

	@Override
	public String objectToString(Category object) {
		// The object must not be null: fromObject returns null for it, and calling toString on
		// that null throws NullPointerException.
		return fromObject(object).toString();
	}

	public static Category toObject(SCRATCHJsonNode node) {
		if (node == null) {
			return null;
		}

		CategoryImpl result = new CategoryImpl();
		result.setId(node.getNullableString("id"));
		result.setDisplayName(node.getNullableString("displayName"));
		result.setInternalName(node.getNullableString("internalName"));
		// The JSON key is floorplanOrder with a lowercase p, unlike the property name
		// floorPlanOrder. fromObject writes the same key, so keep the two spellings matched.
		result.setFloorPlanOrder(node.getInt("floorplanOrder"));
		return result.applyDefaults();
	}

	/**
	 * Keeps the JSON order by index, and the result is unmodifiable.
	 */
	public static List<Category> toList(SCRATCHJsonArray node) {
		if (null == node) {
			return null;
		}

		List<Category> result = new ArrayList<Category>();
		for (int index = 0; index < node.size(); index++) {
			result.add(toObject(node.getNode(index)));
		}
		return Collections.unmodifiableList(result);
	}

	public static SCRATCHJsonNode fromObject(Category object) {
		return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
	}

	/**
	 * Fills the caller's node and returns it. The node is checked before the object, so the check
	 * also runs for a null object.
	 */
	public static SCRATCHJsonNode fromObject(Category object, SCRATCHMutableJsonNode node) {
		Validate.notNull(node);
		if (object == null) {
			return null;
		}

		node.setString("id", object.id());
		node.setString("displayName", object.displayName());
		node.setString("internalName", object.internalName());
		node.setInt("floorplanOrder", object.floorPlanOrder());
		return node;
	}

	public static SCRATCHJsonArray fromList(List<Category> list) {
		if (null == list) {
			return null;
		}

		SCRATCHMutableJsonArray mutableJsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
		for (Category element : list) {
			mutableJsonArray.addNode(fromObject(element));
		}
		return mutableJsonArray;
	}

	public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<Category>> {

		@Override
		public List<Category> mapObject(SCRATCHJsonRootNode node) {
			return CategoryMapper.toList(node.getArray());
		}

		@Override
		public String objectToString(List<Category> object) {
			return CategoryMapper.fromList(object).toString();
		}
	}
}
