/*
 * Converts product price responses to and from the SCRATCH JSON tree, using the "productId" field
 * and a "productPriceEntries" array whose entries are handled by ProductPriceEntryMapper. The
 * static toObject/toList methods read JSON, and the static fromObject/fromList methods write it.
 * Both the instance mapper and the nested ListMapper are thin adapters over these static methods:
 * one handles a root object and the other a root array. A null input returns null on both the read
 * and the write side, except that fromObject always requires a target node.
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

public class ProductPriceResponseMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<ProductPriceResponse> {
    @Override
    public ProductPriceResponse mapObject(final SCRATCHJsonRootNode json) {
        // Reads the root as a single object; a root holding an array goes to ListMapper instead.
        return toObject(json.getObject());
    }

    @Override
    public String objectToString(final ProductPriceResponse obj) {
        return fromObject(obj).toString();
    }

    /**
     * Builds a ProductPriceResponseImpl from one JSON object and returns null when the node itself
     * is null. A missing "productId" becomes a null id rather than an error.
     */
    public static ProductPriceResponse toObject(final SCRATCHJsonNode obj) {
        if (obj == null) {
            return null;
        }

        final ProductPriceResponseImpl instance = new ProductPriceResponseImpl();

        instance.setProductId(obj.getNullableString("productId"));
        instance.setProductPriceEntries(ProductPriceEntryMapper.toList(obj.getJsonArray("productPriceEntries")));

        // Runs only after both fields are set, so whatever defaults it applies see the parsed
        // values.
        instance.applyDefaults();

        return instance;
    }

    public static List<ProductPriceResponse> toList(final SCRATCHJsonArray array) {
        if (array == null) {
            return null;
        }

        // Each array element is mapped by toObject in index order, so the list keeps the JSON
        // order.
        final List<ProductPriceResponse> list = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            list.add(toObject(array.getNode(i)));
        }

        // Callers get a read-only view and cannot add or remove responses.
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(final ProductPriceResponse obj) {
        // Writes into a freshly created mutable node from the configured JSON factory.
        return fromObject(obj, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(final ProductPriceResponse obj, final SCRATCHMutableJsonNode json) {
        // The target node is checked before the null-object case, so a null node fails even when
        // obj is null.
        Validate.notNull(json);

        if (obj == null) {
            return null;
        }

        json.setString("productId", obj.productId());
        json.setJsonArray("productPriceEntries", ProductPriceEntryMapper.fromList(obj.productPriceEntries()));

        return json;
    }

    /**
     * Serialises every response into a new mutable array in list order and returns null for a null
     * list.
     */
    public static SCRATCHJsonArray fromList(final List<ProductPriceResponse> list) {
        if (list == null) {
            return null;
        }

        final SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (final ProductPriceResponse obj : list) {
            array.addNode(fromObject(obj));
        }

        return array;
    }

    /**
     * Adapter for endpoints whose JSON root is an array of price responses rather than a single
     * object.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<ProductPriceResponse>> {
        @Override
        public List<ProductPriceResponse> mapObject(final SCRATCHJsonRootNode json) {
            return ProductPriceResponseMapper.toList(json.getArray());
        }

        @Override
        public String objectToString(final List<ProductPriceResponse> obj) {
            return ProductPriceResponseMapper.fromList(obj).toString();
        }
    }
}
