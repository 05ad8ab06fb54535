/*
 * Converts orders between JSON and Order objects, both as an HTTP body mapper and through static
 * helpers that other mappers can call. mapObject and objectToString are the instance entry points,
 * used when a whole body is one order, and they delegate to toObject and fromObject. The nested
 * cart goes to CartMapper in both directions, and toList and fromList handle lists. No state is
 * kept between calls.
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
 * Maps Order (an order of the order history or of a completed checkout) to and from JSON; a null
 * node maps to null.
 */
public class OrderMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<Order> {
    @Override
    public Order mapObject(SCRATCHJsonRootNode rootNode) {
        // Takes the root as a JSON object and maps it the same way as any nested order node.
        return toObject(rootNode.getObject());
    }

    @Override
    public String objectToString(Order object) {
        return fromObject(object).toString();
    }

    public static Order toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        final OrderImpl to = new OrderImpl();
        // The cart sub-object goes through CartMapper.toObject, which decides what a missing cart
        // turns into.
        to.setCart(CartMapper.toObject(jsonNode.getJsonNode("cart")));
        to.setCreated(jsonNode.getNullableString("created"));
        to.setCreatedBy(jsonNode.getNullableString("createdBy"));
        to.setCustomerId(jsonNode.getNullableString("customerId"));
        to.setCustomerName(jsonNode.getNullableString("customerName"));
        to.setId(jsonNode.getNullableString("id"));
        // Read as a nullable Integer, so a missing or null itemCount becomes 0 instead of failing
        // on unboxing; for example, {"id":"A1"} gives itemCount 0.
        final Integer itemCount = jsonNode.getNullableInt("itemCount");
        to.setItemCount(itemCount == null ? 0 : itemCount);
        to.setLastModified(jsonNode.getNullableString("lastModified"));
        to.setLastModifiedBy(jsonNode.getNullableString("lastModifiedBy"));
        to.setOrderNumber(jsonNode.getNullableString("orderNumber"));
        to.setOrderStatus(jsonNode.getNullableString("orderStatus"));
        to.setScopeId(jsonNode.getNullableString("scopeId"));
        to.setSource(jsonNode.getNullableString("source"));
        // The built OrderImpl passes through applyDefaults, and that result is what callers get.
        return to.applyDefaults();
    }

    public static List<Order> toList(SCRATCHJsonArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }

        final List<Order> elements = new ArrayList<Order>();
        for (int i = 0; i < jsonArray.size(); i++) {
            elements.add(toObject(jsonArray.getNode(i)));
        }
        // A read-only list in array order.
        return Collections.unmodifiableList(elements);
    }

    public static SCRATCHJsonNode fromObject(Order object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * Fills the caller's node and returns it; the target check comes before the object null test.
     */
    public static SCRATCHJsonNode fromObject(Order object, SCRATCHMutableJsonNode to) {
        Validate.notNull(to);
        if (object == null) {
            return null;
        }

        to.setJsonNode("cart", CartMapper.fromObject(object.cart()));
        to.setString("created", object.created());
        to.setString("createdBy", object.createdBy());
        to.setString("customerId", object.customerId());
        to.setString("customerName", object.customerName());
        to.setString("id", object.id());
        // itemCount is always written as a number, so an order read without one writes back with
        // itemCount 0.
        to.setInt("itemCount", object.itemCount());
        to.setString("lastModified", object.lastModified());
        to.setString("lastModifiedBy", object.lastModifiedBy());
        to.setString("orderNumber", object.orderNumber());
        to.setString("orderStatus", object.orderStatus());
        to.setString("scopeId", object.scopeId());
        to.setString("source", object.source());
        return to;
    }

    public static SCRATCHJsonArray fromList(List<Order> elements) {
        if (elements == null) {
            return null;
        }

        // A new array per call, with one new node per order, in list order.
        final SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (Order object : elements) {
            jsonArray.addNode(fromObject(object));
        }
        return jsonArray;
    }
}
