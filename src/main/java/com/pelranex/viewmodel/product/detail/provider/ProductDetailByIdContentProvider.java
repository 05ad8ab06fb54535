/*
 * Supplies product detail content for a product looked up by its id. The constructor builds one
 * shared chain. First it fetches price validity for the context's validity period as state data.
 * Each validity state is then switched to a product fetch by id that uses the validity data, while
 * error and pending states pass straight through. getSections maps every product state to grid
 * sections through the base class's showProductDetails. Both nested functions are static and
 * receive the provider as an argument to apply, so they hold no implicit reference to it.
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
import com.pelranex.controller.viewdata.PriceValidityViewData;
import com.pelranex.controller.viewdata.ProductViewData;
import com.pelranex.helper.PromiseHelpers;
import com.pelranex.service.analytics.ProductContext;
import com.pelranex.usecase.pricing.PriceValidityUseCase;
import com.pelranex.usecase.product.ProductDetailsUseCase;
import com.pelranex.usecase.product.ProductQueryUseCase;
import com.pelranex.usecase.product.ProductsUseCase;
import com.pelranex.viewmodel.components.grid.GridSectionViewModel;

import java.util.List;

import javax.annotation.Nonnull;

@FieldsAndParametersAreNonnullByDefault
public class ProductDetailByIdContentProvider extends ProductDetailBaseContentProvider {

    private final ProductDetailsUseCase productDetailsUseCase;
    private final SCRATCHObservable<SCRATCHStateData<ProductViewData>> productDetails;

    public ProductDetailByIdContentProvider(
        final String productId,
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
        this.productDetailsUseCase = productDetailsUseCase;

        // Built once and shared, so productDetail and every getSections chain subscribe to the
        // same fetch. switchMap lets a newer price validity state replace the product fetch
        // started for an older one.
        productDetails = PromiseHelpers.mapToStateData(priceValidityUseCase.fetchPriceValidity(productContext.validityPeriod()))
            .switchMap(new FetchProductDetails(this, productId))
            .share();
    }

    @Override
    public SCRATCHObservable<SCRATCHStateData<List<GridSectionViewModel>>> getSections() {
        // Each call builds a new mapping chain, but all of them sit on the single shared
        // productDetails.
        return productDetail().switchMap(new ShowProductsDetails(this));
    }

    @Nonnull
    @Override
    public SCRATCHObservable<SCRATCHStateData<ProductViewData>> productDetail() {
        return productDetails;
    }

    @FieldsAndParametersAreNonnullByDefault
    private static class FetchProductDetails extends SCRATCHFunctionWithWeakParent<SCRATCHStateData<PriceValidityViewData>, SCRATCHObservable<SCRATCHStateData<ProductViewData>>, ProductDetailByIdContentProvider> {
        private final String productId;

        public FetchProductDetails(final ProductDetailByIdContentProvider parent, final String productId) {
            super(parent);
            this.productId = productId;
        }

        @Override
        protected SCRATCHObservable<SCRATCHStateData<ProductViewData>> apply(final SCRATCHStateData<PriceValidityViewData> priceValidityStateData, @Nonnull final ProductDetailByIdContentProvider provider) {
            // A product fetch needs both a success state and non-null data. A success state
            // carrying null data therefore falls through to the pending branch, not the error
            // branch.
            if (priceValidityStateData.isSuccess() && priceValidityStateData.getData() != null) {
                return PromiseHelpers.mapToStateData(provider.productDetailsUseCase.fetchProductById(this.productId, priceValidityStateData.getData()));
            } else if (priceValidityStateData.hasErrors()) {
                // Carries the price validity errors forward with null data, so subscribers see why
                // no product could be fetched.
                return SCRATCHObservables.just(SCRATCHStateData.createWithErrors(priceValidityStateData.getErrors(), null));
            } else {
                return SCRATCHObservables.just(SCRATCHStateData.createPending());
            }
        }

        @Override
        protected SCRATCHObservable<SCRATCHStateData<ProductViewData>> defaultValue() {
            return SCRATCHObservables.just(SCRATCHStateData.createPending());
        }
    }

    @FieldsAndParametersAreNonnullByDefault
    private static class ShowProductsDetails extends SCRATCHFunctionWithWeakParent<SCRATCHStateData<ProductViewData>, SCRATCHObservable<SCRATCHStateData<List<GridSectionViewModel>>>, ProductDetailByIdContentProvider> {

        public ShowProductsDetails(final ProductDetailByIdContentProvider parent) {
            super(parent);
        }

        @Override
        protected SCRATCHObservable<SCRATCHStateData<List<GridSectionViewModel>>> apply(final SCRATCHStateData<ProductViewData> productViewData, final ProductDetailByIdContentProvider provider) {
            // Same three-way split as above: success with data builds sections, errors pass
            // through with null data, and anything else reports pending.
            if (productViewData.isSuccess() && productViewData.getData() != null) {
                return provider.showProductDetails(productViewData.getData());
            } else if (productViewData.hasErrors()) {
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
