/*
 * Creates a new ProductDetailViewModelImpl on every get call. Each of its five collaborators is
 * looked up from the provider's scope by type, with an empty qualifier set. The lookups are
 * written in the order of the constructor's parameters.
 */
package com.pelranex.viewmodel.product.detail;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.pelranex.bridge.ProductCategoryRepositoryBackBridge;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.PromotionController;
import com.pelranex.viewmodel.product.detail.provider.ProductDetailContentProviderFactory;

public final class ProductDetailViewModelImpl_ItchProvider extends ItchNewInstanceProvider<ProductDetailViewModelImpl> {
  @Override
  public ProductDetailViewModelImpl get() {
    // The argument order must match the constructor signature, since each value is placed by
    // position rather than by type.
    return new ProductDetailViewModelImpl(
      this.scope.get(ItchType.of(AnalyticsController.class), ItchQualifierValues.empty()),
      this.scope.get(ItchType.of(PromotionController.class), ItchQualifierValues.empty()),
      this.scope.get(ItchType.of(SCRATCHKeyValueStorage.class), ItchQualifierValues.empty()),
      this.scope.get(ItchType.of(ProductDetailContentProviderFactory.class), ItchQualifierValues.empty()),
      this.scope.get(ItchType.of(ProductCategoryRepositoryBackBridge.class), ItchQualifierValues.empty())
    );
  }
}
