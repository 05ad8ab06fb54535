/*
 * Builds a CheckoutReviewPresenterImpl by resolving each of its thirteen constructor arguments
 * from the inherited scope, keyed by type and qualifier values. Every call to get constructs a new
 * presenter and caches nothing. Twelve dependencies are looked up with empty qualifier values.
 * Only one argument, a dispatch queue, carries the UiComponent qualifier.
 */
package com.pelranex.presenter.checkout.review.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.pelranex.annotations.UiComponent;
import com.pelranex.bridge.CheckoutLoyaltyNumberUseCaseBridge;
import com.pelranex.bridge.usecase.VoilaAreaUseCaseBridge;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.controller.LookUpController;
import com.pelranex.presenter.shoppinglists.ShoppingCartFooterPresenter;
import com.pelranex.service.AnalyticsService;
import com.pelranex.service.ErrorReportingService;
import com.pelranex.service.ecom.checkout.CheckoutService;
import com.pelranex.service.gigya.GigyaController;
import com.pelranex.service.shoppingcart.ShoppingCartService;

public final class CheckoutReviewPresenterImpl_ItchProvider extends ItchNewInstanceProvider<CheckoutReviewPresenterImpl> {
    @Override
    public CheckoutReviewPresenterImpl get() {
        // Arguments are passed by position, so their order must follow the constructor's parameter
        // order. Two of them are SCRATCHDispatchQueue: the fifth is looked up without a qualifier
        // and the sixth with the UiComponent qualifier. Swapping those two would still compile but
        // would hand each queue to the other parameter. Any type missing from the scope surfaces
        // here, when the presenter is first requested.
        return new CheckoutReviewPresenterImpl(scope.get(ItchType.of(ShoppingCartFooterPresenter.class), ItchQualifierValues.empty()),  
                                               scope.get(ItchType.of(CheckoutService.class), ItchQualifierValues.empty()),  
                                               scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()),  
                                               scope.get(ItchType.of(ShoppingCartService.class), ItchQualifierValues.empty()),  
                                               scope.get(ItchType.of(SCRATCHDispatchQueue.class), ItchQualifierValues.empty()),  
                                               scope.get(ItchType.of(SCRATCHDispatchQueue.class), ItchQualifierValues.qualifier(UiComponent.class).build()),  
                                               scope.get(ItchType.of(ApplicationContext.class), ItchQualifierValues.empty()),  
                                               scope.get(ItchType.of(LookUpController.class), ItchQualifierValues.empty()),  
                                               scope.get(ItchType.of(ErrorReportingService.class), ItchQualifierValues.empty()),  
                                               scope.get(ItchType.of(AnalyticsService.class), ItchQualifierValues.empty()),  
                                               scope.get(ItchType.of(CheckoutLoyaltyNumberUseCaseBridge.class), ItchQualifierValues.empty()),  
                                               scope.get(ItchType.of(VoilaAreaUseCaseBridge.class), ItchQualifierValues.empty()),  
                                               scope.get(ItchType.of(GigyaController.class), ItchQualifierValues.empty())
              );
    }
}
