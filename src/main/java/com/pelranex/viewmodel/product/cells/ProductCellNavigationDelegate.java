/*
 * Defines the navigation actions a product cell can request: opening product details and zooming
 * its image, plus every action inherited from the screen and Voila dialog delegate interfaces.
 * Implementations receive product view data, price validity and section as required values; the
 * other detail arguments may be null.
 */
package com.pelranex.viewmodel.product.cells;

import com.pelranex.controller.viewdata.PriceValidityViewData;
import com.pelranex.controller.viewdata.ProductViewData;
import com.pelranex.service.analytics.SectionType;
import com.pelranex.usecase.navigation.ShowVoilaDialogNavigationDelegate;
import com.pelranex.usecase.navigation.ShowVoilaNearMatchDialogNavigationDelegate;
import com.pelranex.usecase.navigation.ShowVoilaTransferDialogNavigationDelegate;
import com.pelranex.viewmodel.ScreenNavigationDelegate;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface ProductCellNavigationDelegate extends ScreenNavigationDelegate, ShowVoilaDialogNavigationDelegate, ShowVoilaTransferDialogNavigationDelegate, ShowVoilaNearMatchDialogNavigationDelegate {

    /**
     * Only productViewData, priceValidityViewData and section are nonnull. extra, footer,
     * displayQuantity, storePrice and searchTerm are optional, and the Boolean flags are boxed so
     * that null can be passed.
     */
    void navigateToProductDetails(@Nonnull ProductViewData productViewData,
                                  @Nonnull PriceValidityViewData priceValidityViewData,
                                  @Nonnull SectionType section,
                                  @Nullable Object extra,
                                  @Nullable String footer,
                                  @Nullable Boolean displayQuantity,
                                  @Nullable Boolean storePrice,
                                  @Nullable String searchTerm);

    void navigateToImageZoomIn(@Nonnull ProductViewData productViewData,
                               @Nullable Object extra);

}
