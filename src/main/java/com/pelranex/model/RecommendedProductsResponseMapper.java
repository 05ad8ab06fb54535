/*
 * Converts between the SCRATCH JSON tree and RecommendedProductsResponse objects; its only key,
 * "products", is delegated to ProductMapper in both directions. Reading creates a
 * RecommendedProductsResponseImpl, sets the products and calls applyDefaults; writing fills a
 * mutable node. At every level shown here, null input gives null output, and lists read from JSON
 * are unmodifiable.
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

//CHECKSTYLE.OFF: LineLength
/**
 * Mapper for {@link RecommendedProductsResponse} objects.
 */
public class RecommendedProductsResponseMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<RecommendedProductsResponse> {
    @Override
    public RecommendedProductsResponse mapObject(SCRATCHJsonRootNode root) {
        return toObject(root.getObject());
    }

    /**
     * The response must be non-null, since fromObject returns null for a null response and there
     * is then nothing to call toString on.
     */
    @Override
    public String objectToString(RecommendedProductsResponse object) {
        return fromObject(object).toString();
    }

    public static RecommendedProductsResponse toObject(SCRATCHJsonNode node) {
        if (node == null) {
            return null;
        }

        RecommendedProductsResponseImpl recommendedProductsResponse = new RecommendedProductsResponseImpl();

        recommendedProductsResponse.setProducts(ProductMapper.toList(node.getJsonArray("products")));

        recommendedProductsResponse.applyDefaults();

        return recommendedProductsResponse;
    }

    /**
     * Maps elements in index order; an empty array gives an empty read-only list rather than null.
     */
    public static List<RecommendedProductsResponse> toList(SCRATCHJsonArray array) {
        if (array == null) {
            return null;
        }

        List<RecommendedProductsResponse> list = new ArrayList<>();
        for (int i = 0; i < array.size(); i += 1) {
            list.add(toObject(array.getNode(i)));
        }
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(RecommendedProductsResponse object) {
        SCRATCHMutableJsonNode node = SCRATCHConfiguration.jsonFactory().newMutableJsonNode();

        return fromObject(object, node);
    }

    /**
     * The node is checked before the response, so a null node fails even when the response is
     * null.
     */
    public static SCRATCHJsonNode fromObject(RecommendedProductsResponse object, SCRATCHMutableJsonNode node) {
        Validate.notNull(node);
        if (object == null) {
            return null;
        }

        node.setJsonArray("products", ProductMapper.fromList(object.products()));

        return node;
    }

    /**
     * Each response gets a fresh node, appended in the list's order.
     */
    public static SCRATCHJsonArray fromList(List<RecommendedProductsResponse> list) {
        if (list == null) {
            return null;
        }

        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (RecommendedProductsResponse obj : list) {
            array.addNode(fromObject(obj));
        }
        return array;
    }




    /**
     * Counterpart for a root holding a JSON array of responses rather than a single object.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<RecommendedProductsResponse>> {
        @Override
        public List<RecommendedProductsResponse> mapObject(SCRATCHJsonRootNode root) {
            return toList(root.getArray());
        }

        @Override
        public String objectToString(List<RecommendedProductsResponse> object) {
            return fromList(object).toString();
        }
    }
}
//CHECKSTYLE.ON: LineLength
