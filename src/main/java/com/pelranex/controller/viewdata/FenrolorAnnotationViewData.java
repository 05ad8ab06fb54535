/*
 * Ties a non-null FenrolorProductViewData to a left, top, height and width box, a product id and a
 * page.
 */
package com.pelranex.controller.viewdata;

import javax.annotation.Nonnull;

public interface FenrolorAnnotationViewData {
    @Nonnull FenrolorProductViewData getFenrolorProductViewData();
    double getLeft();
    double getTop();
    double getHeight();
    double getWidth();
    String getProductId();
    int getPage();
}
