/*
 * Implements Cart with constant answers and holds no state, so every instance answers alike and
 * calls may come in any order. Every list is empty. Every monetary total and the item count are
 * zero. Name, scope and id all read "temporary". Optional metadata such as customer, dates, order
 * location and property bag is null.
 */
package com.pelranex.service.shoppingcart.impl;

import com.pelranex.model.Cart;
import com.pelranex.model.ProductPriceResponse;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

public class PlaceholderShoppingCart extends Cart {
    @Override
    public List<ProductPriceResponse> prices() {
        // Collections.emptyList returns a shared immutable list, so a caller that tries to add
        // prices to it gets UnsupportedOperationException rather than a changed cart.
        return Collections.emptyList();
    }

    @Override
    public String name() {
        // name, scopeId and id all return this same literal, so two instances cannot be told apart
        // by any identifier.
        return "temporary";
    }

    @Override
    public String billingCurrency() {
        // The currency code and the culture name below are fixed strings and do not follow any
        // user setting or language provider.
        return "CAD";
    }

    @Override
    public String scopeId() {
        return "temporary";
    }

    @Override
    public String id() {
        return "temporary";
    }

    @Override
    public List<Cart.Coupon> coupons() {
        return Collections.emptyList();
    }

    @Override
    public List<Cart.Shipment> shipments() {
        return Collections.emptyList();
    }

    @Override
    public String status() {
        return "unknown";
    }

    @Override
    public String cultureName() {
        return "fr";
    }

    @Override
    public List<Cart.Payment> payments() {
        return Collections.emptyList();
    }

    @Override
    @Nonnull
    public List<Cart.ShipmentSummary> shipmentSummaries() {
        // An empty list keeps the @Nonnull promise here, unlike the reference getters further
        // down, which return null.
        return Collections.emptyList();
    }

    @Override
    public double additionalFeeTotal() {
        return 0;
    }

    @Override
    public double adjustmentTotal() {
        return 0;
    }

    @Override
    public String cartType() {
        // Callers that read cartType, the created and modified fields, customer, customerId, order
        // location or property bag from this cart must handle null.
        return null;
    }

    @Override
    public String created() {
        return null;
    }

    @Override
    public String createdBy() {
        return null;
    }

    @Override
    public Cart.Customer customer() {
        return null;
    }

    @Override
    public String customerId() {
        return null;
    }

    @Override
    public double discountTotal() {
        return 0;
    }

    @Override
    public double fulfillmentCost() {
        return 0;
    }

    @Override
    public double fulfillmentCostWithoutDiscount() {
        return 0;
    }

    @Override
    public double fulfillmentLevelDiscountTotal() {
        return 0;
    }

    @Override
    public boolean isShoppingCart() {
        // Reports itself as a shopping cart even though itemCount is zero and every list is empty.
        return true;
    }

    @Override
    public int itemCount() {
        return 0;
    }

    @Override
    public String lastModified() {
        return null;
    }

    @Override
    public String lastModifiedBy() {
        return null;
    }

    @Override
    public double lineItemLevelDiscount() {
        return 0;
    }

    @Override
    public double lineItemsTotal() {
        return 0;
    }

    @Override
    public double lineItemsTotalWithoutDiscount() {
        return 0;
    }

    @Override
    public double merchandiseTotal() {
        return 0;
    }

    @Override
    public OrderLocation orderLocation() {
        return null;
    }

    @Override
    public CartPropertyBag propertyBag() {
        return null;
    }

    @Override
    public double shipmentLevelDiscountTotal() {
        return 0;
    }

    @Override
    public double subTotal() {
        return 0;
    }

    @Override
    public double subTotalDiscount() {
        return 0;
    }

    @Override
    public double taxTotal() {
        return 0;
    }

    @Override
    public double total() {
        // A total of zero matches subTotal, taxTotal, the fee and adjustment totals and every
        // discount, which are all zero as well.
        return 0;
    }
}
