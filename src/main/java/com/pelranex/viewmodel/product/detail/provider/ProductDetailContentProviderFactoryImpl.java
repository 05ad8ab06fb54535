/*
 * Builds product detail content providers from use cases and services that are injected once and
 * shared by every provider it creates. providerFor picks the provider class from the identifier
 * type and passes idValue as either the product id or the UPC, along with the per-call product
 * context. It then gives the new provider the navigation proxy. Any other identifier type ends in
 * a RuntimeException instead of a provider.
 */
package com.pelranex.viewmodel.product.detail.provider;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.viewmodel.factory.ViewModelComponentFactory;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.bridge.usecase.VoilaDialogCommonUseCase;
import com.pelranex.bridge.usecase.VoilaMatchingProductsCommonToCoreUseCase;
import com.pelranex.service.analytics.ProductContext;
import com.pelranex.usecase.pricing.PriceValidityUseCase;
import com.pelranex.usecase.product.ProductDetailsUseCase;
import com.pelranex.usecase.product.ProductQueryUseCase;
import com.pelranex.usecase.product.ProductsUseCase;
import com.pelranex.viewmodel.product.cells.ProductCellNavigationDelegateProxy;
import com.pelranex.viewmodel.product.detail.ProductDetailContentProvider;
import com.pelranex.viewmodel.product.detail.ProductDetailsIdType;

import edu.umd.cs.findbugs.annotations.ReturnValuesAreNonnullByDefault;

@FieldsAndParametersAreNonnullByDefault
@ReturnValuesAreNonnullByDefault
public class ProductDetailContentProviderFactoryImpl implements ProductDetailContentProviderFactory {
    private final PriceValidityUseCase priceValidityUseCase;
    private final ProductDetailsUseCase productDetailsUseCase;
    private final ProductsUseCase productsUseCase;
    private final ProductQueryUseCase productQueryUseCase;
    private final VoilaDialogCommonUseCase voilaDialogCommonUseCase;
    private final VoilaMatchingProductsCommonToCoreUseCase voilaMatchingProductsCommonToCoreUseCase;
    private final ViewModelComponentFactory viewModelComponentFactory;
    private final SCRATCHConnectivityService connectivityService;
    private final LocalizedStringSource localizedStringSource;

    /**
     * Package-private, so instances are created from within this package.
     */
    ProductDetailContentProviderFactoryImpl(
        final PriceValidityUseCase priceValidityUseCase,
        final ProductDetailsUseCase productDetailsUseCase,
        final ProductsUseCase productsUseCase,
        final ProductQueryUseCase productQueryUseCase,
        final VoilaDialogCommonUseCase voilaDialogCommonUseCase,
        final VoilaMatchingProductsCommonToCoreUseCase voilaMatchingProductsCommonToCoreUseCase,
        final ViewModelComponentFactory viewModelComponentFactory,
        final SCRATCHConnectivityService connectivityService,
        final LocalizedStringSource localizedStringSource
    ) {
        this.priceValidityUseCase = priceValidityUseCase;
        this.productDetailsUseCase = productDetailsUseCase;
        this.productsUseCase = productsUseCase;
        this.productQueryUseCase = productQueryUseCase;
        this.voilaDialogCommonUseCase = voilaDialogCommonUseCase;
        this.voilaMatchingProductsCommonToCoreUseCase = voilaMatchingProductsCommonToCoreUseCase;
        this.viewModelComponentFactory = viewModelComponentFactory;
        this.connectivityService = connectivityService;
        this.localizedStringSource = localizedStringSource;
    }

    @Override
    public ProductDetailContentProvider providerFor(final ProductDetailsIdType idType, final String idValue, final ProductCellNavigationDelegateProxy productCellNavigationDelegateProxy, final ProductContext productContext) {
        ProductDetailContentProvider provider;
        // Switching on a null idType throws a NullPointerException before any case is reached.
        switch (idType) {
            case PRODUCT_ID:
                // idValue is read as a product id, and the context's validity period drives the
                // price validity fetch that comes before the product lookup.
                provider = new ProductDetailByIdContentProvider(
                    idValue,
                    priceValidityUseCase,
                    productDetailsUseCase,
                    productsUseCase,
                    productQueryUseCase,
                    voilaDialogCommonUseCase,
                    voilaMatchingProductsCommonToCoreUseCase,
                    viewModelComponentFactory,
                    connectivityService,
                    localizedStringSource,
                    productContext
                );
                break;
            case UPC_CODE:
                // The same idValue is read as a UPC code here, and this provider makes no price
                // validity fetch of its own.
                provider = new ProductDetailByUpcContentProvider(
                    idValue,
                    priceValidityUseCase,
                    productDetailsUseCase,
                    productsUseCase,
                    productQueryUseCase,
                    voilaDialogCommonUseCase,
                    voilaMatchingProductsCommonToCoreUseCase,
                    viewModelComponentFactory,
                    connectivityService,
                    localizedStringSource,
                    productContext
                );
                break;
            default:
                // Reached for any enum constant without a case above, so adding a new id type
                // needs a matching case here.
                throw new RuntimeException("Product details id type " + idType + " does not have any matching content provider");
        }

        // The proxy is set after construction rather than passed to either constructor, so this
        // one line serves both branches.
        provider.setProductCellNavigationDelegateProxy(productCellNavigationDelegateProxy);
        return provider;
    }
}
