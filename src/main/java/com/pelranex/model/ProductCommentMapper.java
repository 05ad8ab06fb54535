/*
 * Maps ProductComment to and from SCRATCH JSON. The static toObject and fromObject pair handles
 * single nodes, and toList and fromList handle arrays. The outer class and ListMapper expose these
 * through the framework's mapObject and objectToString. Both fields travel as JSON strings under
 * the keys "productId" and "comment". A null model, source node, array or list yields null.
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

public class ProductCommentMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<ProductComment> {

    @Override
    public ProductComment mapObject(SCRATCHJsonRootNode value) {
        return toObject(value.getObject());
    }

    @Override
    public String objectToString(ProductComment object) {
        return fromObject(object).toString();
    }

    public static ProductComment toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }
        ProductCommentImpl model = new ProductCommentImpl();
        // These keys must match the ones written in fromObject, so that a round trip keeps both
        // fields.
        model.setProductId(jsonNode.getNullableString("productId"));
        model.setComment(jsonNode.getNullableString("comment"));
        // This is the same default step as Builder.build(), so mapped and built objects end up
        // alike.
        return model.applyDefaults();
    }

    public static List<ProductComment> toList(SCRATCHJsonArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }
        List<ProductComment> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++) {
            list.add(toObject(jsonArray.getNode(i)));
        }
        // The list is unmodifiable and keeps the array's order; an empty array gives an empty
        // list.
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(ProductComment object) {
        SCRATCHMutableJsonNode jsonNode = SCRATCHConfiguration.jsonFactory().newMutableJsonNode();
        return fromObject(object, jsonNode);
    }

    public static SCRATCHJsonNode fromObject(ProductComment object, SCRATCHMutableJsonNode jsonNode) {
        // The node is validated first, so a null node fails even when the object is null.
        Validate.notNull(jsonNode);
        if (object == null) {
            return null;
        }
        {
            // Values are passed to setString as they are, null included. The keys match the ones
            // read in toObject.
            jsonNode.setString("productId", object.productId());
            jsonNode.setString("comment", object.comment());
        }
        return jsonNode;
    }

    public static SCRATCHJsonArray fromList(List<ProductComment> list) {
        if (list == null) {
            return null;
        }
        SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (ProductComment object : list) {
            // Each element is written into a new node from the factory, in list order.
            jsonArray.addNode(fromObject(object));
        }
        return jsonArray;
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<ProductComment>> {

        @Override
        public List<ProductComment> mapObject(SCRATCHJsonRootNode value) {
            // Expects a JSON array at the root.
            return ProductCommentMapper.toList(value.getArray());
        }

        @Override
        public String objectToString(List<ProductComment> object) {
            return ProductCommentMapper.fromList(object).toString();
        }
    }
}
