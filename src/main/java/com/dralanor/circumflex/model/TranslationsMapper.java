/*
 * Converts between JSON and Translations for the SCRATCH HTTP mapper base class. Reading passes
 * the whole JSON object to TranslationsDeserializer, then runs applyDefaults and validateNonnull.
 * Lists are mapped element by element into an unmodifiable list, and ListMapper does the same for
 * root arrays. fromObject returns the target node for a non-null object and null for a null one.
 */
package com.dralanor.circumflex.model;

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

public class TranslationsMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<Translations> {
	/**
	 * deserialize uses only its arguments and locals, so one static instance serves every call.
	 */
	private static TranslationsDeserializer deserializer = new TranslationsDeserializer();

	@Override
	public Translations mapObject(SCRATCHJsonRootNode rootNode) {
		return toObject(rootNode.getObject());
	}
	
	@Override
	public String objectToString(Translations object) {
		return fromObject(object).toString();
	}

	public static Translations toObject(SCRATCHJsonNode jsonNode) {
		if (jsonNode == null) {
			return null;
		}

		TranslationsImpl object = new TranslationsImpl();
		// The deserializer ignores the "map" attribute and reads the whole node, so a payload such
		// as {"en":{"hi":"Hello"}} becomes the map itself rather than its "map" child.
		object.setMap(deserializer.deserialize(jsonNode, "map"));

		// The deserializer always returns a new HashMap, so validateNonnull finds map set and does
		// not throw on this path.
		return object.applyDefaults().validateNonnull();
	}

	public static List<Translations> toList(SCRATCHJsonArray jsonArray) {
		if (jsonArray == null) {
			return null;
		}
		
		List<Translations> list = new ArrayList<Translations>();
		// toObject maps a null element to a null list entry, so the result can hold nulls.
		for (int i=0; i < jsonArray.size(); ++i) {
			list.add(toObject(jsonArray.getNode(i)));
		}

		return Collections.unmodifiableList(list);
	}

	public static SCRATCHJsonNode fromObject(Translations object) {
		return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
	}

	public static SCRATCHJsonNode fromObject(Translations object, SCRATCHMutableJsonNode jsonNode) {
		// The node is checked before object, so a null node fails even when object is null.
		Validate.notNull(jsonNode);

		if (object == null) {
			return null;
		}

		return jsonNode;
	}

	public static SCRATCHJsonArray fromList(List<Translations> list) {
		if (list == null) {
			return null;
		}
		
		SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
		
		for (Translations object : list) {
			// Each element gets its own new node from fromObject; a null element passes null to
			// addNode.
			jsonArray.addNode(fromObject(object));
		}

		return jsonArray;
	}

	public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<Translations>> {
		@Override
		public List<Translations> mapObject(SCRATCHJsonRootNode rootNode) {
			return toList(rootNode.getArray());
		}
		
		@Override
		public String objectToString(List<Translations> listObject) {
			return fromList(listObject).toString();
		}
	}
}
