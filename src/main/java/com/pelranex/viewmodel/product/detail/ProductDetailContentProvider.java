/*
 * Declares the data source behind the product detail screen. It exposes the product as an
 * observable stream of state data and builds a tap action from a given product's data. It also
 * takes an image-hidden flag and a cell navigation proxy, with navigation typed to
 * ProductDetailNavigationDelegate.
 */
package com.pelranex.viewmodel.product.detail;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.pelranex.controller.viewdata.ProductViewData;
import com.pelranex.viewmodel.components.ItemActionImpl;
import com.pelranex.viewmodel.product.cells.ProductCellNavigationDelegateProxy;
import com.pelranex.viewmodel.product.detail.provider.ProductDetailBaseContentProvider;
import com.pelranex.viewmodel.provider.ScreenContentProvider;

import edu.umd.cs.findbugs.annotations.ReturnValuesAreNonnullByDefault;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@ReturnValuesAreNonnullByDefault
@ParametersAreNonnullByDefault
public interface ProductDetailContentProvider extends ScreenContentProvider<ProductDetailNavigationDelegate> {

    SCRATCHObservable<SCRATCHStateData<ProductViewData>> productDetail();

    ItemActionImpl<Object, ProductDetailBaseContentProvider> getDetailProductCellTapAction(ProductViewData productViewData);

    void setIsImageHidden(boolean isImageHidden);

    /**
     * Null is allowed here; the package-level annotations make every other parameter and return
     * value nonnull by default.
     */
    void setProductCellNavigationDelegateProxy(@Nullable ProductCellNavigationDelegateProxy productCellNavigationDelegateProxy);
}
