/*
 * Converts ProductBasicData values to and from SCRATCH JSON nodes. toObject reads six keys into a
 * new ProductBasicDataImpl, applies defaults and then calls validateNonnull. If upc or displayName
 * reads as null, SCRATCHModelNullFieldException is thrown instead of an object being returned.
 * fromObject writes the same six keys to a mutable node, and the list methods and the nested
 * ListMapper run these for each element of a JSON array.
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

/**
 * Generated Mapper for ProductBasicData.
 *
 */
public class ProductBasicDataMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<ProductBasicData> {
    public ProductBasicData mapObject(SCRATCHJsonRootNode rootNode) {
        return ProductBasicDataMapper.toObject(rootNode.getObject());
    }

    public String objectToString(ProductBasicData object) {
        return ProductBasicDataMapper.fromObject(object).toString();
    }

    public static ProductBasicData toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        final ProductBasicDataImpl to = new ProductBasicDataImpl();
        to.setUpc(jsonNode.getNullableString( "upc"));
        to.setRawSku(jsonNode.getNullableString( "rawSku"));
        // quantity is read with getInt into a primitive, unlike the nullable getters used for the
        // other keys.
        to.setQuantity(jsonNode.getInt("quantity"));
        to.setUnitPrice(jsonNode.getNullableDouble( "unitPrice"));
        to.setDisplayName(jsonNode.getNullableString( "displayName"));
        to.setImageUrl(jsonNode.getNullableString( "imageUrl"));

        to.applyDefaults();
        // Validation comes last so that defaults can fill fields first; it throws instead of
        // returning a partly filled object.
        return to.validateNonnull();
    }

    public static List<ProductBasicData> toList(SCRATCHJsonArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }

        final List<ProductBasicData> elements = new ArrayList<ProductBasicData>();
        // An exception from toObject for any one element stops the loop, so the whole list fails
        // instead of skipping that element.
        for (int i = 0; i < jsonArray.size(); i++) {
            elements.add(ProductBasicDataMapper.toObject(jsonArray.getNode(i)));
        }
        // The list is wrapped read-only, so callers cannot add or remove elements.
        return Collections.unmodifiableList(elements);
    }

    public static SCRATCHJsonNode fromObject(ProductBasicData object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(ProductBasicData object, SCRATCHMutableJsonNode to) {
        // The target is checked before the object's null test, so this check runs even when null
        // is returned.
        Validate.notNull(to);
        if (object == null) {
            return null;
        }

        to.setString("upc", object.upc());
        to.setString("rawSku", object.rawSku());
        to.setInt("quantity", object.quantity());
        to.setDouble("unitPrice", object.unitPrice());
        to.setString("displayName", object.displayName());
        to.setString("imageUrl", object.imageUrl());
        return to;
    }

    public static SCRATCHJsonArray fromList(List<ProductBasicData> elements) {
        if (elements == null) {
            return null;
        }

        // Appends one node per element in list order, and fromObject creates each node fresh.
        final SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (ProductBasicData object : elements) {
            jsonArray.addNode(ProductBasicDataMapper.fromObject(object));
        }
        return jsonArray;
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<ProductBasicData>> {
        @Override
        public List<ProductBasicData> mapObject(SCRATCHJsonRootNode rootNode) {
            // The root must hold a JSON array here, not an object.
            return ProductBasicDataMapper.toList(rootNode.getArray());
        }

        @Override
        public String objectToString(List<ProductBasicData> elements) {
            return ProductBasicDataMapper.fromList(elements).toString();
        }
    }
}
