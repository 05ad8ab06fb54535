/*
 * Converts RelatedProductsResponse objects to and from JSON nodes, handing the products array to
 * ProductMapper. Static toObject and toList read nodes, fromObject and fromList write them, and
 * null input gives null output. The instance methods and the nested ListMapper plug these into the
 * HTTP mapper base for a single object or a top-level array.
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

public class RelatedProductsResponseMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<RelatedProductsResponse> {

    @Override
    public RelatedProductsResponse mapObject(SCRATCHJsonRootNode rootNode) {
        // Reads the root as a JSON object; a top-level array goes through ListMapper instead.
        return RelatedProductsResponseMapper.toObject(rootNode.getObject());
    }

    @Override
    public String objectToString(RelatedProductsResponse object) {
        return RelatedProductsResponseMapper.fromObject(object).toString();
    }

    public static RelatedProductsResponse toObject(SCRATCHJsonNode node) {
        if (node == null) {
            return null;
        }

        RelatedProductsResponseImpl object = new RelatedProductsResponseImpl();
        // Only the "products" key is read; any other keys in the node are ignored.
        object.setProducts(ProductMapper.toList(node.getJsonArray("products")));
        return object.applyDefaults();
    }

    public static List<RelatedProductsResponse> toList(SCRATCHJsonArray arrayNode) {
        if (arrayNode == null) {
            return null;
        }

        List<RelatedProductsResponse> arrayElements = new ArrayList<>();
        for (int i = 0; i < arrayNode.size(); i++) {
            arrayElements.add(RelatedProductsResponseMapper.toObject(arrayNode.getNode(i)));
        }
        // Keeps array order and size, e.g. a two-node array yields a two-element list, and the
        // result is unmodifiable, so callers cannot add to it.
        return Collections.unmodifiableList(arrayElements);
    }

    public static SCRATCHJsonNode fromObject(RelatedProductsResponse instance) {
        // Each call writes into a brand-new mutable node from the configured JSON factory.
        return fromObject(instance, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(RelatedProductsResponse instance, SCRATCHMutableJsonNode node) {
        // The node is validated before the null-instance check, so the node argument is checked
        // even when instance is null.
        Validate.notNull(node);

        if (instance == null) {
            return null;
        }

        // Writes into the given node and returns that same node, so a caller can supply the node
        // to fill.
        node.setJsonArray("products", ProductMapper.fromList(instance.products()));
        return node;
    }

    public static SCRATCHJsonArray fromList(List<RelatedProductsResponse> collection) {
        if (collection == null) {
            return null;
        }

        SCRATCHMutableJsonArray collectionArrayNode = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (RelatedProductsResponse element : collection) {
            // A null element maps to null through fromObject and is passed to addNode as is.
            collectionArrayNode.addNode(RelatedProductsResponseMapper.fromObject(element));
        }
        return collectionArrayNode;
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<RelatedProductsResponse>> {

        @Override
        public List<RelatedProductsResponse> mapObject(SCRATCHJsonRootNode rootNode) {
            return RelatedProductsResponseMapper.toList(rootNode.getArray());
        }

        @Override
        public String objectToString(List<RelatedProductsResponse> object) {
            return RelatedProductsResponseMapper.fromList(object).toString();
        }

    }

}
