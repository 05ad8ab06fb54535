/*
 * Turns one price-change model into display strings at construction: the product name, and the old
 * and new prices each formatted by the injected currency formatter. All three results are stored
 * in final fields, so the getters, equals and hashCode only read plain strings. Equality compares
 * all three strings, and hashCode combines the same fields in the same order with the usual
 * multiply-by-31 scheme.
 */
package com.pelranex.presenter.productavailability.viewdata.impl;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.pelranex.controller.viewdata.impl.InjectableViewData;
import com.pelranex.model.productavailability.CartProductsAvailabilityPriceChanged;
import com.pelranex.presenter.productavailability.viewdata.CheckoutProductsAvailabilityPriceChangedViewData;
import com.pelranex.service.CurrencyFormatter;

import javax.annotation.Nonnull;

public class CheckoutProductsAvailabilityPriceChangedViewDataImpl extends InjectableViewData implements CheckoutProductsAvailabilityPriceChangedViewData {
    /**
     * Transient and used only inside the constructor, so serialized copies keep the formatted
     * prices but not the formatter.
     */
    transient CurrencyFormatter currencyFormatter;

    private final String productName;
    private final String oldPrice;
    private final String newPrice;

    public CheckoutProductsAvailabilityPriceChangedViewDataImpl(CartProductsAvailabilityPriceChanged priceChanged) {
        productName = SCRATCHStringUtils.defaultString(priceChanged.name());
        // Both price lines dereference currencyFormatter, so it must be injected before this body
        // runs, or construction fails with NullPointerException.
        oldPrice = SCRATCHStringUtils.defaultString(currencyFormatter.formatCurrency(priceChanged.oldPrice()));
        newPrice = SCRATCHStringUtils.defaultString(currencyFormatter.formatCurrency(priceChanged.newPrice()));
    }

    @Override
    @Nonnull
    public String getProductName() {
        return productName;
    }

    @Override
    @Nonnull
    public String getOldPrice() {
        return oldPrice;
    }

    @Override
    @Nonnull
    public String getNewPrice() {
        return newPrice;
    }

    @SuppressWarnings("RedundantIfStatement")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof, so an instance of a subclass never equals an instance
        // of this class.
        if (o == null || getClass() != o.getClass()) return false;

        CheckoutProductsAvailabilityPriceChangedViewDataImpl that = (CheckoutProductsAvailabilityPriceChangedViewDataImpl) o;

        if (!productName.equals(that.productName)) return false;
        if (!oldPrice.equals(that.oldPrice)) return false;
        if (!newPrice.equals(that.newPrice)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = productName.hashCode();
        result = 31 * result + oldPrice.hashCode();
        result = 31 * result + newPrice.hashCode();
        return result;
    }
}
