/*
 * Turns one removed-cart-item model into ready-to-show strings once, at construction: the name,
 * prefixed with the quantity when it is above one, and the price run through an injected currency
 * formatter. Getters, equals and hashCode only read the stored final strings. The formatter field
 * must already be filled when the constructor body runs.
 */
package com.pelranex.presenter.productavailability.viewdata.impl;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.pelranex.controller.viewdata.impl.InjectableViewData;
import com.pelranex.model.productavailability.CartProductsAvailabilityItemRemoved;
import com.pelranex.presenter.productavailability.viewdata.CheckoutProductsAvailabilityItemRemovedViewData;
import com.pelranex.service.CurrencyFormatter;

import javax.annotation.Nonnull;

public class CheckoutProductsAvailabilityItemRemovedViewDataImpl extends InjectableViewData implements CheckoutProductsAvailabilityItemRemovedViewData {
    /**
     * Transient, so it is skipped by serialization; the strings below already hold the formatted
     * result, so a deserialized copy still answers its getters without a formatter.
     */
    transient CurrencyFormatter currencyFormatter;

    private final String productName;
    private final String productPrice;

    public CheckoutProductsAvailabilityItemRemovedViewDataImpl(CartProductsAvailabilityItemRemoved itemRemoved) {
        productName = makeProductName(itemRemoved);
        // Reads currencyFormatter, so the field must be set before this body runs; if it is still
        // null, this call throws NullPointerException.
        productPrice = SCRATCHStringUtils.defaultString(currencyFormatter.formatCurrency(itemRemoved.price()));
    }

    @Override
    @Nonnull
    public String getProductName() {
        return productName;
    }

    @Override
    @Nonnull
    public String getProductPrice() {
        return productPrice;
    }

    @SuppressWarnings("RedundantIfStatement")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CheckoutProductsAvailabilityItemRemovedViewDataImpl that = (CheckoutProductsAvailabilityItemRemovedViewDataImpl) o;

        if (!productName.equals(that.productName)) return false;
        if (!productPrice.equals(that.productPrice)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = productName.hashCode();
        result = 31 * result + productPrice.hashCode();
        return result;
    }

    /**
     * Example: quantity 3 and name Milk give "3 x Milk", while a quantity of 1, 0 or any negative
     * value gives the name alone.
     */
    private String makeProductName(CartProductsAvailabilityItemRemoved item) {
        final String name = SCRATCHStringUtils.defaultString(item.name());

        if (item.quantity() <= 1) {
            return name;
        }

        return item.quantity() + " x " + name;
    }
}
