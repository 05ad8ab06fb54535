/*
 * Converts single item-removed records, and lists of them, between the model and SCRATCH JSON
 * nodes using the keys name, quantity and price. toObject and toList read, and fromObject and
 * fromList write. The instance methods and the nested ListMapper adapt those static methods to a
 * root object or a root array. The change-set mapper calls toList and fromList for its
 * itemsRemoved array.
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

import javax.annotation.Nonnull;

public class CartProductsAvailabilityItemRemovedMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<CartProductsAvailabilityItemRemoved> {
    @Override
    public CartProductsAvailabilityItemRemoved mapObject(@Nonnull SCRATCHJsonRootNode rootNode) {
        return toObject(rootNode.getObject());
    }

    @Override
    public String objectToString(CartProductsAvailabilityItemRemoved model) {
        return fromObject(model).toString();
    }

    /**
     * Returns null for a null node. Otherwise it fills a fresh Impl from the three keys.
     */
    public static CartProductsAvailabilityItemRemoved toObject(SCRATCHJsonNode node){
        if(node == null) return null;
        CartProductsAvailabilityItemRemovedImpl model = new CartProductsAvailabilityItemRemovedImpl();

        // name uses the nullable getter, which fits the nullable String field, while quantity and
        // price go straight into primitive setters.
        model.setName(node.getNullableString("name"));
        model.setQuantity(node.getInt("quantity"));
        model.setPrice(node.getDouble("price"));

        return model.applyDefaults();
    }

    /**
     * Preserves array order. Because the result is wrapped as unmodifiable, the builders copy a
     * list before appending to it.
     */
    public static List<CartProductsAvailabilityItemRemoved> toList(SCRATCHJsonArray node) {
        if (node == null) return null;
        List<CartProductsAvailabilityItemRemoved> objects = new ArrayList<>();
        for (int i = 0; i < node.size(); i++) {
            objects.add(toObject(node.getNode(i)));
        }

        return Collections.unmodifiableList(objects);
    }

    public static SCRATCHJsonNode fromObject(CartProductsAvailabilityItemRemoved model) {
        return fromObject(model, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * Validate runs before the null-model check, so a null node fails even for a null model. A
     * null model yields null rather than an empty node.
     */
    public static SCRATCHJsonNode fromObject(CartProductsAvailabilityItemRemoved model, SCRATCHMutableJsonNode node){
        Validate.notNull(node);
        if(model == null) return null;

        // Uses the same keys that toObject reads, so renaming a key here must be matched there.
        node.setString("name", model.name());
        node.setInt("quantity", model.quantity());
        node.setDouble("price", model.price());

        return node;
    }

    /**
     * Null input gives null. Otherwise each element becomes one array entry, in list order.
     */
    public static SCRATCHJsonArray fromList(List<CartProductsAvailabilityItemRemoved> entities) {
        if(entities == null) return null;
        SCRATCHMutableJsonArray json = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for(CartProductsAvailabilityItemRemoved object : entities) {
            json.addNode(fromObject(object));
        }

        return json;
    }

    /**
     * Maps a JSON array at the root into a list of item-removed records.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<CartProductsAvailabilityItemRemoved>> {
        @Override
        public List<CartProductsAvailabilityItemRemoved> mapObject(@Nonnull SCRATCHJsonRootNode rootNode) {
            return CartProductsAvailabilityItemRemovedMapper.toList(rootNode.getArray());
        }

        @Override
        public String objectToString(List<CartProductsAvailabilityItemRemoved> models) {
            return CartProductsAvailabilityItemRemovedMapper.fromList(models).toString();
        }
    }
}
