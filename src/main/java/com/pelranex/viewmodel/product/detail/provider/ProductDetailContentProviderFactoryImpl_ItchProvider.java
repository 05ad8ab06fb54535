/*
 * Builds a ProductDetailContentProviderFactoryImpl for the Itch dependency scope. get() resolves
 * nine collaborators from the inherited scope and passes them to the constructor, creating a fresh
 * instance on every call.
 */
package com.pelranex.viewmodel.product.detail.provider;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.viewmodel.factory.ViewModelComponentFactory;
import com.pelranex.bridge.usecase.VoilaDialogCommonUseCase;
import com.pelranex.bridge.usecase.VoilaMatchingProductsCommonToCoreUseCase;
import com.pelranex.usecase.pricing.PriceValidityUseCase;
import com.pelranex.usecase.product.ProductDetailsUseCase;
import com.pelranex.usecase.product.ProductQueryUseCase;
import com.pelranex.usecase.product.ProductsUseCase;

public final class ProductDetailContentProviderFactoryImpl_ItchProvider extends ItchNewInstanceProvider<ProductDetailContentProviderFactoryImpl> {
    public ProductDetailContentProviderFactoryImpl get() {
        // Each argument is looked up by its class with empty qualifier values, so the scope must
        // already bind one unqualified instance of each type. The lookup order matches the
        // constructor's parameter order: the pricing, product and dialog use cases first, then the
        // component factory, connectivity service and string source.
        return new ProductDetailContentProviderFactoryImpl(scope.get(ItchType.of(PriceValidityUseCase.class), ItchQualifierValues.empty()), scope.get(ItchType.of(ProductDetailsUseCase.class), ItchQualifierValues.empty()), scope.get(ItchType.of(ProductsUseCase.class), ItchQualifierValues.empty()), scope.get(ItchType.of(ProductQueryUseCase.class), ItchQualifierValues.empty()), scope.get(ItchType.of(VoilaDialogCommonUseCase.class), ItchQualifierValues.empty()), scope.get(ItchType.of(VoilaMatchingProductsCommonToCoreUseCase.class), ItchQualifierValues.empty()), scope.get(ItchType.of(ViewModelComponentFactory.class), ItchQualifierValues.empty()), scope.get(ItchType.of(SCRATCHConnectivityService.class), ItchQualifierValues.empty()), scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()));
    }
}
