/*
 * Converts AddProductToCartRequest objects to and from JSON nodes, with one JSON key per model
 * property. toObject and fromObject handle a single object, and toList and fromList repeat them
 * for each element. PropertyBagMapper does the same for the nested bag, and the outer methods call
 * it for the propertyBag key. mapObject and objectToString adapt these static methods to the
 * bidirectional mapper base class, and ListMapper does the same for a JSON array of requests.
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

public class AddProductToCartRequestMapper
    extends SCRATCHHttpJsonBidirectionalMapperImpl<AddProductToCartRequest>
{


    public AddProductToCartRequestMapper()
    {
        super();
    }

    /**
     * Expects the root to hold a JSON object and hands it to toObject.
     */
    @Override
    public AddProductToCartRequest mapObject(SCRATCHJsonRootNode rootNode)
    {
        return toObject(rootNode.getObject());
    }

    @Override
    public String objectToString(AddProductToCartRequest object)
    {
        return fromObject(object).toString();
    }

    /**
     * Builds a fresh AddProductToCartRequestImpl from the node; a null node gives null instead of
     * an empty request.
     */
    @Nullable()
    public static AddProductToCartRequest toObject(@Nullable()
    SCRATCHJsonNode node)
    {
        if (node == null) {
            return null;
        }
        AddProductToCartRequestImpl result = new AddProductToCartRequestImpl();
        // Read with getNullableString and not validated here, so a node without productId yields a
        // request whose productId is null until validateNonnull is called.
        result.setProductId(node.getNullableString("productId"));
        result.setGiftWrap(node.getBoolean("giftWrap"));
        result.setQuantity(node.getInt("quantity"));
        // If getJsonNode returns null, PropertyBagMapper.toObject returns null and the request is
        // left without a bag.
        result.setPropertyBag(PropertyBagMapper.toObject(node.getJsonNode("propertyBag")));
        result.setId(node.getNullableString("id"));
        result.setCultureName(node.getNullableString("cultureName"));
        result.setCartName(node.getNullableString("cartName"));
        result.setIncludeCustomProductAttributes(node.getBoolean("includeCustomProductAttributes"));
        result.setScopeId(node.getNullableString("scopeId"));
        return result.applyDefaults();
    }

    /**
     * Maps each array element in order through toObject and returns an unmodifiable list, so
     * callers cannot add or remove entries; a null array gives null, and an empty array gives an
     * empty list.
     */
    @Nullable()
    public static List<AddProductToCartRequest> toList(@Nullable()
    SCRATCHJsonArray array)
    {
        if (array == null) {
            return null;
        }
        List<AddProductToCartRequest> list = new ArrayList<AddProductToCartRequest>();
        for (int i = 0; (i<array.size()); i ++) {
            list.add(toObject(array.getNode(i)));
        }
        return Collections.unmodifiableList(list);
    }

    @Nullable()
    public static SCRATCHJsonNode fromObject(@Nullable()
    AddProductToCartRequest object)
    {
        return fromObject(object, (SCRATCHConfiguration.jsonFactory().newMutableJsonNode()));
    }

    /**
     * Writes each property of object into targetNode under the same keys toObject reads, so a
     * request survives a round trip through JSON; targetNode is checked with Validate.notNull
     * before the null test on object.
     */
    @Nullable()
    public static SCRATCHJsonNode fromObject(@Nullable()
    AddProductToCartRequest object, @Nonnull()
    SCRATCHMutableJsonNode targetNode)
    {
        Validate.notNull(targetNode);
        if (object == null) {
            return null;
        }
        targetNode.setString("productId", object.productId());
        targetNode.setBoolean("giftWrap", object.giftWrap());
        targetNode.setInt("quantity", object.quantity());
        // The bag is written as a nested node, and a null bag reaches setJsonNode as null.
        targetNode.setJsonNode("propertyBag", PropertyBagMapper.fromObject(object.propertyBag()));
        targetNode.setString("id", object.id());
        targetNode.setString("cultureName", object.cultureName());
        targetNode.setString("cartName", object.cartName());
        targetNode.setBoolean("includeCustomProductAttributes", object.includeCustomProductAttributes());
        targetNode.setString("scopeId", object.scopeId());
        return targetNode;
    }

    /**
     * Each element gets its own new node through the single-argument fromObject, and the array
     * keeps the list's order.
     */
    @Nullable()
    public static SCRATCHJsonArray fromList(@Nullable()
    List<AddProductToCartRequest> list)
    {
        if (list == null) {
            return null;
        }
        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (AddProductToCartRequest object: list) {
            array.addNode(fromObject(object));
        }
        return array;
    }

    /**
     * Maps the nested bag, whose only JSON key is CustomerNote with a capital C, unlike the
     * lower-case customerNote property; both directions use that same key.
     */
    public static class PropertyBagMapper
    {


        public PropertyBagMapper()
        {
        }

        @Nullable()
        public static AddProductToCartRequest.PropertyBag toObject(@Nullable()
        SCRATCHJsonNode node)
        {
            if (node == null) {
                return null;
            }
            AddProductToCartRequestImpl.PropertyBagImpl result = new AddProductToCartRequestImpl.PropertyBagImpl();
            result.setCustomerNote(node.getNullableString("CustomerNote"));
            return result.applyDefaults();
        }

        @Nullable()
        public static List<AddProductToCartRequest.PropertyBag> toList(@Nullable()
        SCRATCHJsonArray array)
        {
            if (array == null) {
                return null;
            }
            List<AddProductToCartRequest.PropertyBag> list = new ArrayList<AddProductToCartRequest.PropertyBag>();
            for (int i = 0; (i<array.size()); i ++) {
                list.add(toObject(array.getNode(i)));
            }
            return Collections.unmodifiableList(list);
        }

        @Nullable()
        public static SCRATCHJsonNode fromObject(@Nullable()
        AddProductToCartRequest.PropertyBag object)
        {
            return fromObject(object, (SCRATCHConfiguration.jsonFactory().newMutableJsonNode()));
        }

        @Nullable()
        public static SCRATCHJsonNode fromObject(@Nullable()
        AddProductToCartRequest.PropertyBag object, @Nonnull()
        SCRATCHMutableJsonNode targetNode)
        {
            Validate.notNull(targetNode);
            if (object == null) {
                return null;
            }
            // Must be spelled exactly as in toObject, CustomerNote, or a written bag would read
            // back with a null note.
            targetNode.setString("CustomerNote", object.customerNote());
            return targetNode;
        }

        @Nullable()
        public static SCRATCHJsonArray fromList(@Nullable()
        List<AddProductToCartRequest.PropertyBag> list)
        {
            if (list == null) {
                return null;
            }
            SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (AddProductToCartRequest.PropertyBag object: list) {
                array.addNode(fromObject(object));
            }
            return array;
        }

    }

    /**
     * Adapts toList and fromList to the mapper base class for payloads whose root is a JSON array
     * of requests.
     */
    public static class ListMapper
        extends SCRATCHHttpJsonBidirectionalMapperImpl<List<AddProductToCartRequest>>
    {


        public ListMapper()
        {
            super();
        }

        @Override
        public List<AddProductToCartRequest> mapObject(SCRATCHJsonRootNode rootNode)
        {
            return AddProductToCartRequestMapper.toList(rootNode.getArray());
        }

        @Override
        public String objectToString(List<AddProductToCartRequest> object)
        {
            return AddProductToCartRequestMapper.fromList(object).toString();
        }

    }

}
