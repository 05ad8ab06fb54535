/*
 * Reduces a product's price entries to one entry per price kind and exposes the regular, sales and
 * comparison prices. The response constructor picks each kind by the suffix of the entry's
 * priceListId and keeps the entry with the highest sequence number. The copy constructor
 * duplicates each held entry. Only the regular, sales and comparison getters are exposed;
 * getRegular falls back to the "Default" entry when no regular entry was found.
 */
package com.pelranex.model;

public class ProductPriceV1 implements ProductPrice {
    private ProductPriceEntry regular;
    private ProductPriceEntry regularKilo;
    private ProductPriceEntry regularPound;
    private ProductPriceEntry comparison;
    private ProductPriceEntry sales;
    private ProductPriceEntry salesKilo;
    private ProductPriceEntry salesPound;
    private ProductPriceEntry oldRegular;
    private ProductPriceEntry defaultFallback;

    /**
     * A null source leaves every field null. Otherwise each non-null entry is copied through
     * ProductPriceEntryImpl rather than shared.
     */
    public ProductPriceV1(final ProductPriceV1 productPrice) {
        if (null != productPrice) {
            comparison = getPriceEntry(productPrice.comparison);
            regular = getPriceEntry(productPrice.regular);
            regularKilo = getPriceEntry(productPrice.regularKilo);
            regularPound = getPriceEntry(productPrice.regularPound);
            sales = getPriceEntry(productPrice.sales);
            salesKilo = getPriceEntry(productPrice.salesKilo);
            salesPound = getPriceEntry(productPrice.salesPound);
            oldRegular = getPriceEntry(productPrice.oldRegular);
            defaultFallback = getPriceEntry(productPrice.defaultFallback);
        }
    }

    public ProductPriceV1(final ProductPriceResponse productPriceResponse) {
        if (null != productPriceResponse) {
            for (final ProductPriceEntry productPriceEntry : productPriceResponse.productPriceEntries()) {
                // Entries without a price list id are skipped; every other entry is tested against
                // all nine suffixes, so a single entry can fill at most the kinds whose suffix its
                // id ends with.
                if (productPriceEntry.priceListId() != null) {
                    regular = handleProductPriceEntry(productPriceEntry, regular, "_R");
                    regularKilo = handleProductPriceEntry(productPriceEntry, regularKilo, "_RK");
                    regularPound = handleProductPriceEntry(productPriceEntry, regularPound, "_RP");
                    comparison = handleProductPriceEntry(productPriceEntry, comparison, "_C");
                    sales = handleProductPriceEntry(productPriceEntry, sales, "_S");
                    salesKilo = handleProductPriceEntry(productPriceEntry, salesKilo, "_SK");
                    salesPound = handleProductPriceEntry(productPriceEntry, salesPound, "_SP");
                    oldRegular = handleProductPriceEntry(productPriceEntry, oldRegular, "_OR");
                    defaultFallback = handleProductPriceEntry(productPriceEntry, defaultFallback, "Default");
                }
            }
        }
    }

    /**
     * Returns prentry when its id ends with the given suffix and either no entry is held yet or
     * prentry has a strictly higher sequence number; otherwise it keeps current. For example, with
     * "A_S" at sequence 2 followed by "B_S" at sequence 5, sales becomes the entry at 5. A later
     * entry with an equal sequence number does not replace the earlier one.
     */
    private ProductPriceEntry handleProductPriceEntry(final ProductPriceEntry prentry, final ProductPriceEntry current, final String ending) {
        if (prentry.priceListId().endsWith(ending)) {
            if (current == null || current.sequenceNumber() < prentry.sequenceNumber()) {
                return prentry;
            }
        }
        return current;
    }

    private ProductPriceEntry getPriceEntry(final ProductPriceEntry productPrice) {
        if (null != productPrice) {
            return new ProductPriceEntryImpl(productPrice);
        } else {
            return null;
        }
    }

    @Override
    public Double getComparison() {
        return null == comparison ? null : comparison.price();
    }

    @Override
    public Double getRegular() {
        // Uses the regular entry's price when one exists, else the "Default" entry's price, else
        // null.
        return null == regular ? (null == defaultFallback ? null : defaultFallback.price()) : Double.valueOf(regular.price());
    }

    @Override
    public Double getSales() {
        return null == sales ? null : sales.price();
    }
}
