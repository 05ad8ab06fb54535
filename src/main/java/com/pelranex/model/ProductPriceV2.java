/*
 * Adapts an already computed Product.Prices to the ProductPrice getters, treating a zero price as
 * absent so that it comes back as null. A null Prices yields null from every getter.
 */
package com.pelranex.model;

public class ProductPriceV2 implements ProductPrice {
    private final Product.Prices prices;

    public ProductPriceV2(final Product.Prices prices) {
        this.prices = prices;
    }

    @Override
    public Double getComparison() {
        // The comparison price is read from comparaisonMeasure, so a measure of 0 reports no
        // comparison price.
        return null == prices || prices.comparaisonMeasure() == 0 ? null : prices.comparaisonMeasure();
    }

    @Override
    public Double getRegular() {
        if (null != prices) {
            // A regular price of 0 falls through to defaultPrice, and if that is also 0 the result
            // is null.
            if (prices.regular() != 0) return prices.regular();
            else if (prices.defaultPrice() != 0) return prices.defaultPrice();
        }
        return null;
    }

    @Override
    public Double getSales() {
        return null == prices || prices.sales() == 0 ? null : prices.sales();
    }
}
