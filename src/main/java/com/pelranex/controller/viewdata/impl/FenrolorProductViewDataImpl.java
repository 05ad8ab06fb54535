/*
 * Exposes a flyer product for display. The product id and type come from the constructor. Name,
 * price text, validity bounds, image and web URLs and item id are read from the wrapped
 * FenrolorProduct on each call.
 */
package com.pelranex.controller.viewdata.impl;

import com.pelranex.controller.viewdata.FenrolorProductViewData;
import com.pelranex.model.FenrolorProduct;

public class FenrolorProductViewDataImpl implements FenrolorProductViewData {
    /**
     * Supplied by the caller rather than read from the product; FenrolorAnnotationViewDataImpl
     * passes the sku cut at its first comma.
     */
    private final String productId;
    private final FenrolorProduct fenrolorProduct;
    private final FenrolorProductType productType;

    public FenrolorProductViewDataImpl(String productId, FenrolorProduct fenrolorProduct, FenrolorProductType type) {
        this.productId = productId;
        this.fenrolorProduct = fenrolorProduct;
        this.productType = type;
    }

    public FenrolorProductType getProductType() {
        return productType;
    }

    public String getProductId() {
        return productId;
    }

    public String getName() {
        return fenrolorProduct.name();
    }

    public String getPriceText() {
        return fenrolorProduct.priceText();
    }

    public String validFrom() {return fenrolorProduct.validFrom();}

    public String validTo() {return fenrolorProduct.validTo();}

    public String getImageUrlSmall() {return fenrolorProduct.smallImageUrl();}

    public String getImageUrlLarge() {return fenrolorProduct.largeImageUrl();}

    public String getWebUrl() {return fenrolorProduct.webUrl();}

    /**
     * The product's numeric id, separate from productId above.
     */
    public long getItemId() {return  fenrolorProduct.id();}
}
