/*
 * Supplies product detail content for a product looked up by UPC code. Unlike the id variant, it
 * fetches no price validity first; productDetail maps the UPC lookup straight to state data.
 * getSections switches each product state to the base class's showProductDetails sections. Error
 * states pass through with null data, and every other non-success state becomes pending.
 */
package com.pelranex.viewmodel.product.detail.provider;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.core.event.SCRATCHFunctionWithWeakParent;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservables;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.dralanor.scratch.viewmodel.factory.ViewModelComponentFactory;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.bridge.usecase.VoilaDialogCommonUseCase;
import com.pelranex.bridge.usecase.VoilaMatchingProductsCommonToCoreUseCase;
import com.pelranex.controller.viewdata.ProductViewData;
import com.pelranex.helper.PromiseHelpers;
import com.pelranex.service.analytics.ProductContext;
import com.pelranex.usecase.pricing.PriceValidityUseCase;
import com.pelranex.usecase.product.ProductDetailsUseCase;
import com.pelranex.usecase.product.ProductQueryUseCase;
import com.pelranex.usecase.product.ProductsUseCase;
import com.pelranex.viewmodel.components.grid.GridSectionViewModel;

import java.util.List;

@FieldsAndParametersAreNonnullByDefault
public class ProductDetailByUpcContentProvider extends ProductDetailBaseContentProvider {

    private final String productUpc;
    private final ProductDetailsUseCase productDetailsUseCase;

    public ProductDetailByUpcContentProvider(
        final String productUpc,
        final PriceValidityUseCase priceValidityUseCase,
        final ProductDetailsUseCase productDetailsUseCase,
        final ProductsUseCase productsUseCase,
        final ProductQueryUseCase productQueryUseCase,
        final VoilaDialogCommonUseCase voilaDialogCommonUseCase,
        final VoilaMatchingProductsCommonToCoreUseCase voilaMatchingProductsCommonToCoreUseCase,
        final ViewModelComponentFactory viewModelComponentFactory,
        final SCRATCHConnectivityService connectivityService,
        final LocalizedStringSource localizedStringSource,
        final ProductContext productContext
    ) {
        super(priceValidityUseCase, productsUseCase, productQueryUseCase, voilaDialogCommonUseCase, voilaMatchingProductsCommonToCoreUseCase, viewModelComponentFactory, connectivityService, localizedStringSource, productContext);
        this.productUpc = productUpc;
        this.productDetailsUseCase = productDetailsUseCase;
    }

    @Override
    public SCRATCHObservable<SCRATCHStateData<List<GridSectionViewModel>>> getSections() {
        return productDetail().switchMap(new ShowProductsDetails(this));
    }

    @Override
    public SCRATCHObservable<SCRATCHStateData<ProductViewData>> productDetail() {
        // A new observable is built on every call. share only merges the subscribers of that one
        // instance, so getSections and a direct caller of productDetail each get their own chain.
        return PromiseHelpers.mapToStateData(productDetailsUseCase.fetchProductByUPC(productUpc)).share();
    }

    @FieldsAndParametersAreNonnullByDefault
    private static class ShowProductsDetails extends SCRATCHFunctionWithWeakParent<SCRATCHStateData<ProductViewData>, SCRATCHObservable<SCRATCHStateData<List<GridSectionViewModel>>>, ProductDetailByUpcContentProvider> {

        public ShowProductsDetails(final ProductDetailByUpcContentProvider parent) {
            super(parent);
        }

        @Override
        protected SCRATCHObservable<SCRATCHStateData<List<GridSectionViewModel>>> apply(final SCRATCHStateData<ProductViewData> productViewData, final ProductDetailByUpcContentProvider provider) {
            // A success state with null data is treated as pending, not as an error.
            if (productViewData.isSuccess() && productViewData.getData() != null) {
                return provider.showProductDetails(productViewData.getData());
            } else if (productViewData.hasErrors()) {
                // Forwards the lookup errors with null data in place of a section list.
                return SCRATCHObservables.just(SCRATCHStateData.createWithErrors(productViewData.getErrors(), null));
            } else {
                return SCRATCHObservables.just(SCRATCHStateData.createPending());
            }
        }

        @Override
        protected SCRATCHObservable<SCRATCHStateData<List<GridSectionViewModel>>> defaultValue() {
            return SCRATCHObservables.just(SCRATCHStateData.createPending());
        }
    }
}
