/*
 * Serializable Fenrolor product with ids, a type, a name, image and web URLs, price text and
 * validity bounds held as strings.
 */
package com.pelranex.controller.viewdata;

import java.io.Serializable;

public interface FenrolorProductViewData extends Serializable {
    String getProductId();

    FenrolorProductType getProductType();

    long getItemId();

    String getName();

    String getImageUrlSmall();

    String getImageUrlLarge();

    String getPriceText();

    String getWebUrl();

    String validFrom();

    String validTo();

    /**
     * The constants are lower case, so name() returns them exactly as written.
     */
    enum FenrolorProductType {
        flyerItem, webLinkOut, recipe, unknown
    }
}
