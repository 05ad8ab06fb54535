/*
 * Converts ProductPriceRequest objects to and from JSON with keys productIds, scopeId and
 * effectiveDate, where productIds travels as a JSON array of strings through the helpers
 * jsonArrayToStringList and stringListToJsonArray. Static methods handle single objects and lists;
 * the instance methods and ListMapper adapt them to the HTTP bidirectional mapper base class.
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
import com.dralanor.scratch.core.json.map.SCRATCHJsonMapperImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class ProductPriceRequestMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<ProductPriceRequest> {

    @Override
    public ProductPriceRequest mapObject(SCRATCHJsonRootNode jsonRootNode) {
        return ProductPriceRequestMapper.toObject(jsonRootNode.getObject());
    }

    @Override
    public String objectToString(ProductPriceRequest object) {
        return ProductPriceRequestMapper.fromObject(object).toString();
    }

    /**
     * A null node gives null; otherwise a fresh ProductPriceRequestImpl is filled, and whatever
     * list the helper returns for productIds is stored without a further copy.
     */
    public static ProductPriceRequest toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }
        ProductPriceRequestImpl ProductPriceRequest = new ProductPriceRequestImpl();
        ProductPriceRequest.setProductIds(SCRATCHJsonMapperImpl.jsonArrayToStringList(jsonNode.getJsonArray("productIds")));
        ProductPriceRequest.setScopeId(jsonNode.getNullableString("scopeId"));
        ProductPriceRequest.setEffectiveDate(jsonNode.getNullableString("effectiveDate"));
        ProductPriceRequest.applyDefaults();
        return ProductPriceRequest;
    }
    
    @Nullable
    public static List<ProductPriceRequest> toList(@Nullable SCRATCHJsonArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }
        List<ProductPriceRequest> objects = new ArrayList<ProductPriceRequest>();
        for (int i = 0; i < jsonArray.size(); i++) {
            ProductPriceRequest object = toObject(jsonArray.getNode(i));
            objects.add(object);
        }
        return Collections.unmodifiableList(objects);
    }

    public static SCRATCHJsonNode fromObject(ProductPriceRequest object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * Fills the supplied node in place and returns it, so callers may pass a node they already
     * hold; the node is validated first, and a null object returns null, leaving the node
     * unchanged.
     */
    public static SCRATCHJsonNode fromObject(ProductPriceRequest object, @Nonnull SCRATCHMutableJsonNode mutableJsonNode) {
        Validate.notNull(mutableJsonNode);
        
        if (object == null) {
            return null;
        }

        mutableJsonNode.setJsonArray("productIds", SCRATCHJsonMapperImpl.stringListToJsonArray(object.productIds()));
        mutableJsonNode.setString("scopeId", object.scopeId());
        mutableJsonNode.setString("effectiveDate", object.effectiveDate());

        return mutableJsonNode;
    }
    
    public static SCRATCHJsonArray fromList(List<ProductPriceRequest> objects) {
        // A null list gives null, not an empty array; each element gets its own new node, and null
        // elements reach addNode as null.
        if (objects == null) {
            return null;
        }

        SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (ProductPriceRequest object : objects) {
            SCRATCHJsonNode node = fromObject(object);
            jsonArray.addNode(node);
        }
        return jsonArray;
    }

    /**
     * Handles a top-level JSON array of requests through toList and fromList.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<ProductPriceRequest>> {
        @Override
        public List<ProductPriceRequest> mapObject(SCRATCHJsonRootNode jsonRootNode) {
            return toList(jsonRootNode.getArray());
        }

        @Override
        public String objectToString(List<ProductPriceRequest> object) {
            return fromList(object).toString();
        }
    }
}
