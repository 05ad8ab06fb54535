/*
 * Converts cart keywords between JSON and CartKeywordImpl, for one keyword or for a list. It maps
 * the capitalized JSON keys "DisplayName" and "Category" to the model's two fields. Reading
 * creates an instance, sets both fields from the node and applies defaults. Writing puts the same
 * two keys into a mutable node from the configured JSON factory. The nested ListMapper handles
 * whole arrays through toList and fromList, and a null input gives a null result at each entry
 * point.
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

public class CartKeywordMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<CartKeyword> {
    @Override
    public CartKeyword mapObject(SCRATCHJsonRootNode node) {
        return toObject(node.getObject());
    }

    @Override
    public String objectToString(CartKeyword object) {
        return fromObject(object).toString();
    }

    public static CartKeyword toObject(SCRATCHJsonNode node) {
        if (node == null) {
            return null;
        }

        CartKeywordImpl result = new CartKeywordImpl();

        // The JSON keys are capitalized while the model names are not; fromObject writes the same
        // two keys, so a round trip keeps them aligned.
        result.setDisplayName(node.getNullableString("DisplayName"));
        result.setCategory(node.getNullableString("Category"));
        return result.applyDefaults();
    }

    public static List<CartKeyword> toList(SCRATCHJsonArray array) {
        if (array == null) {
            return null;
        }

        List<CartKeyword> result = new ArrayList<>();

        for (int index = 0; index < array.size(); index++) {
            result.add(toObject(array.getNode(index)));
        }

        // The returned list is read-only, and its entries follow array index order.
        return Collections.unmodifiableList(result);
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<CartKeyword>> {
        @Override
        public List<CartKeyword> mapObject(SCRATCHJsonRootNode node) {
            return toList(node.getArray());
        }

        @Override
        public String objectToString(List<CartKeyword> object) {
            return fromList(object).toString();
        }
    }

    public static SCRATCHJsonNode fromObject(CartKeyword object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(CartKeyword object, SCRATCHMutableJsonNode result) {
        // The target node is checked before the object's null test, so a null target fails even
        // when the keyword is null.
        Validate.notNull(result);

        if (object == null) {
            return null;
        }

        // Fields are written as returned, so a null display name or category is passed straight to
        // setString.
        result.setString("DisplayName", object.displayName());
        result.setString("Category", object.category());

        return result;
    }

    public static SCRATCHJsonArray fromList(List<CartKeyword> object) {
        if (object == null) {
            return null;
        }

        SCRATCHMutableJsonArray result = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();

        for (CartKeyword instance : object) {
            result.addNode(fromObject(instance));
        }

        return result;
    }
}
