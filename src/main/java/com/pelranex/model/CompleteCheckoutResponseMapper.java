/*
 * Converts CompleteCheckoutResponse models to and from scratch JSON nodes, handing the single
 * order field to OrderMapper in both directions. The instance methods act as the HTTP mapper for
 * one object, and the nested ListMapper does the same for a JSON array through toList and
 * fromList. Reading builds a fresh CompleteCheckoutResponseImpl and applies its defaults; writing
 * sets an "order" child on a mutable node. Each static entry point returns null for null input.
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

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class CompleteCheckoutResponseMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<CompleteCheckoutResponse> {

    @Override
    public CompleteCheckoutResponse mapObject(SCRATCHJsonRootNode rootNode) {
        return toObject(rootNode.getObject());
    }

    @Override
    public String objectToString(CompleteCheckoutResponse object) {
        // Needs a non-null object: fromObject returns null for null, and calling toString on that
        // would throw.
        return fromObject(object).toString();
    }


    @Nullable
    public static CompleteCheckoutResponse toObject(@Nullable SCRATCHJsonNode node) {
        if (node == null) {
            return null;
        }

        CompleteCheckoutResponseImpl model = new CompleteCheckoutResponseImpl();

        model.setOrder(OrderMapper.toObject(node.getJsonNode("order")));

        return model.applyDefaults();
    }

    public static List<CompleteCheckoutResponse> toList(@Nullable SCRATCHJsonArray arrayNode) {
        if (arrayNode == null) {
            return null;
        }

        List<CompleteCheckoutResponse> items = new ArrayList<>();
        // Maps element by element in index order, so the result has one entry per array element,
        // including any element that toObject turns into null.
        for (int i = 0; i < arrayNode.size(); i++) {
            CompleteCheckoutResponse item = toObject(arrayNode.getNode(i));
            items.add(item);
        }

        // Callers get a read-only view; adding to the returned list throws
        // UnsupportedOperationException.
        return Collections.unmodifiableList(items);
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<CompleteCheckoutResponse>> {

        @Override
        public List<CompleteCheckoutResponse> mapObject(SCRATCHJsonRootNode rootNode) {
            return toList(rootNode.getArray());
        }

        @Override
        public String objectToString(List<CompleteCheckoutResponse> object) {
            return fromList(object).toString();
        }

    }

    @Nullable
    public static SCRATCHJsonNode fromObject(@Nullable CompleteCheckoutResponse object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    @Nullable
    public static SCRATCHJsonNode fromObject(@Nullable CompleteCheckoutResponse object, @Nonnull SCRATCHMutableJsonNode writer) {
        // The writer is checked before the object, so the check runs even when object is null and
        // nothing is written.
        Validate.notNull(writer);
        if (object == null) {
            return null;
        }

        writer.setJsonNode("order", OrderMapper.fromObject(object.order()));
        return writer;
    }

    @Nullable
    public static SCRATCHJsonArray fromList(@Nullable List<CompleteCheckoutResponse> objects) {
        if (objects == null) {
            return null;
        }

        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (CompleteCheckoutResponse object : objects) {
            array.addNode(fromObject(object));
        }

        return array;
    }

}
