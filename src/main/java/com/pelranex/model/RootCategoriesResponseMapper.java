/*
 * Converts RootCategoriesResponse objects to and from JSON nodes, handing the categories array to
 * CategoryMapper. Static toObject and toList read nodes, fromObject and fromList write them, and
 * null input gives null output. The instance methods and the nested ListMapper connect these to
 * the HTTP mapper base for a single object or a top-level array.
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

public class RootCategoriesResponseMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<RootCategoriesResponse> {

    @Override
    public RootCategoriesResponse mapObject(SCRATCHJsonRootNode rootNode) {
        // Reads the root as a JSON object; a top-level array is handled by ListMapper.
        return RootCategoriesResponseMapper.toObject(rootNode.getObject());
    }

    @Override
    public String objectToString(RootCategoriesResponse object) {
        return RootCategoriesResponseMapper.fromObject(object).toString();
    }

    public static RootCategoriesResponse toObject(SCRATCHJsonNode node) {
        if (node == null) {
            return null;
        }

        RootCategoriesResponseImpl object = new RootCategoriesResponseImpl();
        // Only the "categories" key is read; any other keys in the node are ignored.
        object.setCategories(CategoryMapper.toList(node.getJsonArray("categories")));
        return object.applyDefaults();
    }

    public static List<RootCategoriesResponse> toList(SCRATCHJsonArray arrayNode) {
        if (arrayNode == null) {
            return null;
        }

        List<RootCategoriesResponse> arrayElements = new ArrayList<>();
        for (int i = 0; i < arrayNode.size(); i++) {
            arrayElements.add(RootCategoriesResponseMapper.toObject(arrayNode.getNode(i)));
        }
        // Preserves order and size, e.g. three array nodes give a three-element list, and wraps
        // the result as unmodifiable so callers cannot add to it.
        return Collections.unmodifiableList(arrayElements);
    }

    public static SCRATCHJsonNode fromObject(RootCategoriesResponse instance) {
        // Every call fills a new mutable node obtained from the configured JSON factory.
        return fromObject(instance, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(RootCategoriesResponse instance, SCRATCHMutableJsonNode node) {
        // The node is validated before instance is checked for null, so the node argument is
        // checked even for a null instance.
        Validate.notNull(node);

        if (instance == null) {
            return null;
        }

        // Fills the given node and returns that same node, letting a caller supply the node to
        // write into.
        node.setJsonArray("categories", CategoryMapper.fromList(instance.categories()));
        return node;
    }

    public static SCRATCHJsonArray fromList(List<RootCategoriesResponse> collection) {
        if (collection == null) {
            return null;
        }

        SCRATCHMutableJsonArray collectionArrayNode = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (RootCategoriesResponse element : collection) {
            // A null element maps to null through fromObject and is passed to addNode unchanged.
            collectionArrayNode.addNode(RootCategoriesResponseMapper.fromObject(element));
        }
        return collectionArrayNode;
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<RootCategoriesResponse>> {

        @Override
        public List<RootCategoriesResponse> mapObject(SCRATCHJsonRootNode rootNode) {
            return RootCategoriesResponseMapper.toList(rootNode.getArray());
        }

        @Override
        public String objectToString(List<RootCategoriesResponse> object) {
            return RootCategoriesResponseMapper.fromList(object).toString();
        }

    }

}
