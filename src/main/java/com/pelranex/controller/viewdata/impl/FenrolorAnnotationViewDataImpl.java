/*
 * Positions a flyer product hotspot by reading top, left, width, height and page straight from a
 * FenrolorProduct. It pairs this with a FenrolorProductViewData built once in the constructor. The
 * product id comes from the sku: a null or empty sku gives null, and a comma-separated sku keeps
 * only the part before the first comma.
 */
package com.pelranex.controller.viewdata.impl;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.pelranex.controller.viewdata.FenrolorAnnotationViewData;
import com.pelranex.controller.viewdata.FenrolorProductViewData;
import com.pelranex.model.FenrolorProduct;

import javax.annotation.Nonnull;

public class FenrolorAnnotationViewDataImpl implements FenrolorAnnotationViewData {

    private final FenrolorProduct fenrolorProduct;
    private final FenrolorProductViewData fenrolorProductViewData;

    public FenrolorAnnotationViewDataImpl(FenrolorProduct fenrolorProduct, FenrolorProductViewData.FenrolorProductType type) {
        this.fenrolorProduct = fenrolorProduct;
        // getProductId reads only fenrolorProduct, so this field has to be assigned before this line
        // runs.
        this.fenrolorProductViewData = new FenrolorProductViewDataImpl(getProductId(), fenrolorProduct, type);
    }

    @Override
    public double getTop() {
        return fenrolorProduct.top();
    }

    @Override
    public double getLeft() {
        return fenrolorProduct.left();
    }

    @Override
    public double getWidth() {
        return fenrolorProduct.width();
    }

    @Override
    public double getHeight() {
        return fenrolorProduct.height();
    }

    @Override
    public String getProductId() {
        // Examples: "123,456" gives "123", "789" gives "789", and "" gives null; a sku starting
        // with a comma, such as ",5", gives an empty string.
        if (SCRATCHStringUtils.isNullOrEmpty(fenrolorProduct.sku())) {
            return null;
        } else if (fenrolorProduct.sku().contains(",")) {
            return fenrolorProduct.sku().substring(0, fenrolorProduct.sku().indexOf(","));
        }
        return fenrolorProduct.sku();
    }

    @Nonnull
    @Override
    public FenrolorProductViewData getFenrolorProductViewData() {
        // Returns the same instance on each call, created at construction with the type the caller
        // chose.
        return fenrolorProductViewData;
    }

    @Override
    public int getPage() {
        return fenrolorProduct.page();
    }
}
