/*
 * Contract for choosing a product detail content provider from the kind of identifier and its
 * value. The navigation proxy and the analytics product context are also passed in for that
 * provider. Parameters and return values are nonnull by default.
 */
package com.pelranex.viewmodel.product.detail.provider;

import com.pelranex.service.analytics.ProductContext;
import com.pelranex.viewmodel.product.cells.ProductCellNavigationDelegateProxy;
import com.pelranex.viewmodel.product.detail.ProductDetailContentProvider;
import com.pelranex.viewmodel.product.detail.ProductDetailsIdType;

import edu.umd.cs.findbugs.annotations.ReturnValuesAreNonnullByDefault;

import javax.annotation.ParametersAreNonnullByDefault;

@ReturnValuesAreNonnullByDefault
@ParametersAreNonnullByDefault
public interface ProductDetailContentProviderFactory {
    ProductDetailContentProvider providerFor(final ProductDetailsIdType idType, final String idValue, final ProductCellNavigationDelegateProxy productCellNavigationDelegateProxy, final ProductContext productContext);
}
