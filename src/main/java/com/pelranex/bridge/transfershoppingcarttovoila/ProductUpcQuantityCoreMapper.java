/*
 * Converts the UPC and quantity model to and from JSON nodes, for single objects and, through
 * ListMapper, root arrays. Parsing sets the UPC from a nullable read, fills it with its default,
 * then validates it; quantity is written as an int and read with getInt. A null object, node or
 * list maps to null, except that a null target node is rejected before the object is checked.
 */
package com.pelranex.bridge.transfershoppingcarttovoila;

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

public class ProductUpcQuantityCoreMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<ProductUpcQuantityCore> {
    public ProductUpcQuantityCore mapObject(SCRATCHJsonRootNode node) {
        return toObject(node.getObject());
    }

    public String objectToString(ProductUpcQuantityCore object) {
        return fromObject(object).toString();
    }

    /**
     * Quantity is read with getInt instead of a nullable getter, since the field is a primitive
     * int with no default step to fill a missing value.
     */
    public static ProductUpcQuantityCore toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) return null;

        ProductUpcQuantityCoreImpl object = new ProductUpcQuantityCoreImpl();
        object.setUpc(jsonNode.getNullableString("upc"));
        object.setQuantity(jsonNode.getInt("quantity"));
        object.applyDefaults();
        return object.validateNonnull();
    }

    /**
     * Keeps array order and returns an unmodifiable list.
     */
    public static List<ProductUpcQuantityCore> toList(SCRATCHJsonArray jsonArray) {
        if (jsonArray == null) return null;

        List<ProductUpcQuantityCore> objects = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++) {
            objects.add(toObject(jsonArray.getNode(i)));
        }
        return Collections.unmodifiableList(objects);
    }

    public static SCRATCHJsonNode fromObject(ProductUpcQuantityCore object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * Validation of the target node comes first, so passing a null node fails even when the object
     * is null.
     */
    public static SCRATCHJsonNode fromObject(ProductUpcQuantityCore object, SCRATCHMutableJsonNode jsonNode) {
        Validate.notNull(jsonNode);

        if (object == null) return null;

        jsonNode.setString("upc", object.getUpc());
        jsonNode.setInt("quantity", object.getQuantity());
        return jsonNode;
    }

    /**
     * Builds one fresh node per element, in list order.
     */
    public static SCRATCHJsonArray fromList(List<ProductUpcQuantityCore> objects) {
        if (objects == null) return null;

        SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (ProductUpcQuantityCore object : objects) {
            jsonArray.addNode(fromObject(object));
        }
        return jsonArray;
    }


    /**
     * Handles a root JSON array by delegating to toList and fromList.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<ProductUpcQuantityCore>> {
        public List<ProductUpcQuantityCore> mapObject(SCRATCHJsonRootNode node) {
            return toList(node.getArray());
        }

        public String objectToString(List<ProductUpcQuantityCore> object) {
            return fromList(object).toString();
        }
    }


}
