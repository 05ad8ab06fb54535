/*
 * Exposes one product for display: its identity, names, size and brand, category names, image URLs
 * in three sizes, and prices both as raw Double values and as formatted strings. It also turns
 * itself into a cart line item and groups its unit and subtotal prices in the nested PriceInfo.
 */
package com.pelranex.controller.viewdata;

import com.pelranex.model.Cart;

import java.io.Serializable;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface ProductViewData extends Serializable {
    boolean isActive();

    boolean isOnSale();

    boolean isInPromotion();

    String getProductId();

    int getFlyerImpactCode();

    String getProductRawSku();

    String getFullDisplayName();

    String getDisplayName();

    String getAlternateFullDisplayName();

    String getSize();

    String getBrandName();

    boolean isInFlyer();

    /**
     * Raw prices are boxed Double values, so they can be null. The getters marked Nullable are the
     * ones callers must check before unboxing.
     */
    @Nullable
    Double getRawSalesPrice();

    String getSalesPrice();

    @Nullable
    String getParentCategoryId();

    String getComparisonPrice();

    boolean isWeighted();

    boolean isSaleOnSubtotal();

    boolean isUnitPriceOnSale();

    boolean isNewProduct();

    Double getRawSaleSubtotalPrice();

    String getSaleSubtotalPrice();

    String getMainPrice();

    Double getRawRegularSubtotalPrice();

    String getRegularSubtotalPrice();

    @Nullable
    Double getRawCurrentPrice();

    String getRegularPrice();

    @Nullable
    Double getRawRegularPrice();

    String getRootCategoryName();

    String getCategoryLevel2Name();

    String getCategoryLevel3Name();

    String getSmallImageUrl();

    String getMediumImageUrl();

    String getLargeImageUrl();

    /**
     * Marked Nonnull, so callers can use the line item without a null check.
     */
    @Nonnull
    Cart.Shipment.LineItemDetail toLineItemDetail();

    @Nonnull
    PriceInfo getPriceInfo();

    boolean isAvailableOnline();

    /**
     * Nullable, in line with ProductMadeInType.from, which returns null for blank or unrecognized
     * labels.
     */
    @Nullable
    ProductMadeInType getMadeInType();

    String getCompleteSalesPrice();

    String getCompleteRegularPrice();

    String getCompleteComparisonPrice();

    /**
     * Groups unit and subtotal prices. Each price string may be null, and the two flags tell which
     * of the prices are on sale.
     */
    interface PriceInfo {
        boolean isSubTotalOnSale();

        @Nullable
        String getRegularUnitPrice();

        @Nullable
        String getOnSaleUnitPrice();

        @Nullable
        String getRegularSubTotal();

        @Nullable
        String getOnSaleSubTotal();

        boolean isUnitPriceOnSale();
    }
}
