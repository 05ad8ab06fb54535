/*
 * Converts between CartProductsAvailabilityPriceChanged and JSON nodes under the keys "name",
 * "oldPrice" and "newPrice", in both directions. toObject and fromObject handle one object, toList
 * and fromList apply them element by element, and mapObject and objectToString plug them into the
 * base HTTP mapper. ListMapper does the same for an array at the JSON root. A null input to any of
 * the static methods gives null back rather than an empty value.
 */
package com.pelranex.model.productavailability;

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

public class
        CartProductsAvailabilityPriceChangedMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<CartProductsAvailabilityPriceChanged> {

    @Override
    public CartProductsAvailabilityPriceChanged mapObject(SCRATCHJsonRootNode rootNode) {
        return toObject(rootNode.getObject());
    }

    @Override
    public String objectToString(CartProductsAvailabilityPriceChanged modelClass) {
        return fromObject(modelClass).toString();
    }

    public static CartProductsAvailabilityPriceChanged toObject(SCRATCHJsonNode node) {
        if (node == null) {
            return null;
        }
        CartProductsAvailabilityPriceChangedImpl modelClass = new CartProductsAvailabilityPriceChangedImpl();
        // The name is read as nullable while both prices go through getDouble; the filled Impl
        // passes through applyDefaults before it is returned.
        modelClass.setName(node.getNullableString("name"));
        modelClass.setOldPrice(node.getDouble("oldPrice"));
        modelClass.setNewPrice(node.getDouble("newPrice"));

        return modelClass.applyDefaults();
    }

    public static List<CartProductsAvailabilityPriceChanged> toList(SCRATCHJsonArray array) {
        if (array == null) {
            return null;
        }
        List<CartProductsAvailabilityPriceChanged> list = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            list.add(toObject(array.getNode(i)));
        }
        // Callers get a read-only list in the array's index order; adding to or removing from it
        // throws UnsupportedOperationException.
        return Collections.unmodifiableList(list);
    }

/**
     * This method will use new MutableJsonNode that will be returned.
*/

    public static SCRATCHJsonNode fromObject(CartProductsAvailabilityPriceChanged modelClass) {
        return fromObject(modelClass, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

/**
     * This method will use the provided SCRATCHMutableJsonNode and return it once all the values have been set.
*/

    public static SCRATCHJsonNode fromObject(CartProductsAvailabilityPriceChanged modelClass, SCRATCHMutableJsonNode resultNode) {
        // resultNode is checked before the modelClass null test, so it is required even when there
        // is nothing to write.
        Validate.notNull(resultNode);
        if (modelClass == null) {
            return null;
        }
        resultNode.setString("name", modelClass.name());
        resultNode.setDouble("oldPrice", modelClass.oldPrice());
        resultNode.setDouble("newPrice", modelClass.newPrice());

        return resultNode;
    }

    public static SCRATCHJsonArray fromList(List<CartProductsAvailabilityPriceChanged> list) {
        if (list == null) {
            return null;
        }
        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();

        for (CartProductsAvailabilityPriceChanged modelClass : list) {
            // Each element gets its own fresh node through the one-argument fromObject, and array
            // order follows list order.
            array.addNode(fromObject(modelClass));
        }
        return array;
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<CartProductsAvailabilityPriceChanged>> {
        @Override
        public List<CartProductsAvailabilityPriceChanged> mapObject(SCRATCHJsonRootNode rootNode) {
            // Reads the root as an array, where the outer mapper's mapObject reads it as an
            // object.
            return toList(rootNode.getArray());
        }

        @Override
        public String objectToString(List<CartProductsAvailabilityPriceChanged> list) {
            return fromList(list).toString();
        }
    }
}
