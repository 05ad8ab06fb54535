/*
 * Converts BulkAddToCartRequest to and from JSON with an "upcList" array and a "cultureName"
 * string. Each array element is handed to the nested ProductAndQuantityMapper, which reads and
 * writes "upc" and "quantity". Reading is strict: toObject for both types ends with
 * validateNonnull, so a null required field throws SCRATCHModelNullFieldException instead of
 * giving a partial object. ListMapper applies the same conversion to a top-level JSON array.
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

public class BulkAddToCartRequestMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<BulkAddToCartRequest> {
    @Override
    public BulkAddToCartRequest mapObject(SCRATCHJsonRootNode rootNode) {
        return toObject(rootNode.getObject());
    }

    @Override
    public String objectToString(BulkAddToCartRequest bulkAddToCartRequest) {
        return fromObject(bulkAddToCartRequest).toString();
    }

    /**
     * Fields are set first, then applyDefaults runs, then validation, so the check sees the
     * finished object. If the "upcList" array comes back null, toList passes null through and
     * validation throws naming upcList.
     */
    public static BulkAddToCartRequest toObject(SCRATCHJsonNode node) {
        if (node == null) return null;
        BulkAddToCartRequestImpl bulkAddToCartRequest = new BulkAddToCartRequestImpl();
        // The stored entry list is the read-only list from toList; code that later changes the
        // entries has to set a new list.
        bulkAddToCartRequest.setUpcList(ProductAndQuantityMapper.toList(node.getJsonArray("upcList")));
        bulkAddToCartRequest.setCultureName(node.getNullableString("cultureName"));
        bulkAddToCartRequest.applyDefaults();
        return bulkAddToCartRequest.validateNonnull();
    }

    /**
     * An element that fails validation throws out of the whole call, so no partial list is
     * returned.
     */
    public static List<BulkAddToCartRequest> toList(SCRATCHJsonArray nodes) {
        if (nodes == null) return null;
        List<BulkAddToCartRequest> list = new ArrayList<>();
        for (int i = 0; i < nodes.size(); i++) {
            list.add(toObject(nodes.getNode(i)));
        }
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(BulkAddToCartRequest object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * Nodes are checked before objects, as in the other mappers. The entry array is built
     * separately by ProductAndQuantityMapper.fromList and attached under "upcList".
     */
    public static SCRATCHJsonNode fromObject(BulkAddToCartRequest object, SCRATCHMutableJsonNode node) {
        Validate.notNull(node);

        if (object == null) return null;

        node.setJsonArray("upcList", ProductAndQuantityMapper.fromList(object.upcList()));
        node.setString("cultureName", object.cultureName());

        return node;
    }

    /**
     * Output keeps the input order; each request gets its own new node.
     */
    public static SCRATCHJsonArray fromList(List<BulkAddToCartRequest> objects) {
        if (objects == null) return null;
        SCRATCHMutableJsonArray nodes = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (BulkAddToCartRequest object : objects) {
            nodes.addNode(fromObject(object));
        }
        return nodes;
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<BulkAddToCartRequest>> {
        @Override
        public List<BulkAddToCartRequest> mapObject(SCRATCHJsonRootNode rootNode) {
            return BulkAddToCartRequestMapper.toList(rootNode.getArray());
        }

        @Override
        public String objectToString(List<BulkAddToCartRequest> bulkAddToCartRequests) {
            return BulkAddToCartRequestMapper.fromList(bulkAddToCartRequests).toString();
        }
    }

    public static class ProductAndQuantityMapper {
        /**
         * A null upc or quantity read from the node is rejected by validateNonnull, after
         * applyDefaults has run.
         */
        public static BulkAddToCartRequest.ProductAndQuantity toObject(SCRATCHJsonNode node) {
            if (node == null) return null;
            BulkAddToCartRequestImpl.ProductAndQuantityImpl productAndQuantity = new BulkAddToCartRequestImpl.ProductAndQuantityImpl();
            productAndQuantity.setUpc(node.getNullableString("upc"));
            productAndQuantity.setQuantity(node.getNullableInt("quantity"));
            productAndQuantity.applyDefaults();
            return productAndQuantity.validateNonnull();
        }

        /**
         * Same read-only, order-keeping list as the outer toList; one invalid entry fails the
         * whole list.
         */
        public static List<BulkAddToCartRequest.ProductAndQuantity> toList(SCRATCHJsonArray nodes) {
            if (nodes == null) return null;
            List<BulkAddToCartRequest.ProductAndQuantity> list = new ArrayList<>();
            for (int i = 0; i < nodes.size(); i++) {
                list.add(toObject(nodes.getNode(i)));
            }
            return Collections.unmodifiableList(list);
        }

        public static SCRATCHJsonNode fromObject(BulkAddToCartRequest.ProductAndQuantity object) {
            return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        /**
         * Writes the same two keys that toObject reads, so a node written here can be read back.
         */
        public static SCRATCHJsonNode fromObject(BulkAddToCartRequest.ProductAndQuantity object, SCRATCHMutableJsonNode node) {
            Validate.notNull(node);

            if (object == null) return null;

            node.setString("upc", object.upc());
            node.setInt("quantity", object.quantity());

            return node;
        }

        /**
         * A null list gives null; an empty list gives an empty array.
         */
        public static SCRATCHJsonArray fromList(List<BulkAddToCartRequest.ProductAndQuantity> objects) {
            if (objects == null) return null;
            SCRATCHMutableJsonArray nodes = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (BulkAddToCartRequest.ProductAndQuantity object : objects) {
                nodes.addNode(fromObject(object));
            }
            return nodes;
        }
    }
}
