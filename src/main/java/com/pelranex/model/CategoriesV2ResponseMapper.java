/*
 * Converts CategoriesV2Response values to and from JSON nodes, for single objects and for arrays.
 * The "categories" JSON array maps to the model's list, and CompleteCategoryMapper converts each
 * element: toList when reading, fromList when writing. Both directions use the same key.
 * mapObject, objectToString and the nested ListMapper only adapt the static methods to the HTTP
 * mapper base class. Each static method returns null when the value to convert is null.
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

public class CategoriesV2ResponseMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<CategoriesV2Response> {

	@Override
	public CategoriesV2Response mapObject(SCRATCHJsonRootNode node) {
		return toObject(node.getObject());
	}

	@Override
	public String objectToString(CategoriesV2Response object) {
		// The object must not be null: fromObject returns null for it, and calling toString on
		// that null throws NullPointerException.
		return fromObject(object).toString();
	}

	public static CategoriesV2Response toObject(SCRATCHJsonNode node) {
		if (node == null) {
			return null;
		}

		CategoriesV2ResponseImpl result = new CategoriesV2ResponseImpl();
		// The model's list is whatever CompleteCategoryMapper.toList returns for the "categories"
		// array.
		result.setCategories(CompleteCategoryMapper.toList(node.getJsonArray("categories")));
		return result.applyDefaults();
	}

	/**
	 * Keeps the JSON order by index. If getNode returns null for an index, toObject puts null in
	 * that slot. The result is unmodifiable.
	 */
	public static List<CategoriesV2Response> toList(SCRATCHJsonArray node) {
		if (null == node) {
			return null;
		}

		List<CategoriesV2Response> result = new ArrayList<CategoriesV2Response>();
		for (int index = 0; index < node.size(); index++) {
			result.add(toObject(node.getNode(index)));
		}
		return Collections.unmodifiableList(result);
	}

	public static SCRATCHJsonNode fromObject(CategoriesV2Response object) {
		return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
	}

	/**
	 * Writes into the caller's node and returns it. The node is checked before the object, so the
	 * check also runs for a null object.
	 */
	public static SCRATCHJsonNode fromObject(CategoriesV2Response object, SCRATCHMutableJsonNode node) {
		Validate.notNull(node);
		if (object == null) {
			return null;
		}

		node.setJsonArray("categories", CompleteCategoryMapper.fromList(object.categories()));
		return node;
	}

	public static SCRATCHJsonArray fromList(List<CategoriesV2Response> list) {
		if (null == list) {
			return null;
		}

		SCRATCHMutableJsonArray mutableJsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
		for (CategoriesV2Response element : list) {
			mutableJsonArray.addNode(fromObject(element));
		}
		return mutableJsonArray;
	}

	public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<CategoriesV2Response>> {

		@Override
		public List<CategoriesV2Response> mapObject(SCRATCHJsonRootNode node) {
			return CategoriesV2ResponseMapper.toList(node.getArray());
		}

		@Override
		public String objectToString(List<CategoriesV2Response> object) {
			return CategoriesV2ResponseMapper.fromList(object).toString();
		}
	}
}
