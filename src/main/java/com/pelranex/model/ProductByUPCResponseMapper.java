/*
 * Converts between ProductByUPCResponse and SCRATCH JSON nodes, both for single objects and,
 * through the nested ListMapper, for arrays. Reading and writing of the one "product" field is
 * delegated to ProductDetailMapper, so this class adds only the wrapping object. mapObject and
 * objectToString are the framework entry points. The static toObject, toList, fromObject and
 * fromList do the work and return null for a null model, node, array or list.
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

public class ProductByUPCResponseMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<ProductByUPCResponse> {

    @Override
    public ProductByUPCResponse mapObject(SCRATCHJsonRootNode value) {
        // Expects the root to be a JSON object; root arrays are handled by ListMapper.
        return toObject(value.getObject());
    }

    @Override
    public String objectToString(ProductByUPCResponse object) {
        return fromObject(object).toString();
    }

    public static ProductByUPCResponse toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }
        ProductByUPCResponseImpl model = new ProductByUPCResponseImpl();
        model.setProduct(ProductDetailMapper.toObject(jsonNode.getJsonNode("product")));
        // applyDefaults() runs here just as it does in Builder.build(), so mapped and built
        // objects get the same defaults.
        return model.applyDefaults();
    }

    public static List<ProductByUPCResponse> toList(SCRATCHJsonArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }
        List<ProductByUPCResponse> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++) {
            list.add(toObject(jsonArray.getNode(i)));
        }
        // The result is unmodifiable and keeps the array's order; an empty array gives an empty
        // list.
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(ProductByUPCResponse object) {
        SCRATCHMutableJsonNode jsonNode = SCRATCHConfiguration.jsonFactory().newMutableJsonNode();
        return fromObject(object, jsonNode);
    }

    public static SCRATCHJsonNode fromObject(ProductByUPCResponse object, SCRATCHMutableJsonNode jsonNode) {
        // The target node is checked before the null-object test, so a null node fails even when
        // object is null.
        Validate.notNull(jsonNode);
        if (object == null) {
            // For a null object this returns null, not the node that was passed in.
            return null;
        }
        {
            jsonNode.setJsonNode("product", ProductDetailMapper.fromObject(object.product()));
        }
        return jsonNode;
    }

    public static SCRATCHJsonArray fromList(List<ProductByUPCResponse> list) {
        if (list == null) {
            return null;
        }
        SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (ProductByUPCResponse object : list) {
            // Each element is written into its own fresh node from the factory.
            jsonArray.addNode(fromObject(object));
        }
        return jsonArray;
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<ProductByUPCResponse>> {

        @Override
        public List<ProductByUPCResponse> mapObject(SCRATCHJsonRootNode value) {
            return ProductByUPCResponseMapper.toList(value.getArray());
        }

        @Override
        public String objectToString(List<ProductByUPCResponse> object) {
            return ProductByUPCResponseMapper.fromList(object).toString();
        }
    }
}
