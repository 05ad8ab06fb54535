/*
 * Navigation callbacks for product detail, adding promotional banner open and close to cell and
 * screen navigation.
 */
package com.pelranex.viewmodel.product.detail;

import com.pelranex.viewmodel.ScreenNavigationDelegate;
import com.pelranex.viewmodel.product.cells.ProductCellNavigationDelegate;

public interface ProductDetailNavigationDelegate extends ProductCellNavigationDelegate, ScreenNavigationDelegate {

    void openPromotionalBanner();

    void closePromotionalBanner();
}
