/*
 * Converts search facets between JSON nodes and Facet objects, with FacetValueMapper doing the
 * same for the values nested under each facet's "values" key. Reading goes from toList to toObject
 * for each node, then to FacetValueMapper.toList for the nested array. Writing follows the same
 * path back through fromList and fromObject. All methods are static and share no state, so they
 * can be called in any order, and the lists built on reading are unmodifiable.
 */
package com.pelranex.model;

import com.dralanor.scratch.SCRATCHConfiguration;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.json.SCRATCHJsonArray;
import com.dralanor.scratch.core.json.SCRATCHJsonNode;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonArray;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Maps the facets of a product search to and from JSON; a null node maps to null.
 */
public class FacetMapper {
    /**
     * Reads the three string keys as nullable, so a missing key leaves that property null, then
     * passes the built FacetImpl through applyDefaults and returns its result.
     */
    public static Facet toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        final FacetImpl to = new FacetImpl();
        to.setType(jsonNode.getNullableString("type"));
        to.setFieldName(jsonNode.getNullableString("fieldName"));
        to.setTitle(jsonNode.getNullableString("title"));
        // The nested array goes through FacetValueMapper.toList, so a null array sets values to
        // null rather than to an empty list.
        to.setValues(FacetValueMapper.toList(jsonNode.getJsonArray("values")));
        return to.applyDefaults();
    }

    public static List<Facet> toList(SCRATCHJsonArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }

        final List<Facet> elements = new ArrayList<Facet>();
        // Keeps input order with one element per entry; an entry that reads as null becomes a null
        // element, since toObject returns null for it.
        for (int i = 0; i < jsonArray.size(); i++) {
            elements.add(toObject(jsonArray.getNode(i)));
        }
        // Wrapped read-only, so callers can't add or remove facets.
        return Collections.unmodifiableList(elements);
    }

    public static SCRATCHJsonNode fromObject(Facet object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * Writes into the caller's node and returns that same node, so a caller can fill a node it
     * already holds. The target check comes before the object null test, so it runs even when
     * object is null.
     */
    public static SCRATCHJsonNode fromObject(Facet object, SCRATCHMutableJsonNode to) {
        Validate.notNull(to);
        if (object == null) {
            return null;
        }

        to.setString("type", object.type());
        to.setString("fieldName", object.fieldName());
        to.setString("title", object.title());
        to.setJsonArray("values", FacetValueMapper.fromList(object.values()));
        return to;
    }

    public static SCRATCHJsonArray fromList(List<Facet> elements) {
        if (elements == null) {
            return null;
        }

        // A fresh array per call; each facet gets its own new node through the one-argument
        // fromObject.
        final SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (Facet object : elements) {
            jsonArray.addNode(fromObject(object));
        }
        return jsonArray;
    }

    public static class FacetValueMapper {
        public static Facet.FacetValue toObject(SCRATCHJsonNode jsonNode) {
            if (jsonNode == null) {
                return null;
            }

            final FacetImpl.FacetValueImpl to = new FacetImpl.FacetValueImpl();
            // A missing or null count becomes 0, so {"value":"Red"} reads as count 0 and value
            // "Red", while an absent value stays null.
            final Integer count = jsonNode.getNullableInt("count");
            to.setCount(count == null ? 0 : count);
            to.setValue(jsonNode.getNullableString("value"));
            return to.applyDefaults();
        }

        public static List<Facet.FacetValue> toList(SCRATCHJsonArray jsonArray) {
            if (jsonArray == null) {
                return null;
            }

            final List<Facet.FacetValue> elements = new ArrayList<Facet.FacetValue>();
            for (int i = 0; i < jsonArray.size(); i++) {
                elements.add(toObject(jsonArray.getNode(i)));
            }
            return Collections.unmodifiableList(elements);
        }

        public static SCRATCHJsonNode fromObject(Facet.FacetValue object) {
            return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        public static SCRATCHJsonNode fromObject(Facet.FacetValue object, SCRATCHMutableJsonNode to) {
            Validate.notNull(to);
            if (object == null) {
                return null;
            }

            to.setInt("count", object.count());
            to.setString("value", object.value());
            return to;
        }

        public static SCRATCHJsonArray fromList(List<Facet.FacetValue> elements) {
            if (elements == null) {
                return null;
            }

            final SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (Facet.FacetValue object : elements) {
                jsonArray.addNode(fromObject(object));
            }
            return jsonArray;
        }
    }
}
