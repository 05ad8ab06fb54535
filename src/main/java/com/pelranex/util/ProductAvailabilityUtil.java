/*
 * Compares a cart before and after an update and reports which products disappeared and which line
 * totals changed. calculateCartChanges checks both carts, then fills a removed-items list and a
 * price-changes list from the line items of the first shipment only; other shipments are ignored.
 * A null cart, or a null or empty shipments list on either side, yields a result with two empty
 * lists rather than an error.
 */
package com.pelranex.util;

import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.pelranex.model.Cart;
import com.pelranex.model.productavailability.CartProductsAvailabilityChanges;
import com.pelranex.model.productavailability.CartProductsAvailabilityChangesImpl;
import com.pelranex.model.productavailability.CartProductsAvailabilityItemRemoved;
import com.pelranex.model.productavailability.CartProductsAvailabilityItemRemovedImpl;
import com.pelranex.model.productavailability.CartProductsAvailabilityPriceChanged;
import com.pelranex.model.productavailability.CartProductsAvailabilityPriceChangedImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ProductAvailabilityUtil {
    public static CartProductsAvailabilityChanges calculateCartChanges(Cart oldCart, Cart newCart){
        if (preconditionInvalid(oldCart, newCart)) {
            return CartProductsAvailabilityChangesImpl.builder()
                    .itemsRemoved(new ArrayList<>())
                    .priceChanged(new ArrayList<>())
                    .build();
        }

        ArrayList<CartProductsAvailabilityItemRemoved> cartProductsAvailabilityItemRemoveds = new ArrayList<>();
        addRemovedItems(oldCart, newCart, cartProductsAvailabilityItemRemoveds);

        ArrayList<CartProductsAvailabilityPriceChanged> cartProductsAvailabilityPriceChangeds = new ArrayList<>();
        addPriceChanges(oldCart, newCart, cartProductsAvailabilityPriceChangeds);

        return CartProductsAvailabilityChangesImpl.builder()
                .itemsRemoved(cartProductsAvailabilityItemRemoveds)
                .priceChanged(cartProductsAvailabilityPriceChangeds)
                .build();
    }

    private static void addPriceChanges(Cart oldCart, Cart newCart, ArrayList<CartProductsAvailabilityPriceChanged> cartProductsAvailabilityPriceChangeds) {
        // Maps each product id to its old line total; if a product id repeats in the old cart, the
        // total of its last line wins.
        Map<String, Double> oldCartProductsMap = new HashMap<>(oldCart.shipments().get(0).lineItems().size());
        for (Cart.Shipment.LineItemDetail oldLineItem : oldCart.shipments().get(0).lineItems()) {
            oldCartProductsMap.put(oldLineItem.productId(), oldLineItem.total());
        }
        for (Cart.Shipment.LineItemDetail newLineItem : newCart.shipments().get(0).lineItems()) {
            // Only products present in both carts with a non-null old total are reported, under
            // the new line's display name; products added in the new cart are not price changes.
            if(oldCartProductsMap.get(newLineItem.productId()) != null && oldCartProductsMap.get(newLineItem.productId()) != newLineItem.total()){
                cartProductsAvailabilityPriceChangeds.add(CartProductsAvailabilityPriceChangedImpl.builder()
                        .name(newLineItem.propertyBag().fullDisplayName())
                        .oldPrice(oldCartProductsMap.get(newLineItem.productId()))
                        .newPrice(newLineItem.total())
                        .build());
            }
        }
    }

    private static void addRemovedItems(Cart oldCart, Cart newCart, ArrayList<CartProductsAvailabilityItemRemoved> cartProductsAvailabilityItemRemoveds) {
        ArrayList<String> newCartProductsIds = new ArrayList<>();

        for (Cart.Shipment.LineItemDetail lineItem : newCart.shipments().get(0).lineItems()) {
            newCartProductsIds.add(lineItem.productId());
        }

        // An old line counts as removed when no new line has the same product id, and it keeps its
        // old quantity and total. contains scans the list, so the cost grows with the size of both
        // carts.
        for (Cart.Shipment.LineItemDetail lineItem : oldCart.shipments().get(0).lineItems()) {
            if (!newCartProductsIds.contains(lineItem.productId())){
                cartProductsAvailabilityItemRemoveds.add(CartProductsAvailabilityItemRemovedImpl.builder()
                        .name(lineItem.propertyBag().fullDisplayName())
                        .quantity(lineItem.quantity())
                        .price(lineItem.total()).build());
            }
        }
    }

    /**
     * True when either cart, or its shipments list, is null or empty; this keeps the
     * first-shipment lookups from running on such carts.
     */
    private static boolean preconditionInvalid(Cart oldCart, Cart newCart) {
        return (oldCart == null ||
                newCart == null ||
                SCRATCHCollectionUtils.isNullOrEmpty(oldCart.shipments()) ||
                SCRATCHCollectionUtils.isNullOrEmpty(newCart.shipments()));
    }
}
