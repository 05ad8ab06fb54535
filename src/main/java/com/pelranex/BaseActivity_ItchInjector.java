/*
 * Fills a BaseActivity's dependency fields from an ItchScope. inject looks up each field's type by
 * class with an empty qualifier and assigns the result directly to the receiver. The injectors for
 * BaseFragmentContainerActivity and FoodJourneyActivity obtain this injector through
 * scope.getInjector(BaseActivity.class), so those activities receive exactly these same fields.
 * The lookups are independent of each other, so their order does not affect the result.
 */
package com.pelranex;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.core.operation.UiThreadDispatchQueue;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.deeplinking.DeepLinkingController;
import com.pelranex.service.CurrencyFormatter;

/**
 * Injects dependencies from the Itch scope.
 */
public final class BaseActivity_ItchInjector extends ItchInjector<BaseActivity> {
    public BaseActivity_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(BaseActivity receiver) {
        receiver.connectivityService = scope.get(ItchType.of(SCRATCHConnectivityService.class), ItchQualifierValues.empty());
        receiver.uiThreadDispatchQueue = scope.get(ItchType.of(UiThreadDispatchQueue.class), ItchQualifierValues.empty());
        receiver.analyticsController = scope.get(ItchType.of(AnalyticsController.class), ItchQualifierValues.empty());
        receiver.localizedStringSource = scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty());
        receiver.deepLinkingController = scope.get(ItchType.of(DeepLinkingController.class), ItchQualifierValues.empty());
        receiver.currencyFormatter = scope.get(ItchType.of(CurrencyFormatter.class), ItchQualifierValues.empty());
    }
}
