/*
 * Converts the change model to and from the SCRATCH library's JSON nodes. Reading runs through
 * toObject, which fills a new Impl by passing the itemsRemoved and priceChanged arrays to the
 * item-removed and price-changed mappers' toList. Writing runs through fromObject, which stores
 * the arrays that those mappers' fromList produce. The instance methods handle a root object and
 * the nested ListMapper handles a root array, and both delegate to these static methods.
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

public class CartProductsAvailabilityChangesMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<CartProductsAvailabilityChanges> {
    @Override
    public CartProductsAvailabilityChanges mapObject(@Nonnull SCRATCHJsonRootNode rootNode) {
        return toObject(rootNode.getObject());
    }

    @Override
    public String objectToString(CartProductsAvailabilityChanges model) {
        return fromObject(model).toString();
    }

    /**
     * Returns null for a null node. The itemsRemoved list it sets comes from
     * ItemRemovedMapper.toList, which wraps it as unmodifiable.
     */
    public static CartProductsAvailabilityChanges toObject(SCRATCHJsonNode node){
        if(node == null) return null;
        CartProductsAvailabilityChangesImpl model = new CartProductsAvailabilityChangesImpl();

        model.setItemsRemoved(CartProductsAvailabilityItemRemovedMapper.toList(node.getJsonArray("itemsRemoved")));
        model.setPriceChanged(CartProductsAvailabilityPriceChangedMapper.toList(node.getJsonArray("priceChanged")));

        return model.applyDefaults();
    }

    /**
     * Produces one entry per array slot, in array order. The returned list is unmodifiable, so
     * callers must copy it before adding to it.
     */
    public static List<CartProductsAvailabilityChanges> toList(SCRATCHJsonArray node) {
        if (node == null) return null;
        List<CartProductsAvailabilityChanges> objects = new ArrayList<>();
        for (int i = 0; i < node.size(); i++) {
            objects.add(toObject(node.getNode(i)));
        }

        return Collections.unmodifiableList(objects);
    }

    public static SCRATCHJsonNode fromObject(CartProductsAvailabilityChanges model) {
        // Writes into a fresh mutable node obtained from the configured JSON factory.
        return fromObject(model, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(CartProductsAvailabilityChanges model, SCRATCHMutableJsonNode node){
        // The node is checked before the model, so a null node is rejected even when the model is
        // null.
        Validate.notNull(node);
        // A null model yields null rather than an empty node.
        if(model == null) return null;

        node.setJsonArray("itemsRemoved", CartProductsAvailabilityItemRemovedMapper.fromList(model.itemsRemoved()));
        node.setJsonArray("priceChanged", CartProductsAvailabilityPriceChangedMapper.fromList(model.priceChanged()));

        return node;
    }

    /**
     * Null input gives null. Otherwise each model becomes one array entry, in list order.
     */
    public static SCRATCHJsonArray fromList(List<CartProductsAvailabilityChanges> entities) {
        if(entities == null) return null;
        SCRATCHMutableJsonArray json = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for(CartProductsAvailabilityChanges object : entities) {
            json.addNode(fromObject(object));
        }

        return json;
    }

    /**
     * Maps a JSON array at the root, rather than an object, into a list of change models.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<CartProductsAvailabilityChanges>> {
        @Override
        public List<CartProductsAvailabilityChanges> mapObject(@Nonnull SCRATCHJsonRootNode rootNode) {
            return CartProductsAvailabilityChangesMapper.toList(rootNode.getArray());
        }

        @Override
        public String objectToString(List<CartProductsAvailabilityChanges> models) {
            return CartProductsAvailabilityChangesMapper.fromList(models).toString();
        }
    }
}
