/*
 * Converts bulk add-to-cart responses between JSON and model objects in both directions, for one
 * object or for a list. Reading builds a BulkAddToCartResponseImpl and fills its single field by
 * passing the "updatedCart" node to CartMapper. It then applies defaults. Writing does the reverse
 * into a mutable node from the configured JSON factory. The nested ListMapper sends whole-array
 * payloads through toList and fromList, which call the single-object methods for each element. A
 * null input gives a null result at each entry point.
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

public class BulkAddToCartResponseMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<BulkAddToCartResponse> {
    @Override
    public BulkAddToCartResponse mapObject(SCRATCHJsonRootNode node) {
        return toObject(node.getObject());
    }

    @Override
    public String objectToString(BulkAddToCartResponse object) {
        return fromObject(object).toString();
    }

    public static BulkAddToCartResponse toObject(SCRATCHJsonNode node) {
        if (node == null) {
            return null;
        }

        BulkAddToCartResponseImpl result = new BulkAddToCartResponseImpl();

        // Parsing of the nested cart is left entirely to CartMapper, so cart field rules live
        // there and not here.
        result.setUpdatedCart(CartMapper.toObject(node.getJsonNode("updatedCart")));

        // This runs only after the cart is set, so any default logic sees the parsed value.
        result.applyDefaults();
        return result;
    }

    public static List<BulkAddToCartResponse> toList(SCRATCHJsonArray array) {
        if (array == null) {
            return null;
        }

        List<BulkAddToCartResponse> result = new ArrayList<>();

        for (int index = 0; index < array.size(); index++) {
            // Elements are mapped in index order, so output position i matches array position i;
            // any element that toObject maps to null stays in the list as a null entry.
            result.add(toObject(array.getNode(index)));
        }

        // The caller gets a read-only list, so adding or removing entries throws instead of
        // changing the mapped result.
        return Collections.unmodifiableList(result);
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<BulkAddToCartResponse>> {
        @Override
        public List<BulkAddToCartResponse> mapObject(SCRATCHJsonRootNode node) {
            return toList(node.getArray());
        }

        @Override
        public String objectToString(List<BulkAddToCartResponse> object) {
            return fromList(object).toString();
        }
    }

    public static SCRATCHJsonNode fromObject(BulkAddToCartResponse object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(BulkAddToCartResponse object, SCRATCHMutableJsonNode result) {
        // The target node is checked before the object's null test, so a null target fails even
        // when the object is null.
        Validate.notNull(result);

        // A null object returns null rather than the empty target node, and the supplied target is
        // left untouched.
        if (object == null) {
            return null;
        }

        result.setJsonNode("updatedCart", CartMapper.fromObject(object.updatedCart()));

        return result;
    }

    public static SCRATCHJsonArray fromList(List<BulkAddToCartResponse> object) {
        if (object == null) {
            return null;
        }

        SCRATCHMutableJsonArray result = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();

        for (BulkAddToCartResponse instance : object) {
            // Each element gets its own fresh node from the single-argument fromObject; a null
            // element adds whatever null result that call returns.
            result.addNode(fromObject(instance));
        }

        return result;
    }
}
