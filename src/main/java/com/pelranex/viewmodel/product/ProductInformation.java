/*
 * Bundles a product's view data and price validity data with three display flags, and turns the
 * view data into a ProductBasicData on request. The shorter constructors chain to the
 * five-argument one, so every instance has all three flags set. The two data objects are held by
 * reference, and the flags never change after construction.
 */
package com.pelranex.viewmodel.product;

import com.pelranex.controller.viewdata.PriceValidityViewData;
import com.pelranex.controller.viewdata.ProductViewData;
import com.pelranex.model.ProductBasicData;
import com.pelranex.model.ProductBasicDataImpl;

import javax.annotation.Nonnull;

public class ProductInformation {
    @Nonnull
    private final ProductViewData productViewData;
    @Nonnull
    private final PriceValidityViewData priceValidityViewData;

    private final boolean isLabelHidden;
    private final boolean multipleQuantityPicker;
    private final boolean isImageHidden;

    public ProductInformation(@Nonnull final ProductViewData productViewData,
                              @Nonnull final PriceValidityViewData priceValidityViewData) {
        // Defaults: label hidden, single quantity picker, image shown.
        this(productViewData, priceValidityViewData, true, false, false);
    }

    public ProductInformation(@Nonnull final ProductViewData productViewData,
                              @Nonnull final PriceValidityViewData priceValidityViewData,
                              final boolean isLabelHidden) {
        // The caller picks only the label flag; the quantity picker and image flags stay false.
        this(productViewData, priceValidityViewData, isLabelHidden, false, false);
    }

    public ProductInformation(@Nonnull final ProductViewData productViewData,
                              @Nonnull final PriceValidityViewData priceValidityViewData,
                              final boolean isLabelHidden,
                              final boolean multipleQuantityPicker,
                              final boolean isImageHidden) {
        this.productViewData = productViewData;
        this.priceValidityViewData = priceValidityViewData;
        this.isLabelHidden = isLabelHidden;
        this.multipleQuantityPicker = multipleQuantityPicker;
        this.isImageHidden = isImageHidden;
    }

    @Nonnull
    public ProductViewData getProductViewData() {
        return productViewData;
    }

    public ProductBasicData getProductBasicData() {
        // Builds a new ProductBasicData on each call. The product id becomes the upc and quantity
        // is fixed at 1. The display name comes from the alternate full display name, the image
        // from the medium image URL and the unit price from the raw current price.
        return ProductBasicDataImpl.builder()
                .upc(productViewData.getProductId())
                .rawSku(productViewData.getProductRawSku())
                .quantity(1)
                .displayName(productViewData.getAlternateFullDisplayName())
                .imageUrl(productViewData.getMediumImageUrl())
                .unitPrice(productViewData.getRawCurrentPrice())
                .build();
    }

    @Nonnull
    public PriceValidityViewData getPriceValidityViewData() {
        return priceValidityViewData;
    }

    public boolean isLabelHidden() {
        return isLabelHidden;
    }

    public boolean isMultipleQuantityPicker() {
        return multipleQuantityPicker;
    }

    public boolean isImageHidden() {
        return isImageHidden;
    }
}
