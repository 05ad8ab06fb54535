/*
 * Converts ProductPriceEntry objects to and from JSON nodes and arrays, using the keys
 * priceListId, price, sequenceNumber and startDate. The static toObject and fromObject handle one
 * entry, toList and fromList loop over many, and the instance methods plus ListMapper plug these
 * into the HTTP bidirectional mapper base class for single objects and top-level arrays.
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

public class ProductPriceEntryMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<ProductPriceEntry> {

    @Override
    public ProductPriceEntry mapObject(SCRATCHJsonRootNode jsonRootNode) {
        return ProductPriceEntryMapper.toObject(jsonRootNode.getObject());
    }

    @Override
    public String objectToString(ProductPriceEntry object) {
        return ProductPriceEntryMapper.fromObject(object).toString();
    }

    /**
     * Returns null for a null node, so callers must allow a null result; only the two string keys
     * are read through nullable getters.
     */
    public static ProductPriceEntry toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }
        ProductPriceEntryImpl ProductPriceEntry = new ProductPriceEntryImpl();
        ProductPriceEntry.setPriceListId(jsonNode.getNullableString("priceListId"));
        ProductPriceEntry.setPrice(jsonNode.getDouble("price"));
        ProductPriceEntry.setSequenceNumber(jsonNode.getInt("sequenceNumber"));
        ProductPriceEntry.setStartDate(jsonNode.getNullableString("startDate"));
        ProductPriceEntry.applyDefaults();
        return ProductPriceEntry;
    }
    
    @Nullable
    public static List<ProductPriceEntry> toList(@Nullable SCRATCHJsonArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }
        List<ProductPriceEntry> objects = new ArrayList<ProductPriceEntry>();
        for (int i = 0; i < jsonArray.size(); i++) {
            ProductPriceEntry object = toObject(jsonArray.getNode(i));
            objects.add(object);
        }
        return Collections.unmodifiableList(objects);
    }

    public static SCRATCHJsonNode fromObject(ProductPriceEntry object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * The node is validated before the object null check; when object is null the supplied node is
     * left untouched and null is returned.
     */
    public static SCRATCHJsonNode fromObject(ProductPriceEntry object, @Nonnull SCRATCHMutableJsonNode mutableJsonNode) {
        Validate.notNull(mutableJsonNode);
        
        if (object == null) {
            return null;
        }

        mutableJsonNode.setString("priceListId", object.priceListId());
        mutableJsonNode.setDouble("price", object.price());
        mutableJsonNode.setInt("sequenceNumber", object.sequenceNumber());
        mutableJsonNode.setString("startDate", object.startDate());

        return mutableJsonNode;
    }
    
    /**
     * Builds a new array in list order from a fresh node per element; a null list gives null, and
     * a null element makes fromObject return null, which is then passed to addNode.
     */
    public static SCRATCHJsonArray fromList(List<ProductPriceEntry> objects) {
        if (objects == null) {
            return null;
        }

        SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (ProductPriceEntry object : objects) {
            SCRATCHJsonNode node = fromObject(object);
            jsonArray.addNode(node);
        }
        return jsonArray;
    }

    /**
     * Same conversions for a top-level JSON array of entries, reusing toList and fromList.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<ProductPriceEntry>> {
        @Override
        public List<ProductPriceEntry> mapObject(SCRATCHJsonRootNode jsonRootNode) {
            return toList(jsonRootNode.getArray());
        }

        @Override
        public String objectToString(List<ProductPriceEntry> object) {
            return fromList(object).toString();
        }
    }
}
