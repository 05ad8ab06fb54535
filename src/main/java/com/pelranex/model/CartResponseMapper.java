/*
 * Converts CartResponse values to and from JSON nodes, for single objects and for arrays. Reading
 * takes the node's "cart" member through CartMapper into a new CartResponseImpl, and writing puts
 * CartMapper's output back under the same "cart" key, so both directions use one key. The static
 * methods do the work, while mapObject, objectToString and the nested ListMapper only adapt them
 * to the HTTP mapper base class. Each static method returns null when the value to convert is
 * null, rather than an empty node or list.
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

public class CartResponseMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<CartResponse> {

	@Override
	public CartResponse mapObject(SCRATCHJsonRootNode node) {
		return toObject(node.getObject());
	}

	/**
	 * The object must not be null: fromObject returns null for it, and calling toString on that
	 * null throws NullPointerException.
	 */
	@Override
	public String objectToString(CartResponse object) {
		return fromObject(object).toString();
	}

	public static CartResponse toObject(SCRATCHJsonNode node) {
		if (node == null) {
			return null;
		}

		CartResponseImpl result = new CartResponseImpl();
		result.setCart(CartMapper.toObject(node.getJsonNode("cart")));
		result.applyDefaults();
		return result;
	}

	/**
	 * Walks indices from 0 to size minus one, so the list keeps the JSON order. If getNode returns
	 * null for an index, toObject puts null in that slot. The returned list is unmodifiable, so
	 * callers must copy it before changing it.
	 */
	public static List<CartResponse> toList(SCRATCHJsonArray node) {
		if (null == node) {
			return null;
		}

		List<CartResponse> result = new ArrayList<CartResponse>();
		for (int index = 0; index < node.size(); index++) {
			result.add(toObject(node.getNode(index)));
		}
		return Collections.unmodifiableList(result);
	}

	public static SCRATCHJsonNode fromObject(CartResponse object) {
		return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
	}

	/**
	 * Fills the caller's node and returns that same node. The node is checked before the object,
	 * so the check runs even when the object is null.
	 */
	public static SCRATCHJsonNode fromObject(CartResponse object, SCRATCHMutableJsonNode node) {
		Validate.notNull(node);
		if (object == null) {
			return null;
		}

		node.setJsonNode("cart", CartMapper.fromObject(object.cart()));
		return node;
	}

	public static SCRATCHJsonArray fromList(List<CartResponse> list) {
		if (null == list) {
			return null;
		}

		SCRATCHMutableJsonArray mutableJsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
		for (CartResponse element : list) {
			mutableJsonArray.addNode(fromObject(element));
		}
		return mutableJsonArray;
	}

	/**
	 * Handles a root JSON array by delegating each direction to the outer static list methods.
	 */
	public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<CartResponse>> {

		@Override
		public List<CartResponse> mapObject(SCRATCHJsonRootNode node) {
			return CartResponseMapper.toList(node.getArray());
		}

		@Override
		public String objectToString(List<CartResponse> object) {
			return CartResponseMapper.fromList(object).toString();
		}
	}
}
