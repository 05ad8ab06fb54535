/*
 * Converts a cart and all of its nested records between typed objects and SCRATCH JSON nodes, in
 * both directions. CartMapper and each nested mapper except ListMapper share one pattern: toObject
 * fills an Impl from a node, toList maps an array by index, fromObject writes fields into a
 * mutable node (one overload allocates it, the other takes it), and fromList builds an array.
 * Reading a cart descends through the mappers for prices, property bags, coupons, customer,
 * shipments, payments, location and shipment summaries, and writing mirrors every read with the
 * same key string. A null node, array, object or list yields null at each level rather than an
 * empty value. The HTTP entry points, CartMapper's own overrides and ListMapper, wrap these
 * statics for a root object and a root array.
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
import com.pelranex.model.carts.FulfillmentMethodMapper;
import com.pelranex.model.serializer.CartKeywordsDeserializer;
import com.pelranex.model.serializer.CartKeywordsSerializer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Mapper which can be used to convert objects of type {@link Cart} to JSON and vice-versa.
 */
@SuppressWarnings("all")
public class CartMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<Cart> {

    /**
     * Entry point for a response body whose root holds one cart object. The object node goes
     * straight to toObject, so if getObject yields null the cart is null, because toObject returns
     * null for a null node.
     */
    @Override
    public Cart mapObject(final SCRATCHJsonRootNode node) {
        return toObject(node.getObject());
    }

    /**
     * Produces text by building a new node through the one-argument fromObject and calling
     * toString on it. The output therefore carries exactly the keys that the two-argument
     * fromObject writes, in the shape toObject expects to read back.
     */
    @Override
    public String objectToString(final Cart object) {
        return fromObject(object).toString();
    }


    /**
     * Builds a CartImpl by reading each key and handing nested objects and arrays to the matching
     * nested mapper. Every key string and value type here (getNullableString, getDouble, getInt,
     * getBoolean) has a twin write in fromObject, and a round trip only restores the same values
     * while both sides keep the same spelling and type.
     */
    public static Cart toObject(final SCRATCHJsonNode jsonNode) {
        // An absent cart maps to null, not to an empty cart, so toList and mapObject pass absent
        // values through unchanged.
        if (jsonNode == null) {
            return null;
        }
        final CartImpl cart = new CartImpl();
        // isShoppingCart is the only cart field read with getBoolean; fromObject writes it back
        // with setBoolean.
        cart.setIsShoppingCart(jsonNode.getBoolean("isShoppingCart"));
        // prices is an array handed to ProductPriceResponseMapper.toList, and whatever that
        // returns, null included, is stored with no substitution here.
        cart.setPrices(ProductPriceResponseMapper.toList(jsonNode.getJsonArray("prices")));
        cart.setName(jsonNode.getNullableString("name"));
        cart.setBillingCurrency(jsonNode.getNullableString("billingCurrency"));
        // The monetary totals of the cart are all read with getDouble; fromObject writes each one
        // back with setDouble under the same key.
        cart.setDiscountTotal(jsonNode.getDouble("discountTotal"));
        cart.setSubTotal(jsonNode.getDouble("subTotal"));
        cart.setTaxTotal(jsonNode.getDouble("taxTotal"));
        // itemCount is the only integer of the cart, read with getInt and written with setInt, so
        // changing its type means changing both calls.
        cart.setItemCount(jsonNode.getInt("itemCount"));
        cart.setMerchandiseTotal(jsonNode.getDouble("merchandiseTotal"));
        cart.setTotal(jsonNode.getDouble("total"));
        cart.setAdditionalFeeTotal(jsonNode.getDouble("additionalFeeTotal"));
        cart.setScopeId(jsonNode.getNullableString("scopeId"));
        cart.setCreated(jsonNode.getNullableString("created"));
        cart.setCreatedBy(jsonNode.getNullableString("createdBy"));
        cart.setId(jsonNode.getNullableString("id"));
        // The property bag is the one nested record of the cart whose keys are PascalCase and
        // which reads Keywords through a custom deserializer; see CartPropertyBagMapper.
        cart.setPropertyBag(CartPropertyBagMapper.toObject(jsonNode.getJsonNode("propertyBag")));
        cart.setCustomerId(jsonNode.getNullableString("customerId"));
        cart.setCartType(jsonNode.getNullableString("cartType"));
        // Coupons, shipments, payments and shipment summaries are arrays mapped element by
        // element; a null array leaves the matching field null rather than empty.
        cart.setCoupons(CouponMapper.toList(jsonNode.getJsonArray("coupons")));
        // The customer is a single nested object, so it uses getJsonNode and
        // CustomerMapper.toObject instead of an array helper.
        cart.setCustomer(CustomerMapper.toObject(jsonNode.getJsonNode("customer")));
        // Shipments here and shipmentSummaries below both reach
        // ShipmentMapper.LineItemDetailMapper, so any change to line item keys affects both lists.
        cart.setShipments(ShipmentMapper.toList(jsonNode.getJsonArray("shipments")));
        cart.setFulfillmentCost(jsonNode.getDouble("fulfillmentCost"));
        cart.setAdjustmentTotal(jsonNode.getDouble("adjustmentTotal"));
        cart.setStatus(jsonNode.getNullableString("status"));
        cart.setLineItemsTotalWithoutDiscount(jsonNode.getDouble("lineItemsTotalWithoutDiscount"));
        cart.setLineItemLevelDiscount(jsonNode.getDouble("lineItemLevelDiscount"));
        cart.setLineItemsTotal(jsonNode.getDouble("lineItemsTotal"));
        cart.setFulfillmentLevelDiscountTotal(jsonNode.getDouble("fulfillmentLevelDiscountTotal"));
        cart.setFulfillmentCostWithoutDiscount(jsonNode.getDouble("fulfillmentCostWithoutDiscount"));
        cart.setShipmentLevelDiscountTotal(jsonNode.getDouble("shipmentLevelDiscountTotal"));
        cart.setSubTotalDiscount(jsonNode.getDouble("subTotalDiscount"));
        cart.setCultureName(jsonNode.getNullableString("cultureName"));
        cart.setLastModified(jsonNode.getNullableString("lastModified"));
        cart.setLastModifiedBy(jsonNode.getNullableString("lastModifiedBy"));
        // orderLocation is an optional nested object; a null node gives a null location because
        // OrderLocationMapper.toObject checks for null first.
        cart.setOrderLocation(OrderLocationMapper.toObject(jsonNode.getJsonNode("orderLocation")));
        cart.setPayments(PaymentMapper.toList(jsonNode.getJsonArray("payments")));
        cart.setShipmentSummaries(ShipmentSummaryMapper.toList(jsonNode.getJsonArray("shipmentSummaries")));
        // applyDefaults runs only after every setter, so it sees the fully populated cart.
        // validateNonnull comes last, and its return value, not the local cart, is what the caller
        // receives.
        cart.applyDefaults();
        return cart.validateNonnull();
    }

    /**
     * Maps each element by index with toObject, keeping array order: an array of three cart nodes
     * gives a three-element list whose element 0 comes from node 0. An empty array gives an empty
     * list while a null array gives null, so callers can tell the two apart.
     */
    public static List<Cart> toList(final SCRATCHJsonArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }
        // The raw ArrayList construction is one reason for the class-wide warning suppression;
        // only Cart values are ever added to it below.
        final List<Cart> list = new ArrayList();
        for (int i = 0; i < jsonArray.size(); i++) {
            // If getNode yields null for an index, toObject returns null and that position of the
            // list holds null instead of being skipped.
            list.add(toObject(jsonArray.getNode(i)));
        }
        // Collections.unmodifiableList makes add, remove and set on the returned list throw
        // UnsupportedOperationException; the backing ArrayList stays local, so no other reference
        // can change it.
        return Collections.unmodifiableList(list);
    }

    /**
     * Asks the configured JSON factory for a new mutable node and fills it through the
     * two-argument overload, which also decides the null result for a null cart.
     */
    public static SCRATCHJsonNode fromObject(final Cart object) {
        final SCRATCHMutableJsonNode jsonNode = SCRATCHConfiguration.jsonFactory().newMutableJsonNode();
        return fromObject(object, jsonNode);
    }

    /**
     * Writes each cart field under the key toObject reads, delegating nested records and lists to
     * the nested mappers' fromObject and fromList, and returns the same node it was given.
     */
    public static SCRATCHJsonNode fromObject(final Cart object, final SCRATCHMutableJsonNode jsonNode) {
        // The target node is checked before the cart, so the check runs even when the cart is null
        // and the method goes on to return null.
        Validate.notNull(jsonNode);
        // A null cart returns null instead of the node and writes nothing into it; the
        // one-argument overload passes that null back to its caller.
        if (object == null) {
            return null;
        }
        jsonNode.setBoolean("isShoppingCart", object.isShoppingCart());
        // When the cart's prices list is null, fromList returns null, and that null is handed to
        // setJsonArray as it is.
        final SCRATCHJsonArray prices = ProductPriceResponseMapper.fromList(object.prices());
        jsonNode.setJsonArray("prices", prices);
        jsonNode.setString("name", object.name());
        jsonNode.setString("billingCurrency", object.billingCurrency());
        jsonNode.setDouble("discountTotal", object.discountTotal());
        jsonNode.setDouble("subTotal", object.subTotal());
        jsonNode.setDouble("taxTotal", object.taxTotal());
        // Written with setInt to match the getInt read in toObject.
        jsonNode.setInt("itemCount", object.itemCount());
        jsonNode.setDouble("merchandiseTotal", object.merchandiseTotal());
        jsonNode.setDouble("total", object.total());
        jsonNode.setDouble("additionalFeeTotal", object.additionalFeeTotal());
        jsonNode.setString("scopeId", object.scopeId());
        jsonNode.setString("created", object.created());
        jsonNode.setString("createdBy", object.createdBy());
        jsonNode.setString("id", object.id());
        // CartPropertyBagMapper writes the whole bag, including the Keywords entry produced by its
        // serializer.
        final SCRATCHJsonNode propertyBagJsonNode = CartPropertyBagMapper.fromObject(object.propertyBag());
        jsonNode.setJsonNode("propertyBag", propertyBagJsonNode);
        jsonNode.setString("customerId", object.customerId());
        jsonNode.setString("cartType", object.cartType());
        final SCRATCHJsonArray coupons = CouponMapper.fromList(object.coupons());
        jsonNode.setJsonArray("coupons", coupons);
        // A null customer gives a null customerJsonNode, because CustomerMapper.fromObject returns
        // null before touching any node.
        final SCRATCHJsonNode customerJsonNode = CustomerMapper.fromObject(object.customer());
        jsonNode.setJsonNode("customer", customerJsonNode);
        final SCRATCHJsonArray shipments = ShipmentMapper.fromList(object.shipments());
        jsonNode.setJsonArray("shipments", shipments);
        jsonNode.setDouble("fulfillmentCost", object.fulfillmentCost());
        jsonNode.setDouble("adjustmentTotal", object.adjustmentTotal());
        jsonNode.setString("status", object.status());
        jsonNode.setDouble("lineItemsTotalWithoutDiscount", object.lineItemsTotalWithoutDiscount());
        jsonNode.setDouble("lineItemLevelDiscount", object.lineItemLevelDiscount());
        jsonNode.setDouble("lineItemsTotal", object.lineItemsTotal());
        jsonNode.setDouble("fulfillmentLevelDiscountTotal", object.fulfillmentLevelDiscountTotal());
        jsonNode.setDouble("fulfillmentCostWithoutDiscount", object.fulfillmentCostWithoutDiscount());
        jsonNode.setDouble("shipmentLevelDiscountTotal", object.shipmentLevelDiscountTotal());
        jsonNode.setDouble("subTotalDiscount", object.subTotalDiscount());
        jsonNode.setString("cultureName", object.cultureName());
        jsonNode.setString("lastModified", object.lastModified());
        jsonNode.setString("lastModifiedBy", object.lastModifiedBy());
        final SCRATCHJsonNode orderLocationJsonNode = OrderLocationMapper.fromObject(object.orderLocation());
        jsonNode.setJsonNode("orderLocation", orderLocationJsonNode);
        // Payments and shipment summaries are written last, in the same order toObject reads them.
        final SCRATCHJsonArray payments = PaymentMapper.fromList(object.payments());
        jsonNode.setJsonArray("payments", payments);
        final SCRATCHJsonArray shipmentSummaries = ShipmentSummaryMapper.fromList(object.shipmentSummaries());
        jsonNode.setJsonArray("shipmentSummaries", shipmentSummaries);
        // Returning the caller's own node lets a caller pre-fill it or hang it into a larger tree
        // before or after this call.
        return jsonNode;
    }

    /**
     * Builds a new mutable array with one node per cart in list order. An empty list yields an
     * empty array and a null list yields null; a null element makes fromObject return null, which
     * is passed to addNode unchanged.
     */
    public static SCRATCHJsonArray fromList(List<Cart> list) {
        if (list == null) {
            return null;
        }
        final SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (Cart input : list) {
            jsonArray.addNode(fromObject(input));
        }
        return jsonArray;
    }

    /**
     * HTTP mapper for a body whose root is a JSON array of carts. It reuses CartMapper.toList and
     * fromList, so each element has exactly the format the single-cart mapper reads and writes.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<Cart>> {

        /**
         * getArray reads the root as an array; the list returned is unmodifiable because it comes
         * from CartMapper.toList.
         */
        @Override
        public List<Cart> mapObject(final SCRATCHJsonRootNode node) {
            return CartMapper.toList(node.getArray());
        }

        /**
         * Text comes from the array built by CartMapper.fromList, holding one object per cart in
         * list order.
         */
        @Override
        public String objectToString(final List<Cart> object) {
            return CartMapper.fromList(object).toString();
        }
    }

    /**
     * Maps a shipment summary, which carries only a lineItems array. It reuses
     * ShipmentMapper.LineItemDetailMapper, so summary line items have the same keys and nested
     * records as shipment line items.
     */
    public static class ShipmentSummaryMapper {
        
        public static Cart.ShipmentSummary toObject(final SCRATCHJsonNode jsonNode) {
            if (jsonNode == null) {
                return null;
            }
            // Like the cart, customer and shipment mappers, this one ends with validateNonnull
            // after applyDefaults, whereas the message, coupon and payment mappers return the
            // object directly after applyDefaults.
            final CartImpl.ShipmentSummaryImpl shipmentSummary = new CartImpl.ShipmentSummaryImpl();
            // A null lineItems array leaves the summary's line items null, since
            // LineItemDetailMapper.toList returns null for a null array.
            shipmentSummary.setLineItems(ShipmentMapper.LineItemDetailMapper.toList(jsonNode.getJsonArray("lineItems")));
            shipmentSummary.applyDefaults();
            return shipmentSummary.validateNonnull();
        }

        /**
         * Same index-by-index mapping as CartMapper.toList, giving an unmodifiable list of
         * summaries or null for a null array.
         */
        public static List<Cart.ShipmentSummary> toList(final SCRATCHJsonArray jsonArray) {
            if (jsonArray == null) {
                return null;
            }
            final List<Cart.ShipmentSummary> list = new ArrayList();
            for (int i = 0; i < jsonArray.size(); i++) {
                list.add(toObject(jsonArray.getNode(i)));
            }
            return Collections.unmodifiableList(list);
        }

        /**
         * Allocates a fresh node from the configured factory for each summary.
         */
        public static SCRATCHJsonNode fromObject(final Cart.ShipmentSummary object) {
            final SCRATCHMutableJsonNode jsonNode = SCRATCHConfiguration.jsonFactory().newMutableJsonNode();
            return fromObject(object, jsonNode);
        }

        /**
         * Writes only the lineItems array; the returned node is the one passed in, or null when
         * the summary is null.
         */
        public static SCRATCHJsonNode fromObject(final Cart.ShipmentSummary object, final SCRATCHMutableJsonNode jsonNode) {
            Validate.notNull(jsonNode);
            if (object == null) {
                return null;
            }
            final SCRATCHJsonArray lineItems = ShipmentMapper.LineItemDetailMapper.fromList(object.lineItems());
            jsonNode.setJsonArray("lineItems", lineItems);
            return jsonNode;
        }

        /**
         * Used by CartMapper.fromObject for shipmentSummaries; element order in the array follows
         * the list.
         */
        public static SCRATCHJsonArray fromList(List<Cart.ShipmentSummary> list) {
            if (list == null) {
                return null;
            }
            final SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (Cart.ShipmentSummary input : list) {
                jsonArray.addNode(fromObject(input));
            }
            return jsonArray;
        }
    }

    /**
     * Maps a message with an id, a severity, a localizable description and its own nested property
     * bag. The nested PropertyBagMapper belongs to messages and is separate from the cart-level
     * CartPropertyBagMapper, even though both produce property bags.
     */
    public static class MessageMapper {
        
        public static Cart.Message toObject(final SCRATCHJsonNode jsonNode) {
            if (jsonNode == null) {
                return null;
            }
            // There is no validateNonnull step here: the object returned is the one just filled
            // and defaulted.
            final CartImpl.MessageImpl message = new CartImpl.MessageImpl();
            message.setMessageId(jsonNode.getNullableString("messageId"));
            message.setSeverity(jsonNode.getNullableString("severity"));
            // description is a nested object handled by LocalizableStringMapper, so it is read
            // with getJsonNode rather than as a plain string.
            message.setDescription(LocalizableStringMapper.toObject(jsonNode.getJsonNode("description")));
            message.setPropertyBag(PropertyBagMapper.toObject(jsonNode.getJsonNode("propertyBag")));
            message.applyDefaults();
            return message;
        }

        /**
         * Returns an unmodifiable list of messages in array order, or null for a null array.
         */
        public static List<Cart.Message> toList(final SCRATCHJsonArray jsonArray) {
            if (jsonArray == null) {
                return null;
            }
            final List<Cart.Message> list = new ArrayList();
            for (int i = 0; i < jsonArray.size(); i++) {
                list.add(toObject(jsonArray.getNode(i)));
            }
            return Collections.unmodifiableList(list);
        }

        public static SCRATCHJsonNode fromObject(final Cart.Message object) {
            final SCRATCHMutableJsonNode jsonNode = SCRATCHConfiguration.jsonFactory().newMutableJsonNode();
            return fromObject(object, jsonNode);
        }

        /**
         * Writes the four message keys in the spelling toObject reads, with description and
         * propertyBag written as nested nodes.
         */
        public static SCRATCHJsonNode fromObject(final Cart.Message object, final SCRATCHMutableJsonNode jsonNode) {
            Validate.notNull(jsonNode);
            if (object == null) {
                return null;
            }
            jsonNode.setString("messageId", object.messageId());
            jsonNode.setString("severity", object.severity());
            final SCRATCHJsonNode descriptionJsonNode = LocalizableStringMapper.fromObject(object.description());
            jsonNode.setJsonNode("description", descriptionJsonNode);
            final SCRATCHJsonNode propertyBagJsonNode = PropertyBagMapper.fromObject(object.propertyBag());
            jsonNode.setJsonNode("propertyBag", propertyBagJsonNode);
            return jsonNode;
        }

        /**
         * Each message becomes one array element; a null list gives null rather than an empty
         * array.
         */
        public static SCRATCHJsonArray fromList(List<Cart.Message> list) {
            if (list == null) {
                return null;
            }
            final SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (Cart.Message input : list) {
                jsonArray.addNode(fromObject(input));
            }
            return jsonArray;
        }

        /**
         * Reads and writes the message bag, whose keys DisplayText, CouponCode and PromotionId
         * start with a capital letter, unlike the camelCase keys of the message itself.
         */
        public static class PropertyBagMapper {
            
            public static Cart.Message.PropertyBag toObject(final SCRATCHJsonNode jsonNode) {
                if (jsonNode == null) {
                    return null;
                }
                final CartImpl.MessageImpl.PropertyBagImpl propertyBag = new CartImpl.MessageImpl.PropertyBagImpl();
                propertyBag.setDisplayText(jsonNode.getNullableString("DisplayText"));
                propertyBag.setCouponCode(jsonNode.getNullableString("CouponCode"));
                // PromotionId is a nested object, not a string, and goes through
                // GuidListAttributeMapper in both directions.
                propertyBag.setPromotionId(GuidListAttributeMapper.toObject(jsonNode.getJsonNode("PromotionId")));
                propertyBag.applyDefaults();
                return propertyBag;
            }

            /**
             * Maps an array of message bags in index order into an unmodifiable list.
             */
            public static List<Cart.Message.PropertyBag> toList(final SCRATCHJsonArray jsonArray) {
                if (jsonArray == null) {
                    return null;
                }
                final List<Cart.Message.PropertyBag> list = new ArrayList();
                for (int i = 0; i < jsonArray.size(); i++) {
                    list.add(toObject(jsonArray.getNode(i)));
                }
                return Collections.unmodifiableList(list);
            }

            public static SCRATCHJsonNode fromObject(final Cart.Message.PropertyBag object) {
                final SCRATCHMutableJsonNode jsonNode = SCRATCHConfiguration.jsonFactory().newMutableJsonNode();
                return fromObject(object, jsonNode);
            }

            /**
             * Writes the same three capitalised keys toObject reads; changing the case on one side
             * only breaks the round trip.
             */
            public static SCRATCHJsonNode fromObject(final Cart.Message.PropertyBag object, final SCRATCHMutableJsonNode jsonNode) {
                Validate.notNull(jsonNode);
                if (object == null) {
                    return null;
                }
                jsonNode.setString("DisplayText", object.displayText());
                jsonNode.setString("CouponCode", object.couponCode());
                final SCRATCHJsonNode promotionIdJsonNode = GuidListAttributeMapper.fromObject(object.promotionId());
                jsonNode.setJsonNode("PromotionId", promotionIdJsonNode);
                return jsonNode;
            }

            public static SCRATCHJsonArray fromList(List<Cart.Message.PropertyBag> list) {
                if (list == null) {
                    return null;
                }
                final SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
                for (Cart.Message.PropertyBag input : list) {
                    jsonArray.addNode(fromObject(input));
                }
                return jsonArray;
            }
        }
    }

    /**
     * Maps an order location of three string fields, email, name and number, whose keys match the
     * accessor names; no nested mappers are involved.
     */
    public static class OrderLocationMapper {
        
        public static Cart.OrderLocation toObject(final SCRATCHJsonNode jsonNode) {
            if (jsonNode == null) {
                return null;
            }
            // Defaults are applied but no validateNonnull call follows, unlike the cart that
            // contains this location.
            final CartImpl.OrderLocationImpl orderLocation = new CartImpl.OrderLocationImpl();
            orderLocation.setEmail(jsonNode.getNullableString("email"));
            orderLocation.setName(jsonNode.getNullableString("name"));
            orderLocation.setNumber(jsonNode.getNullableString("number"));
            orderLocation.applyDefaults();
            return orderLocation;
        }

        /**
         * Unmodifiable list in array order, null for a null array.
         */
        public static List<Cart.OrderLocation> toList(final SCRATCHJsonArray jsonArray) {
            if (jsonArray == null) {
                return null;
            }
            final List<Cart.OrderLocation> list = new ArrayList();
            for (int i = 0; i < jsonArray.size(); i++) {
                list.add(toObject(jsonArray.getNode(i)));
            }
            return Collections.unmodifiableList(list);
        }

        public static SCRATCHJsonNode fromObject(final Cart.OrderLocation object) {
            final SCRATCHMutableJsonNode jsonNode = SCRATCHConfiguration.jsonFactory().newMutableJsonNode();
            return fromObject(object, jsonNode);
        }

        /**
         * Writes the three string keys; a null location returns null and leaves the node as it
         * was.
         */
        public static SCRATCHJsonNode fromObject(final Cart.OrderLocation object, final SCRATCHMutableJsonNode jsonNode) {
            Validate.notNull(jsonNode);
            if (object == null) {
                return null;
            }
            jsonNode.setString("email", object.email());
            jsonNode.setString("name", object.name());
            jsonNode.setString("number", object.number());
            return jsonNode;
        }

        /**
         * One array element per location, in list order.
         */
        public static SCRATCHJsonArray fromList(List<Cart.OrderLocation> list) {
            if (list == null) {
                return null;
            }
            final SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (Cart.OrderLocation input : list) {
                jsonArray.addNode(fromObject(input));
            }
            return jsonArray;
        }
    }

    /**
     * Maps a customer of six string fields: email, first, last and middle name, phone and type.
     */
    public static class CustomerMapper {
        
        public static Cart.Customer toObject(final SCRATCHJsonNode jsonNode) {
            if (jsonNode == null) {
                return null;
            }
            // This is one of the four mappers that run validateNonnull after applyDefaults and
            // return its result.
            final CartImpl.CustomerImpl customer = new CartImpl.CustomerImpl();
            customer.setEmail(jsonNode.getNullableString("email"));
            customer.setFirstName(jsonNode.getNullableString("firstName"));
            customer.setLastName(jsonNode.getNullableString("lastName"));
            customer.setMiddleName(jsonNode.getNullableString("middleName"));
            customer.setPhone(jsonNode.getNullableString("phone"));
            customer.setType(jsonNode.getNullableString("type"));
            customer.applyDefaults();
            return customer.validateNonnull();
        }

        /**
         * Unmodifiable list of customers in array order, or null for a null array.
         */
        public static List<Cart.Customer> toList(final SCRATCHJsonArray jsonArray) {
            if (jsonArray == null) {
                return null;
            }
            final List<Cart.Customer> list = new ArrayList();
            for (int i = 0; i < jsonArray.size(); i++) {
                list.add(toObject(jsonArray.getNode(i)));
            }
            return Collections.unmodifiableList(list);
        }

        public static SCRATCHJsonNode fromObject(final Cart.Customer object) {
            final SCRATCHMutableJsonNode jsonNode = SCRATCHConfiguration.jsonFactory().newMutableJsonNode();
            return fromObject(object, jsonNode);
        }

        /**
         * Writes the six string keys that toObject reads, each with setString.
         */
        public static SCRATCHJsonNode fromObject(final Cart.Customer object, final SCRATCHMutableJsonNode jsonNode) {
            Validate.notNull(jsonNode);
            if (object == null) {
                return null;
            }
            jsonNode.setString("email", object.email());
            jsonNode.setString("firstName", object.firstName());
            jsonNode.setString("lastName", object.lastName());
            jsonNode.setString("middleName", object.middleName());
            jsonNode.setString("phone", object.phone());
            jsonNode.setString("type", object.type());
            return jsonNode;
        }

        /**
         * One array element per customer; a null list gives null.
         */
        public static SCRATCHJsonArray fromList(List<Cart.Customer> list) {
            if (list == null) {
                return null;
            }
            final SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (Cart.Customer input : list) {
                jsonArray.addNode(fromObject(input));
            }
            return jsonArray;
        }
    }

    /**
     * Maps a coupon of six strings and three booleans; the booleans use getBoolean and setBoolean,
     * so their type has to match in both directions.
     */
    public static class CouponMapper {
        
        public static Cart.Coupon toObject(final SCRATCHJsonNode jsonNode) {
            if (jsonNode == null) {
                return null;
            }
            // No validateNonnull step: the coupon is returned right after applyDefaults.
            final CartImpl.CouponImpl coupon = new CartImpl.CouponImpl();
            coupon.setId(jsonNode.getNullableString("id"));
            coupon.setMode(jsonNode.getNullableString("mode"));
            coupon.setPromotionId(jsonNode.getNullableString("promotionId"));
            coupon.setCouponCode(jsonNode.getNullableString("couponCode"));
            coupon.setDisplayText(jsonNode.getNullableString("displayText"));
            // isActive, hasBeenConsumed and isDeleted are the booleans of a coupon, written back
            // with setBoolean under the same keys.
            coupon.setIsActive(jsonNode.getBoolean("isActive"));
            coupon.setHasBeenConsumed(jsonNode.getBoolean("hasBeenConsumed"));
            coupon.setIsDeleted(jsonNode.getBoolean("isDeleted"));
            coupon.setCouponState(jsonNode.getNullableString("couponState"));
            coupon.applyDefaults();
            return coupon;
        }

        /**
         * Used by CartMapper.toObject for the coupons array; returns an unmodifiable list in array
         * order.
         */
        public static List<Cart.Coupon> toList(final SCRATCHJsonArray jsonArray) {
            if (jsonArray == null) {
                return null;
            }
            final List<Cart.Coupon> list = new ArrayList();
            for (int i = 0; i < jsonArray.size(); i++) {
                list.add(toObject(jsonArray.getNode(i)));
            }
            return Collections.unmodifiableList(list);
        }

        public static SCRATCHJsonNode fromObject(final Cart.Coupon object) {
            final SCRATCHMutableJsonNode jsonNode = SCRATCHConfiguration.jsonFactory().newMutableJsonNode();
            return fromObject(object, jsonNode);
        }

        /**
         * Writes the coupon keys in the same order toObject reads them.
         */
        public static SCRATCHJsonNode fromObject(final Cart.Coupon object, final SCRATCHMutableJsonNode jsonNode) {
            Validate.notNull(jsonNode);
            if (object == null) {
                return null;
            }
            jsonNode.setString("id", object.id());
            jsonNode.setString("mode", object.mode());
            jsonNode.setString("promotionId", object.promotionId());
            jsonNode.setString("couponCode", object.couponCode());
            jsonNode.setString("displayText", object.displayText());
            jsonNode.setBoolean("isActive", object.isActive());
            jsonNode.setBoolean("hasBeenConsumed", object.hasBeenConsumed());
            jsonNode.setBoolean("isDeleted", object.isDeleted());
            jsonNode.setString("couponState", object.couponState());
            return jsonNode;
        }

        /**
         * Used by CartMapper.fromObject for coupons; a null list gives null.
         */
        public static SCRATCHJsonArray fromList(List<Cart.Coupon> list) {
            if (list == null) {
                return null;
            }
            final SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (Cart.Coupon input : list) {
                jsonArray.addNode(fromObject(input));
            }
            return jsonArray;
        }
    }

    /**
     * Maps a payment with an amount, audit strings and three nested objects: a billing address, a
     * capture action and a payment method.
     */
    public static class PaymentMapper {
        
        public static Cart.Payment toObject(final SCRATCHJsonNode jsonNode) {
            if (jsonNode == null) {
                return null;
            }
            // No validateNonnull step follows applyDefaults for payments.
            final CartImpl.PaymentImpl payment = new CartImpl.PaymentImpl();
            payment.setId(jsonNode.getNullableString("id"));
            payment.setAmount(jsonNode.getDouble("amount"));
            // The accessor pair is address and setAddress but the JSON key is billingAddress;
            // fromObject writes the same key, so renaming either side alone breaks the round trip.
            payment.setAddress(AddressMapper.toObject(jsonNode.getJsonNode("billingAddress")));
            payment.setBillingAddressId(jsonNode.getNullableString("billingAddressId"));
            payment.setCreated(jsonNode.getNullableString("created"));
            payment.setCreatedBy(jsonNode.getNullableString("createdBy"));
            payment.setLastModified(jsonNode.getNullableString("lastModified"));
            payment.setLastModifiedBy(jsonNode.getNullableString("lastModifiedBy"));
            // The capture action is built into a local first through the nested
            // PaymentCaptureActionMapper, then set on the payment.
            final Cart.Payment.PaymentCaptureAction paymentCaptureAction = PaymentCaptureActionMapper.toObject(jsonNode.getJsonNode("paymentCaptureAction"));
            payment.setPaymentCaptureAction(paymentCaptureAction);
            // paymentMethod is delegated to PaymentMethodMapper with the nested node.
            payment.setPaymentMethod(PaymentMethodMapper.toObject(jsonNode.getJsonNode("paymentMethod")));
            payment.setPaymentStatus(jsonNode.getNullableString("paymentStatus"));
            payment.setShipmentId(jsonNode.getNullableString("shipmentId"));
            payment.applyDefaults();
            return payment;
        }

        /**
         * Used by CartMapper.toObject for the payments array; unmodifiable result in array order.
         */
        public static List<Cart.Payment> toList(final SCRATCHJsonArray jsonArray) {
            if (jsonArray == null) {
                return null;
            }
            final List<Cart.Payment> list = new ArrayList();
            for (int i = 0; i < jsonArray.size(); i++) {
                list.add(toObject(jsonArray.getNode(i)));
            }
            return Collections.unmodifiableList(list);
        }

        public static SCRATCHJsonNode fromObject(final Cart.Payment object) {
            final SCRATCHMutableJsonNode jsonNode = SCRATCHConfiguration.jsonFactory().newMutableJsonNode();
            return fromObject(object, jsonNode);
        }

        /**
         * Writes the payment under the same keys toObject reads, with the address placed under
         * billingAddress.
         */
        public static SCRATCHJsonNode fromObject(final Cart.Payment object, final SCRATCHMutableJsonNode jsonNode) {
            Validate.notNull(jsonNode);
            if (object == null) {
                return null;
            }
            jsonNode.setString("id", object.id());
            jsonNode.setDouble("amount", object.amount());
            final SCRATCHJsonNode billingAddressJsonNode = AddressMapper.fromObject(object.address());
            jsonNode.setJsonNode("billingAddress", billingAddressJsonNode);
            jsonNode.setString("billingAddressId", object.billingAddressId());
            jsonNode.setString("created", object.created());
            jsonNode.setString("createdBy", object.createdBy());
            jsonNode.setString("lastModified", object.lastModified());
            jsonNode.setString("lastModifiedBy", object.lastModifiedBy());
            final SCRATCHJsonNode paymentCaptureActionJsonNode = PaymentCaptureActionMapper.fromObject(object.paymentCaptureAction());
            jsonNode.setJsonNode("paymentCaptureAction", paymentCaptureActionJsonNode);
            final SCRATCHJsonNode paymentMethodJsonNode = PaymentMethodMapper.fromObject(object.paymentMethod());
            jsonNode.setJsonNode("paymentMethod", paymentMethodJsonNode);
            jsonNode.setString("paymentStatus", object.paymentStatus());
            jsonNode.setString("shipmentId", object.shipmentId());
            return jsonNode;
        }

        /**
         * One array element per payment; a null list gives null.
         */
        public static SCRATCHJsonArray fromList(List<Cart.Payment> list) {
            if (list == null) {
                return null;
            }
            final SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (Cart.Payment input : list) {
                jsonArray.addNode(fromObject(input));
            }
            return jsonArray;
        }

        /**
         * Nested inside PaymentMapper because the capture action only appears within a payment; it
         * holds a capture URL string and a window mode string.
         */
        public static class PaymentCaptureActionMapper {
            
            public static Cart.Payment.PaymentCaptureAction toObject(final SCRATCHJsonNode jsonNode) {
                if (jsonNode == null) {
                    return null;
                }
                // Returned right after applyDefaults, with no validateNonnull step.
                final CartImpl.PaymentImpl.PaymentCaptureActionImpl paymentCaptureAction = new CartImpl.PaymentImpl.PaymentCaptureActionImpl();
                paymentCaptureAction.setPaymentCaptureUrl(jsonNode.getNullableString("paymentCaptureUrl"));
                paymentCaptureAction.setWindowMode(jsonNode.getNullableString("windowMode"));
                paymentCaptureAction.applyDefaults();
                return paymentCaptureAction;
            }

            /**
             * Maps an array of capture actions by index into an unmodifiable list.
             */
            public static List<Cart.Payment.PaymentCaptureAction> toList(final SCRATCHJsonArray jsonArray) {
                if (jsonArray == null) {
                    return null;
                }
                final List<Cart.Payment.PaymentCaptureAction> list = new ArrayList();
                for (int i = 0; i < jsonArray.size(); i++) {
                    list.add(toObject(jsonArray.getNode(i)));
                }
                return Collections.unmodifiableList(list);
            }

            public static SCRATCHJsonNode fromObject(final Cart.Payment.PaymentCaptureAction object) {
                final SCRATCHMutableJsonNode jsonNode = SCRATCHConfiguration.jsonFactory().newMutableJsonNode();
                return fromObject(object, jsonNode);
            }

            /**
             * Writes paymentCaptureUrl and windowMode as strings, the same keys toObject reads.
             */
            public static SCRATCHJsonNode fromObject(final Cart.Payment.PaymentCaptureAction object, final SCRATCHMutableJsonNode jsonNode) {
                Validate.notNull(jsonNode);
                if (object == null) {
                    return null;
                }
                jsonNode.setString("paymentCaptureUrl", object.paymentCaptureUrl());
                jsonNode.setString("windowMode", object.windowMode());
                return jsonNode;
            }

            /**
             * One array element per capture action, in list order.
             */
            public static SCRATCHJsonArray fromList(List<Cart.Payment.PaymentCaptureAction> list) {
                if (list == null) {
                    return null;
                }
                final SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
                for (Cart.Payment.PaymentCaptureAction input : list) {
                    jsonArray.addNode(fromObject(input));
                }
                return jsonArray;
            }
        }

    }

    /**
     * Maps a shipment and owns the mappers for its taxes, discounts, additional fees and line
     * items. LineItemDetailMapper reuses DiscountMapper and AdditionalFeesMapper, so discounts and
     * fees have one format whether attached to a shipment or to a line item.
     */
    public static class ShipmentMapper {
        
        public static Cart.Shipment toObject(final SCRATCHJsonNode jsonNode) {
            if (jsonNode == null) {
                return null;
            }
            // Shipments are among the four records that pass through validateNonnull after
            // applyDefaults.
            final CartImpl.ShipmentImpl shipment = new CartImpl.ShipmentImpl();
            shipment.setFulfillmentLocationId(jsonNode.getNullableString("fulfillmentLocationId"));
            shipment.setFulfillmentLocationType(jsonNode.getNullableString("fulfillmentLocationType"));
            shipment.setFulfillmentScheduleMode(jsonNode.getNullableString("fulfillmentScheduleMode"));
            // FulfillmentMethodMapper comes from the carts subpackage and is called with the
            // nested fulfillmentMethod node.
            shipment.setFulfillmentMethod(FulfillmentMethodMapper.toObject(jsonNode.getJsonNode("fulfillmentMethod")));
            // The schedule dates, reservation date, processing date and expected delivery date are
            // all kept as strings, read with getNullableString and written with setString.
            shipment.setFulfillmentScheduledTimeBeginDate(jsonNode.getNullableString("fulfillmentScheduledTimeBeginDate"));
            shipment.setFulfillmentScheduledTimeEndDate(jsonNode.getNullableString("fulfillmentScheduledTimeEndDate"));
            shipment.setFulfillmentScheduleReservationDate(jsonNode.getNullableString("fulfillmentScheduleReservationDate"));
            shipment.setFulfillmentScheduleReservationNumber(jsonNode.getNullableString("fulfillmentScheduleReservationNumber"));
            shipment.setProcessingDate(jsonNode.getNullableString("processingDate"));
            shipment.setId(jsonNode.getNullableString("id"));
            // discountAmount, amount, adjustmentAmount, total, taxTotal and additionalFeeAmount
            // are the doubles of a shipment.
            shipment.setDiscountAmount(jsonNode.getDouble("discountAmount"));
            shipment.setAmount(jsonNode.getDouble("amount"));
            shipment.setAdjustmentAmount(jsonNode.getDouble("adjustmentAmount"));
            shipment.setAdjustmentNote(jsonNode.getNullableString("adjustmentNote"));
            shipment.setExpectedDeliveryDate(jsonNode.getNullableString("expectedDeliveryDate"));
            shipment.setTotal(jsonNode.getDouble("total"));
            // Each list field is built into a local and then set; a null JSON array leaves the
            // field null rather than empty.
            final List<Cart.Shipment.Discount> discounts = DiscountMapper.toList(jsonNode.getJsonArray("discounts"));
            shipment.setDiscounts(discounts);
            final List<Cart.Shipment.Tax> taxes = TaxMapper.toList(jsonNode.getJsonArray("taxes"));
            shipment.setTaxes(taxes);
            final List<Cart.Shipment.AdditionalFees> additionalFees = AdditionalFeesMapper.toList(jsonNode.getJsonArray("additionalFees"));
            shipment.setAdditionalFees(additionalFees);
            // The shipment address uses the key address, while a payment stores its address under
            // billingAddress; both go through AddressMapper.
            shipment.setAddress(AddressMapper.toObject(jsonNode.getJsonNode("address")));
            shipment.setStatus(jsonNode.getNullableString("status"));
            shipment.setTaxTotal(jsonNode.getDouble("taxTotal"));
            shipment.setAdditionalFeeAmount(jsonNode.getDouble("additionalFeeAmount"));
            shipment.setTrackingNumber(jsonNode.getNullableString("trackingNumber"));
            // Line items are read last; the same LineItemDetailMapper also serves shipment
            // summaries.
            final List<Cart.Shipment.LineItemDetail> lineItems = LineItemDetailMapper.toList(jsonNode.getJsonArray("lineItems"));
            shipment.setLineItems(lineItems);
            shipment.applyDefaults();
            return shipment.validateNonnull();
        }

        /**
         * Used by CartMapper.toObject for the shipments array; unmodifiable result in array order.
         */
        public static List<Cart.Shipment> toList(final SCRATCHJsonArray jsonArray) {
            if (jsonArray == null) {
                return null;
            }
            final List<Cart.Shipment> list = new ArrayList();
            for (int i = 0; i < jsonArray.size(); i++) {
                list.add(toObject(jsonArray.getNode(i)));
            }
            return Collections.unmodifiableList(list);
        }

        public static SCRATCHJsonNode fromObject(final Cart.Shipment object) {
            final SCRATCHMutableJsonNode jsonNode = SCRATCHConfiguration.jsonFactory().newMutableJsonNode();
            return fromObject(object, jsonNode);
        }

        /**
         * Writes every shipment key in the order toObject reads it, delegating the nested method,
         * lists and address to their mappers.
         */
        public static SCRATCHJsonNode fromObject(final Cart.Shipment object, final SCRATCHMutableJsonNode jsonNode) {
            Validate.notNull(jsonNode);
            if (object == null) {
                return null;
            }
            jsonNode.setString("fulfillmentLocationId", object.fulfillmentLocationId());
            jsonNode.setString("fulfillmentLocationType", object.fulfillmentLocationType());
            jsonNode.setString("fulfillmentScheduleMode", object.fulfillmentScheduleMode());
            final SCRATCHJsonNode fulfillmentMethodJsonNode = FulfillmentMethodMapper.fromObject(object.fulfillmentMethod());
            jsonNode.setJsonNode("fulfillmentMethod", fulfillmentMethodJsonNode);
            jsonNode.setString("fulfillmentScheduledTimeBeginDate", object.fulfillmentScheduledTimeBeginDate());
            jsonNode.setString("fulfillmentScheduledTimeEndDate", object.fulfillmentScheduledTimeEndDate());
            jsonNode.setString("fulfillmentScheduleReservationDate", object.fulfillmentScheduleReservationDate());
            jsonNode.setString("fulfillmentScheduleReservationNumber", object.fulfillmentScheduleReservationNumber());
            jsonNode.setString("processingDate", object.processingDate());
            jsonNode.setString("id", object.id());
            jsonNode.setDouble("discountAmount", object.discountAmount());
            jsonNode.setDouble("amount", object.amount());
            jsonNode.setDouble("adjustmentAmount", object.adjustmentAmount());
            jsonNode.setString("adjustmentNote", object.adjustmentNote());
            jsonNode.setString("expectedDeliveryDate", object.expectedDeliveryDate());
            jsonNode.setDouble("total", object.total());
            final SCRATCHJsonArray discounts = DiscountMapper.fromList(object.discounts());
            jsonNode.setJsonArray("discounts", discounts);
            final SCRATCHJsonArray taxes = TaxMapper.fromList(object.taxes());
            jsonNode.setJsonArray("taxes", taxes);
            final SCRATCHJsonArray additionalFees = AdditionalFeesMapper.fromList(object.additionalFees());
            jsonNode.setJsonArray("additionalFees", additionalFees);
            final SCRATCHJsonNode addressJsonNode = AddressMapper.fromObject(object.address());
            jsonNode.setJsonNode("address", addressJsonNode);
            jsonNode.setString("status", object.status());
            jsonNode.setDouble("taxTotal", object.taxTotal());
            jsonNode.setDouble("additionalFeeAmount", object.additionalFeeAmount());
            jsonNode.setString("trackingNumber", object.trackingNumber());
            final SCRATCHJsonArray lineItems = LineItemDetailMapper.fromList(object.lineItems());
            jsonNode.setJsonArray("lineItems", lineItems);
            return jsonNode;
        }

        /**
         * One array element per shipment; a null list gives null.
         */
        public static SCRATCHJsonArray fromList(List<Cart.Shipment> list) {
            if (list == null) {
                return null;
            }
            final SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (Cart.Shipment input : list) {
                jsonArray.addNode(fromObject(input));
            }
            return jsonArray;
        }

        /**
         * Maps a tax entry with a localizable display name, two booleans, a list of line item ids
         * and its amounts.
         */
        public static class TaxMapper {
            
            public static Cart.Shipment.Tax toObject(final SCRATCHJsonNode jsonNode) {
                if (jsonNode == null) {
                    return null;
                }
                // Returned right after applyDefaults, with no validateNonnull step.
                final CartImpl.ShipmentImpl.TaxImpl tax = new CartImpl.ShipmentImpl.TaxImpl();
                tax.setCode(jsonNode.getNullableString("code"));
                // displayName is a nested object handled by LocalizableStringMapper, not a plain
                // string like code.
                tax.setDisplayName(LocalizableStringMapper.toObject(jsonNode.getJsonNode("displayName")));
                tax.setId(jsonNode.getNullableString("id"));
                tax.setIsShippingFeeTax(jsonNode.getBoolean("isShippingFeeTax"));
                tax.setIsShippingTax(jsonNode.getBoolean("isShippingTax"));
                // lineItemIds is a plain string array converted with the library's
                // jsonArrayToStringList; fromObject uses stringListToJsonArray for the reverse.
                final List<String> lineItemIds = SCRATCHJsonMapperImpl.jsonArrayToStringList(jsonNode.getJsonArray("lineItemIds"));
                tax.setLineItemIds(lineItemIds);
                tax.setPercentage(jsonNode.getDouble("percentage"));
                tax.setTaxAmount(jsonNode.getDouble("taxAmount"));
                tax.setTaxCategoryId(jsonNode.getNullableString("taxCategoryId"));
                tax.setTaxForShipmentId(jsonNode.getNullableString("taxForShipmentId"));
                tax.setTaxTotal(jsonNode.getDouble("taxTotal"));
                tax.applyDefaults();
                return tax;
            }

            /**
             * Used by ShipmentMapper.toObject for taxes; unmodifiable list in array order.
             */
            public static List<Cart.Shipment.Tax> toList(final SCRATCHJsonArray jsonArray) {
                if (jsonArray == null) {
                    return null;
                }
                final List<Cart.Shipment.Tax> list = new ArrayList();
                for (int i = 0; i < jsonArray.size(); i++) {
                    list.add(toObject(jsonArray.getNode(i)));
                }
                return Collections.unmodifiableList(list);
            }

            public static SCRATCHJsonNode fromObject(final Cart.Shipment.Tax object) {
                final SCRATCHMutableJsonNode jsonNode = SCRATCHConfiguration.jsonFactory().newMutableJsonNode();
                return fromObject(object, jsonNode);
            }

            /**
             * Writes the same keys toObject reads, with isShippingFeeTax and isShippingTax written
             * as booleans.
             */
            public static SCRATCHJsonNode fromObject(final Cart.Shipment.Tax object, final SCRATCHMutableJsonNode jsonNode) {
                Validate.notNull(jsonNode);
                if (object == null) {
                    return null;
                }
                jsonNode.setString("code", object.code());
                final SCRATCHJsonNode displayNameJsonNode = LocalizableStringMapper.fromObject(object.displayName());
                jsonNode.setJsonNode("displayName", displayNameJsonNode);
                jsonNode.setString("id", object.id());
                jsonNode.setBoolean("isShippingFeeTax", object.isShippingFeeTax());
                jsonNode.setBoolean("isShippingTax", object.isShippingTax());
                final SCRATCHJsonArray lineItemIds = SCRATCHJsonMapperImpl.stringListToJsonArray(object.lineItemIds());
                jsonNode.setJsonArray("lineItemIds", lineItemIds);
                jsonNode.setDouble("percentage", object.percentage());
                jsonNode.setDouble("taxAmount", object.taxAmount());
                jsonNode.setString("taxCategoryId", object.taxCategoryId());
                jsonNode.setString("taxForShipmentId", object.taxForShipmentId());
                jsonNode.setDouble("taxTotal", object.taxTotal());
                return jsonNode;
            }

            /**
             * One array element per tax; a null list gives null.
             */
            public static SCRATCHJsonArray fromList(List<Cart.Shipment.Tax> list) {
                if (list == null) {
                    return null;
                }
                final SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
                for (Cart.Shipment.Tax input : list) {
                    jsonArray.addNode(fromObject(input));
                }
                return jsonArray;
            }
        }

        /**
         * Maps a discount: one double amount and eight string fields describing campaign,
         * promotion, level and related object. It is shared by shipments and line items.
         */
        public static class DiscountMapper {
            
            public static Cart.Shipment.Discount toObject(final SCRATCHJsonNode jsonNode) {
                if (jsonNode == null) {
                    return null;
                }
                // Returned right after applyDefaults, with no validateNonnull step.
                final CartImpl.ShipmentImpl.DiscountImpl discount = new CartImpl.ShipmentImpl.DiscountImpl();
                discount.setAmount(jsonNode.getDouble("amount"));
                discount.setCampaignId(jsonNode.getNullableString("campaignId"));
                discount.setCampaignName(jsonNode.getNullableString("campaignName"));
                discount.setDescription(jsonNode.getNullableString("description"));
                discount.setId(jsonNode.getNullableString("id"));
                discount.setLevel(jsonNode.getNullableString("level"));
                discount.setPromotionId(jsonNode.getNullableString("promotionId"));
                discount.setPromotionName(jsonNode.getNullableString("promotionName"));
                discount.setRelatedObjectId(jsonNode.getNullableString("relatedObjectId"));
                discount.applyDefaults();
                return discount;
            }

            /**
             * Called from both ShipmentMapper.toObject and LineItemDetailMapper.toObject for their
             * discounts arrays.
             */
            public static List<Cart.Shipment.Discount> toList(final SCRATCHJsonArray jsonArray) {
                if (jsonArray == null) {
                    return null;
                }
                final List<Cart.Shipment.Discount> list = new ArrayList();
                for (int i = 0; i < jsonArray.size(); i++) {
                    list.add(toObject(jsonArray.getNode(i)));
                }
                return Collections.unmodifiableList(list);
            }

            public static SCRATCHJsonNode fromObject(final Cart.Shipment.Discount object) {
                final SCRATCHMutableJsonNode jsonNode = SCRATCHConfiguration.jsonFactory().newMutableJsonNode();
                return fromObject(object, jsonNode);
            }

            /**
             * Writes amount with setDouble and the other eight fields with setString.
             */
            public static SCRATCHJsonNode fromObject(final Cart.Shipment.Discount object, final SCRATCHMutableJsonNode jsonNode) {
                Validate.notNull(jsonNode);
                if (object == null) {
                    return null;
                }
                jsonNode.setDouble("amount", object.amount());
                jsonNode.setString("campaignId", object.campaignId());
                jsonNode.setString("campaignName", object.campaignName());
                jsonNode.setString("description", object.description());
                jsonNode.setString("id", object.id());
                jsonNode.setString("level", object.level());
                jsonNode.setString("promotionId", object.promotionId());
                jsonNode.setString("promotionName", object.promotionName());
                jsonNode.setString("relatedObjectId", object.relatedObjectId());
                return jsonNode;
            }

            /**
             * Called from both ShipmentMapper.fromObject and LineItemDetailMapper.fromObject; a
             * null list gives null.
             */
            public static SCRATCHJsonArray fromList(List<Cart.Shipment.Discount> list) {
                if (list == null) {
                    return null;
                }
                final SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
                for (Cart.Shipment.Discount input : list) {
                    jsonArray.addNode(fromObject(input));
                }
                return jsonArray;
            }
        }

        /**
         * Maps an additional fee, also used by LineItemDetailMapper. displayName is a localizable
         * nested object, while name is a plain string.
         */
        public static class AdditionalFeesMapper {
            
            public static Cart.Shipment.AdditionalFees toObject(final SCRATCHJsonNode jsonNode) {
                if (jsonNode == null) {
                    return null;
                }
                // Returned right after applyDefaults, with no validateNonnull step.
                final CartImpl.ShipmentImpl.AdditionalFeesImpl additionalFees = new CartImpl.ShipmentImpl.AdditionalFeesImpl();
                additionalFees.setAmount(jsonNode.getDouble("amount"));
                additionalFees.setDescription(jsonNode.getNullableString("description"));
                additionalFees.setCalculationRule(jsonNode.getNullableString("calculationRule"));
                additionalFees.setDisplayName(LocalizableStringMapper.toObject(jsonNode.getJsonNode("displayName")));
                additionalFees.setId(jsonNode.getNullableString("id"));
                additionalFees.setName(jsonNode.getNullableString("name"));
                // taxable is the only boolean of a fee, written back with setBoolean.
                additionalFees.setTaxable(jsonNode.getBoolean("taxable"));
                additionalFees.applyDefaults();
                return additionalFees;
            }

            /**
             * Shared by shipments and line items for their additionalFees arrays.
             */
            public static List<Cart.Shipment.AdditionalFees> toList(final SCRATCHJsonArray jsonArray) {
                if (jsonArray == null) {
                    return null;
                }
                final List<Cart.Shipment.AdditionalFees> list = new ArrayList();
                for (int i = 0; i < jsonArray.size(); i++) {
                    list.add(toObject(jsonArray.getNode(i)));
                }
                return Collections.unmodifiableList(list);
            }

            public static SCRATCHJsonNode fromObject(final Cart.Shipment.AdditionalFees object) {
                final SCRATCHMutableJsonNode jsonNode = SCRATCHConfiguration.jsonFactory().newMutableJsonNode();
                return fromObject(object, jsonNode);
            }

            /**
             * Writes the fee keys toObject reads, with displayName as a nested node.
             */
            public static SCRATCHJsonNode fromObject(final Cart.Shipment.AdditionalFees object, final SCRATCHMutableJsonNode jsonNode) {
                Validate.notNull(jsonNode);
                if (object == null) {
                    return null;
                }
                jsonNode.setDouble("amount", object.amount());
                jsonNode.setString("description", object.description());
                jsonNode.setString("calculationRule", object.calculationRule());
                final SCRATCHJsonNode displayNameJsonNode = LocalizableStringMapper.fromObject(object.displayName());
                jsonNode.setJsonNode("displayName", displayNameJsonNode);
                jsonNode.setString("id", object.id());
                jsonNode.setString("name", object.name());
                jsonNode.setBoolean("taxable", object.taxable());
                return jsonNode;
            }

            /**
             * One array element per fee; a null list gives null.
             */
            public static SCRATCHJsonArray fromList(List<Cart.Shipment.AdditionalFees> list) {
                if (list == null) {
                    return null;
                }
                final SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
                for (Cart.Shipment.AdditionalFees input : list) {
                    jsonArray.addNode(fromObject(input));
                }
                return jsonArray;
            }
        }

        /**
         * Maps a line item and is shared by ShipmentMapper and CartMapper.ShipmentSummaryMapper,
         * so a line item node has the same keys in both places. Its own nested mappers handle the
         * line item property bag and the product summary.
         */
        public static class LineItemDetailMapper {
            
            public static Cart.Shipment.LineItemDetail toObject(final SCRATCHJsonNode jsonNode) {
                if (jsonNode == null) {
                    return null;
                }
                // Returned right after applyDefaults, with no validateNonnull step.
                final CartImpl.ShipmentImpl.LineItemDetailImpl lineItemDetail = new CartImpl.ShipmentImpl.LineItemDetailImpl();
                lineItemDetail.setCatalogId(jsonNode.getNullableString("catalogId"));
                // defaultListPrice, listPrice, currentPrice, placedPrice, the totals and the
                // amounts are all doubles.
                lineItemDetail.setDefaultListPrice(jsonNode.getDouble("defaultListPrice"));
                lineItemDetail.setListPrice(jsonNode.getDouble("listPrice"));
                lineItemDetail.setCurrentPrice(jsonNode.getDouble("currentPrice"));
                // The product summary is built into a local through ProductSummaryMapper, then
                // set.
                final Cart.Shipment.LineItemDetail.ProductSummary productSummary = ProductSummaryMapper.toObject(jsonNode.getJsonNode("productSummary"));
                lineItemDetail.setProductSummary(productSummary);
                // placedQuantity and quantity are the only integers of a line item, each written
                // back with setInt.
                lineItemDetail.setPlacedQuantity(jsonNode.getInt("placedQuantity"));
                lineItemDetail.setShipmentId(jsonNode.getNullableString("shipmentId"));
                lineItemDetail.setDiscountAmount(jsonNode.getDouble("discountAmount"));
                lineItemDetail.setTotal(jsonNode.getDouble("total"));
                lineItemDetail.setSku(jsonNode.getNullableString("sku"));
                lineItemDetail.setTotalWithoutDiscount(jsonNode.getDouble("totalWithoutDiscount"));
                lineItemDetail.setStatus(jsonNode.getNullableString("status"));
                final List<Cart.Shipment.Discount> discounts = DiscountMapper.toList(jsonNode.getJsonArray("discounts"));
                lineItemDetail.setDiscounts(discounts);
                final List<Cart.Shipment.AdditionalFees> additionalFees = AdditionalFeesMapper.toList(jsonNode.getJsonArray("additionalFees"));
                lineItemDetail.setAdditionalFees(additionalFees);
                lineItemDetail.setAdditionalFeeAmount(jsonNode.getDouble("additionalFeeAmount"));
                lineItemDetail.setProductId(jsonNode.getNullableString("productId"));
                // giftWrap is the only boolean of a line item read with getBoolean; the flags
                // inside its property bag use BooleanAttributeMapper instead.
                lineItemDetail.setGiftWrap(jsonNode.getBoolean("giftWrap"));
                lineItemDetail.setGiftMessage(jsonNode.getNullableString("giftMessage"));
                lineItemDetail.setQuantity(jsonNode.getInt("quantity"));
                lineItemDetail.setVariantId(jsonNode.getNullableString("variantId"));
                lineItemDetail.setPlacedPrice(jsonNode.getDouble("placedPrice"));
                lineItemDetail.setId(jsonNode.getNullableString("id"));
                // The property bag is read through LineItemPropertyBagMapper, whose keys are
                // PascalCase.
                final Cart.Shipment.LineItemDetail.LineItemPropertyBag propertyBag = LineItemPropertyBagMapper.toObject(jsonNode.getJsonNode("propertyBag"));
                lineItemDetail.setPropertyBag(propertyBag);
                lineItemDetail.setProductDisplayName(jsonNode.getNullableString("productDisplayName"));
                lineItemDetail.applyDefaults();
                return lineItemDetail;
            }

            /**
             * Unmodifiable list of line items in array order, or null for a null array.
             */
            public static List<Cart.Shipment.LineItemDetail> toList(final SCRATCHJsonArray jsonArray) {
                if (jsonArray == null) {
                    return null;
                }
                final List<Cart.Shipment.LineItemDetail> list = new ArrayList();
                for (int i = 0; i < jsonArray.size(); i++) {
                    list.add(toObject(jsonArray.getNode(i)));
                }
                return Collections.unmodifiableList(list);
            }

            public static SCRATCHJsonNode fromObject(final Cart.Shipment.LineItemDetail object) {
                final SCRATCHMutableJsonNode jsonNode = SCRATCHConfiguration.jsonFactory().newMutableJsonNode();
                return fromObject(object, jsonNode);
            }

            /**
             * Writes each line item key in the order toObject reads it, with the discounts and
             * fees arrays going through the shared shipment-level mappers.
             */
            public static SCRATCHJsonNode fromObject(final Cart.Shipment.LineItemDetail object, final SCRATCHMutableJsonNode jsonNode) {
                Validate.notNull(jsonNode);
                if (object == null) {
                    return null;
                }
                jsonNode.setString("catalogId", object.catalogId());
                jsonNode.setDouble("defaultListPrice", object.defaultListPrice());
                jsonNode.setDouble("listPrice", object.listPrice());
                jsonNode.setDouble("currentPrice", object.currentPrice());
                final SCRATCHJsonNode productSummaryJsonNode = ProductSummaryMapper.fromObject(object.productSummary());
                jsonNode.setJsonNode("productSummary", productSummaryJsonNode);
                jsonNode.setInt("placedQuantity", object.placedQuantity());
                jsonNode.setString("shipmentId", object.shipmentId());
                jsonNode.setDouble("discountAmount", object.discountAmount());
                jsonNode.setDouble("total", object.total());
                jsonNode.setString("sku", object.sku());
                jsonNode.setDouble("totalWithoutDiscount", object.totalWithoutDiscount());
                jsonNode.setString("status", object.status());
                final SCRATCHJsonArray discounts = DiscountMapper.fromList(object.discounts());
                jsonNode.setJsonArray("discounts", discounts);
                final SCRATCHJsonArray additionalFees = AdditionalFeesMapper.fromList(object.additionalFees());
                jsonNode.setJsonArray("additionalFees", additionalFees);
                jsonNode.setDouble("additionalFeeAmount", object.additionalFeeAmount());
                jsonNode.setString("productId", object.productId());
                jsonNode.setBoolean("giftWrap", object.giftWrap());
                jsonNode.setString("giftMessage", object.giftMessage());
                jsonNode.setInt("quantity", object.quantity());
                jsonNode.setString("variantId", object.variantId());
                jsonNode.setDouble("placedPrice", object.placedPrice());
                jsonNode.setString("id", object.id());
                final SCRATCHJsonNode propertyBagJsonNode = LineItemPropertyBagMapper.fromObject(object.propertyBag());
                jsonNode.setJsonNode("propertyBag", propertyBagJsonNode);
                jsonNode.setString("productDisplayName", object.productDisplayName());
                return jsonNode;
            }

            /**
             * Used for shipment and summary line items alike; a null list gives null.
             */
            public static SCRATCHJsonArray fromList(List<Cart.Shipment.LineItemDetail> list) {
                if (list == null) {
                    return null;
                }
                final SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
                for (Cart.Shipment.LineItemDetail input : list) {
                    jsonArray.addNode(fromObject(input));
                }
                return jsonArray;
            }

            /**
             * Maps line item extras with PascalCase keys. Six keys carry a literal Product.
             * prefix, and the FloorplanOrder key differs in case from the floorPlanOrder accessor,
             * so these strings must stay identical between toObject and fromObject.
             */
            public static class LineItemPropertyBagMapper {
                
                public static Cart.Shipment.LineItemDetail.LineItemPropertyBag toObject(final SCRATCHJsonNode jsonNode) {
                    if (jsonNode == null) {
                        return null;
                    }
                    // Returned right after applyDefaults, with no validateNonnull step.
                    final CartImpl.ShipmentImpl.LineItemDetailImpl.LineItemPropertyBagImpl propertyBag = new CartImpl.ShipmentImpl.LineItemDetailImpl.LineItemPropertyBagImpl();
                    propertyBag.setCustomerId(jsonNode.getNullableString("CustomerId"));
                    propertyBag.setScope(jsonNode.getNullableString("Scope"));
                    propertyBag.setSubstitution(jsonNode.getNullableString("Substitution"));
                    propertyBag.setCustomerNote(jsonNode.getNullableString("CustomerNote"));
                    propertyBag.setCartName(jsonNode.getNullableString("CartName"));
                    propertyBag.setPrimaryParentCategoryId(jsonNode.getNullableString("PrimaryParentCategoryId"));
                    // Boolean-valued extras are nested nodes passed to BooleanAttributeMapper, not
                    // read with getBoolean like the gift wrap flag of the line item.
                    propertyBag.setIsAgeVerificationRequired(BooleanAttributeMapper.toObject(jsonNode.getJsonNode("IsAgeVerificationRequired")));
                    propertyBag.setIncludeCustomProductAttributes(BooleanAttributeMapper.toObject(jsonNode.getJsonNode("IncludeCustomProductAttributes")));
                    propertyBag.setFullDisplayName(jsonNode.getNullableString("FullDisplayName"));
                    // The product attributes are read with the Product. prefix here, while
                    // ProductSummaryPropertyBagMapper reads the same names without it; for example
                    // Product.Size here against Size there.
                    propertyBag.setProductImageFile(jsonNode.getNullableString("Product.ProductImageFile"));
                    propertyBag.setProductPlanogramCategory(jsonNode.getNullableString("Product.PlanogramCategory"));
                    propertyBag.setIsWeightedProduct(BooleanAttributeMapper.toObject(jsonNode.getJsonNode("Product.IsWeightedProduct")));
                    propertyBag.setProductBrandName(jsonNode.getNullableString("Product.BrandName"));
                    propertyBag.setProductAdditionalInformation(jsonNode.getNullableString("Product.AdditionalInformation"));
                    propertyBag.setProductSize(jsonNode.getNullableString("Product.Size"));
                    // FloorplanOrder is a nested object handled by IntegerAttributeMapper; the key
                    // has a lower-case p unlike the setter name.
                    propertyBag.setFloorPlanOrder(IntegerAttributeMapper.toObject(jsonNode.getJsonNode("FloorplanOrder")));
                    propertyBag.setCategoryId(jsonNode.getNullableString("CategoryId"));
                    propertyBag.setCategoryDisplayName(jsonNode.getNullableString("CategoryDisplayName"));
                    propertyBag.applyDefaults();
                    return propertyBag;
                }

                /**
                 * Maps an array of line item bags by index into an unmodifiable list.
                 */
                public static List<Cart.Shipment.LineItemDetail.LineItemPropertyBag> toList(final SCRATCHJsonArray jsonArray) {
                    if (jsonArray == null) {
                        return null;
                    }
                    final List<Cart.Shipment.LineItemDetail.LineItemPropertyBag> list = new ArrayList();
                    for (int i = 0; i < jsonArray.size(); i++) {
                        list.add(toObject(jsonArray.getNode(i)));
                    }
                    return Collections.unmodifiableList(list);
                }

                public static SCRATCHJsonNode fromObject(final Cart.Shipment.LineItemDetail.LineItemPropertyBag object) {
                    final SCRATCHMutableJsonNode jsonNode = SCRATCHConfiguration.jsonFactory().newMutableJsonNode();
                    return fromObject(object, jsonNode);
                }

                /**
                 * Writes the same keys toObject reads, including the Product.-prefixed ones and
                 * FloorplanOrder with its lower-case p.
                 */
                public static SCRATCHJsonNode fromObject(final Cart.Shipment.LineItemDetail.LineItemPropertyBag object, final SCRATCHMutableJsonNode jsonNode) {
                    Validate.notNull(jsonNode);
                    if (object == null) {
                        return null;
                    }
                    jsonNode.setString("CustomerId", object.customerId());
                    jsonNode.setString("Scope", object.scope());
                    jsonNode.setString("Substitution", object.substitution());
                    jsonNode.setString("CustomerNote", object.customerNote());
                    jsonNode.setString("CartName", object.cartName());
                    jsonNode.setString("PrimaryParentCategoryId", object.primaryParentCategoryId());
                    final SCRATCHJsonNode isAgeVerificationRequiredJsonNode = BooleanAttributeMapper.fromObject(object.isAgeVerificationRequired());
                    jsonNode.setJsonNode("IsAgeVerificationRequired", isAgeVerificationRequiredJsonNode);
                    final SCRATCHJsonNode includeCustomProductAttributesJsonNode = BooleanAttributeMapper.fromObject(object.includeCustomProductAttributes());
                    jsonNode.setJsonNode("IncludeCustomProductAttributes", includeCustomProductAttributesJsonNode);
                    jsonNode.setString("FullDisplayName", object.fullDisplayName());
                    jsonNode.setString("Product.ProductImageFile", object.productImageFile());
                    jsonNode.setString("Product.PlanogramCategory", object.productPlanogramCategory());
                    final SCRATCHJsonNode isWeightedProductJsonNode = BooleanAttributeMapper.fromObject(object.isWeightedProduct());
                    jsonNode.setJsonNode("Product.IsWeightedProduct", isWeightedProductJsonNode);
                    jsonNode.setString("Product.BrandName", object.productBrandName());
                    jsonNode.setString("Product.AdditionalInformation", object.productAdditionalInformation());
                    jsonNode.setString("Product.Size", object.productSize());
                    final SCRATCHJsonNode floorPlanOrderJsonNode = IntegerAttributeMapper.fromObject(object.floorPlanOrder());
                    jsonNode.setJsonNode("FloorplanOrder", floorPlanOrderJsonNode);
                    jsonNode.setString("CategoryId", object.categoryId());
                    jsonNode.setString("CategoryDisplayName", object.categoryDisplayName());
                    return jsonNode;
                }

                /**
                 * One array element per bag, in list order.
                 */
                public static SCRATCHJsonArray fromList(List<Cart.Shipment.LineItemDetail.LineItemPropertyBag> list) {
                    if (list == null) {
                        return null;
                    }
                    final SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
                    for (Cart.Shipment.LineItemDetail.LineItemPropertyBag input : list) {
                        jsonArray.addNode(fromObject(input));
                    }
                    return jsonArray;
                }
            }

            /**
             * Maps a product summary: a display name plus a nested property bag with unprefixed
             * product keys.
             */
            public static class ProductSummaryMapper {
                
                public static Cart.Shipment.LineItemDetail.ProductSummary toObject(final SCRATCHJsonNode jsonNode) {
                    if (jsonNode == null) {
                        return null;
                    }
                    // Returned right after applyDefaults, with no validateNonnull step.
                    final CartImpl.ShipmentImpl.LineItemDetailImpl.ProductSummaryImpl productSummary = new CartImpl.ShipmentImpl.LineItemDetailImpl.ProductSummaryImpl();
                    productSummary.setDisplayName(jsonNode.getNullableString("displayName"));
                    final Cart.Shipment.LineItemDetail.ProductSummary.ProductSummaryPropertyBag propertyBag = ProductSummaryPropertyBagMapper.toObject(jsonNode.getJsonNode("propertyBag"));
                    productSummary.setPropertyBag(propertyBag);
                    productSummary.applyDefaults();
                    return productSummary;
                }

                /**
                 * Unmodifiable list of summaries in array order, or null for a null array.
                 */
                public static List<Cart.Shipment.LineItemDetail.ProductSummary> toList(final SCRATCHJsonArray jsonArray) {
                    if (jsonArray == null) {
                        return null;
                    }
                    final List<Cart.Shipment.LineItemDetail.ProductSummary> list = new ArrayList();
                    for (int i = 0; i < jsonArray.size(); i++) {
                        list.add(toObject(jsonArray.getNode(i)));
                    }
                    return Collections.unmodifiableList(list);
                }

                public static SCRATCHJsonNode fromObject(final Cart.Shipment.LineItemDetail.ProductSummary object) {
                    final SCRATCHMutableJsonNode jsonNode = SCRATCHConfiguration.jsonFactory().newMutableJsonNode();
                    return fromObject(object, jsonNode);
                }

                /**
                 * Writes displayName and the nested propertyBag node.
                 */
                public static SCRATCHJsonNode fromObject(final Cart.Shipment.LineItemDetail.ProductSummary object, final SCRATCHMutableJsonNode jsonNode) {
                    Validate.notNull(jsonNode);
                    if (object == null) {
                        return null;
                    }
                    jsonNode.setString("displayName", object.displayName());
                    final SCRATCHJsonNode propertyBagJsonNode = ProductSummaryPropertyBagMapper.fromObject(object.propertyBag());
                    jsonNode.setJsonNode("propertyBag", propertyBagJsonNode);
                    return jsonNode;
                }

                /**
                 * One array element per summary; a null list gives null.
                 */
                public static SCRATCHJsonArray fromList(List<Cart.Shipment.LineItemDetail.ProductSummary> list) {
                    if (list == null) {
                        return null;
                    }
                    final SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
                    for (Cart.Shipment.LineItemDetail.ProductSummary input : list) {
                        jsonArray.addNode(fromObject(input));
                    }
                    return jsonArray;
                }

                /**
                 * Maps the product summary bag, whose six keys are the unprefixed forms of the
                 * Product.-prefixed keys in LineItemPropertyBagMapper.
                 */
                public static class ProductSummaryPropertyBagMapper {
                    
                    public static Cart.Shipment.LineItemDetail.ProductSummary.ProductSummaryPropertyBag toObject(final SCRATCHJsonNode jsonNode) {
                        if (jsonNode == null) {
                            return null;
                        }
                        // Returned right after applyDefaults, with no validateNonnull step.
                        final CartImpl.ShipmentImpl.LineItemDetailImpl.ProductSummaryImpl.ProductSummaryPropertyBagImpl propertyBag = new CartImpl.ShipmentImpl.LineItemDetailImpl.ProductSummaryImpl.ProductSummaryPropertyBagImpl();
                        propertyBag.setProductImageFile(jsonNode.getNullableString("ProductImageFile"));
                        propertyBag.setPlanogramCategory(jsonNode.getNullableString("PlanogramCategory"));
                        // IsWeightedProduct is a nested object read through
                        // BooleanAttributeMapper, as on the line item bag.
                        propertyBag.setIsWeightedProduct(BooleanAttributeMapper.toObject(jsonNode.getJsonNode("IsWeightedProduct")));
                        propertyBag.setBrandName(jsonNode.getNullableString("BrandName"));
                        propertyBag.setAdditionalInformation(jsonNode.getNullableString("AdditionalInformation"));
                        propertyBag.setSize(jsonNode.getNullableString("Size"));
                        propertyBag.applyDefaults();
                        return propertyBag;
                    }

                    /**
                     * Maps an array of summary bags by index into an unmodifiable list.
                     */
                    public static List<Cart.Shipment.LineItemDetail.ProductSummary.ProductSummaryPropertyBag> toList(final SCRATCHJsonArray jsonArray) {
                        if (jsonArray == null) {
                            return null;
                        }
                        final List<Cart.Shipment.LineItemDetail.ProductSummary.ProductSummaryPropertyBag> list = new ArrayList();
                        for (int i = 0; i < jsonArray.size(); i++) {
                            list.add(toObject(jsonArray.getNode(i)));
                        }
                        return Collections.unmodifiableList(list);
                    }

                    public static SCRATCHJsonNode fromObject(final Cart.Shipment.LineItemDetail.ProductSummary.ProductSummaryPropertyBag object) {
                        final SCRATCHMutableJsonNode jsonNode = SCRATCHConfiguration.jsonFactory().newMutableJsonNode();
                        return fromObject(object, jsonNode);
                    }

                    /**
                     * Writes the same six keys toObject reads, with IsWeightedProduct as a nested
                     * node.
                     */
                    public static SCRATCHJsonNode fromObject(final Cart.Shipment.LineItemDetail.ProductSummary.ProductSummaryPropertyBag object, final SCRATCHMutableJsonNode jsonNode) {
                        Validate.notNull(jsonNode);
                        if (object == null) {
                            return null;
                        }
                        jsonNode.setString("ProductImageFile", object.productImageFile());
                        jsonNode.setString("PlanogramCategory", object.planogramCategory());
                        final SCRATCHJsonNode isWeightedProductJsonNode = BooleanAttributeMapper.fromObject(object.isWeightedProduct());
                        jsonNode.setJsonNode("IsWeightedProduct", isWeightedProductJsonNode);
                        jsonNode.setString("BrandName", object.brandName());
                        jsonNode.setString("AdditionalInformation", object.additionalInformation());
                        jsonNode.setString("Size", object.size());
                        return jsonNode;
                    }

                    /**
                     * One array element per bag; a null list gives null.
                     */
                    public static SCRATCHJsonArray fromList(List<Cart.Shipment.LineItemDetail.ProductSummary.ProductSummaryPropertyBag> list) {
                        if (list == null) {
                            return null;
                        }
                        final SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
                        for (Cart.Shipment.LineItemDetail.ProductSummary.ProductSummaryPropertyBag input : list) {
                            jsonArray.addNode(fromObject(input));
                        }
                        return jsonArray;
                    }
                }
            }
        }
    }

    /**
     * Maps the cart-level property bag: PascalCase string keys, seven boolean attributes passed
     * through BooleanAttributeMapper, and a Keywords entry handled by a dedicated serializer and
     * deserializer pair.
     */
    public static class CartPropertyBagMapper {

        /**
         * Static, so one serializer instance is shared by every fromObject call of this mapper; it
         * is created when the class loads and never reassigned in this class.
         */
        private static CartKeywordsSerializer cartKeywordsSerializer = new CartKeywordsSerializer();
        /**
         * Shared deserializer used by every toObject call for the Keywords entry; like the
         * serializer, it is set once at class load.
         */
        private static CartKeywordsDeserializer cartKeywordsDeserializer = new CartKeywordsDeserializer();
        
        /**
         * Builds the bag field by field; only Keywords is read through the deserializer, while
         * every other entry uses a node getter or BooleanAttributeMapper.
         */
        public static Cart.CartPropertyBag toObject(final SCRATCHJsonNode jsonNode) {
            if (jsonNode == null) {
                return null;
            }
            final CartImpl.CartPropertyBagImpl cartPropertyBag = new CartImpl.CartPropertyBagImpl();
            cartPropertyBag.setOrderNote(jsonNode.getNullableString("OrderNote"));
            // The displayName accessor maps to the key ShoppingListDisplayName; the write side
            // uses the same key.
            cartPropertyBag.setDisplayName(jsonNode.getNullableString("ShoppingListDisplayName"));
            cartPropertyBag.setScope(jsonNode.getNullableString("Scope"));
            cartPropertyBag.setFidelityCardNumber(jsonNode.getNullableString("FidelityCardNumber"));
            cartPropertyBag.setHaveLineItemsBeenRemoved(BooleanAttributeMapper.toObject(jsonNode.getJsonNode("HaveLineItemsBeenRemoved")));
            cartPropertyBag.setGiftOfTheWeek(jsonNode.getNullableString("GiftOfTheWeek"));
            cartPropertyBag.setGiftOfTheWeekType(jsonNode.getNullableString("GiftOfTheWeekType"));
            // The deserializer receives the whole node and the key name rather than a value read
            // here, so the JSON shape of Keywords is defined by CartKeywordsDeserializer and must
            // match what CartKeywordsSerializer writes.
            cartPropertyBag.setKeywords(cartKeywordsDeserializer.deserialize(jsonNode, "Keywords"));
            // The setter says Includes while the key is IncludeCustomProductAttributes, the same
            // key the line item bag uses.
            cartPropertyBag.setIncludesCustomProductAttributes(BooleanAttributeMapper.toObject(jsonNode.getJsonNode("IncludeCustomProductAttributes")));
            cartPropertyBag.setHadMultipleShipments(BooleanAttributeMapper.toObject(jsonNode.getJsonNode("HadMultipleShipments")));
            cartPropertyBag.setHadMultiplePayments(BooleanAttributeMapper.toObject(jsonNode.getJsonNode("HadMultiplePayments")));
            cartPropertyBag.setIsFirstCreditCardPayment(BooleanAttributeMapper.toObject(jsonNode.getJsonNode("IsFirstCreditCardPayment")));
            cartPropertyBag.setGiftOfTheWeekCouponNumber(jsonNode.getNullableString("GiftOfTheWeekCouponNumber"));
            // GiftOfTheWeekMinimalAmount is kept as a string, not a number, and written back with
            // setString.
            cartPropertyBag.setGiftOfTheWeekMinimalAmount(jsonNode.getNullableString("GiftOfTheWeekMinimalAmount"));
            cartPropertyBag.setCommunicationLanguage(jsonNode.getNullableString("CommunicationLanguage"));
            cartPropertyBag.setOrderType(jsonNode.getNullableString("OrderType"));
            cartPropertyBag.setIsPriorityOrder(BooleanAttributeMapper.toObject(jsonNode.getJsonNode("IsPriorityOrder")));
            cartPropertyBag.setPickerId(jsonNode.getNullableString("PickerId"));
            cartPropertyBag.setIsActiveShoppingList(BooleanAttributeMapper.toObject(jsonNode.getJsonNode("IsActiveShoppingList")));
            // No validateNonnull step follows; the bag is returned after applyDefaults.
            cartPropertyBag.applyDefaults();
            return cartPropertyBag;
        }

        /**
         * Maps an array of cart bags by index into an unmodifiable list, or null for a null array.
         */
        public static List<Cart.CartPropertyBag> toList(final SCRATCHJsonArray jsonArray) {
            if (jsonArray == null) {
                return null;
            }
            final List<Cart.CartPropertyBag> list = new ArrayList();
            for (int i = 0; i < jsonArray.size(); i++) {
                list.add(toObject(jsonArray.getNode(i)));
            }
            return Collections.unmodifiableList(list);
        }

        public static SCRATCHJsonNode fromObject(final Cart.CartPropertyBag object) {
            final SCRATCHMutableJsonNode jsonNode = SCRATCHConfiguration.jsonFactory().newMutableJsonNode();
            return fromObject(object, jsonNode);
        }

        /**
         * Writes the bag under the same keys toObject reads, in the same order.
         */
        public static SCRATCHJsonNode fromObject(final Cart.CartPropertyBag object, final SCRATCHMutableJsonNode jsonNode) {
            Validate.notNull(jsonNode);
            if (object == null) {
                return null;
            }
            jsonNode.setString("OrderNote", object.orderNote());
            // Same ShoppingListDisplayName key as on the read side.
            jsonNode.setString("ShoppingListDisplayName", object.displayName());
            jsonNode.setString("Scope", object.scope());
            jsonNode.setString("FidelityCardNumber", object.fidelityCardNumber());
            final SCRATCHJsonNode haveLineItemsBeenRemovedJsonNode = BooleanAttributeMapper.fromObject(object.haveLineItemsBeenRemoved());
            jsonNode.setJsonNode("HaveLineItemsBeenRemoved", haveLineItemsBeenRemovedJsonNode);
            jsonNode.setString("GiftOfTheWeek", object.giftOfTheWeek());
            jsonNode.setString("GiftOfTheWeekType", object.giftOfTheWeekType());
            // The serializer writes into jsonNode itself under Keywords instead of returning a
            // value for this method to set.
            cartKeywordsSerializer.serialize(jsonNode, "Keywords", object.keywords());
            final SCRATCHJsonNode includesCustomProductAttributesJsonNode = BooleanAttributeMapper.fromObject(object.includesCustomProductAttributes());
            jsonNode.setJsonNode("IncludeCustomProductAttributes", includesCustomProductAttributesJsonNode);
            final SCRATCHJsonNode hadMultipleShipmentsJsonNode = BooleanAttributeMapper.fromObject(object.hadMultipleShipments());
            jsonNode.setJsonNode("HadMultipleShipments", hadMultipleShipmentsJsonNode);
            final SCRATCHJsonNode hadMultiplePaymentsJsonNode = BooleanAttributeMapper.fromObject(object.hadMultiplePayments());
            jsonNode.setJsonNode("HadMultiplePayments", hadMultiplePaymentsJsonNode);
            final SCRATCHJsonNode isFirstCreditCardPaymentJsonNode = BooleanAttributeMapper.fromObject(object.isFirstCreditCardPayment());
            jsonNode.setJsonNode("IsFirstCreditCardPayment", isFirstCreditCardPaymentJsonNode);
            jsonNode.setString("GiftOfTheWeekCouponNumber", object.giftOfTheWeekCouponNumber());
            jsonNode.setString("GiftOfTheWeekMinimalAmount", object.giftOfTheWeekMinimalAmount());
            jsonNode.setString("CommunicationLanguage", object.communicationLanguage());
            jsonNode.setString("OrderType", object.orderType());
            final SCRATCHJsonNode isPriorityOrderJsonNode = BooleanAttributeMapper.fromObject(object.isPriorityOrder());
            jsonNode.setJsonNode("IsPriorityOrder", isPriorityOrderJsonNode);
            jsonNode.setString("PickerId", object.pickerId());
            final SCRATCHJsonNode isActiveShoppingListJsonNode = BooleanAttributeMapper.fromObject(object.isActiveShoppingList());
            jsonNode.setJsonNode("IsActiveShoppingList", isActiveShoppingListJsonNode);
            return jsonNode;
        }

        /**
         * One array element per bag, in list order; a null list gives null.
         */
        public static SCRATCHJsonArray fromList(List<Cart.CartPropertyBag> list) {
            if (list == null) {
                return null;
            }
            final SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (Cart.CartPropertyBag input : list) {
                jsonArray.addNode(fromObject(input));
            }
            return jsonArray;
        }
    }

}
