/*
 * Builds a new CheckoutFavouriteStoreChildPresenterImpl each time get is called, resolving each
 * constructor dependency from the scope by type. All dependencies use empty qualifiers except the
 * dispatch queue, which is the UiComponent-qualified one passed to ChildPresenterImpl. The
 * argument order must match the presenter constructor, where the queue comes fifth and the login
 * bridge last.
 */
package com.pelranex.presenter.checkout.favouritestore.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.pelranex.annotations.UiComponent;
import com.pelranex.bridge.GigyaRepositoryBackBridge;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.service.ecom.checkout.CheckoutService;
import com.pelranex.service.telephony.TelephonyService;

public final class CheckoutFavouriteStoreChildPresenterImpl_ItchProvider extends ItchNewInstanceProvider<CheckoutFavouriteStoreChildPresenterImpl> {
    @Override
    public CheckoutFavouriteStoreChildPresenterImpl get() {
        return new CheckoutFavouriteStoreChildPresenterImpl(
                scope.get(ItchType.of(CheckoutService.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(TelephonyService.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(AnalyticsController.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(SCRATCHDispatchQueue.class), ItchQualifierValues.qualifier(UiComponent.class).build()),
                scope.get(ItchType.of(GigyaRepositoryBackBridge.class), ItchQualifierValues.empty()));
    }
}
