/*
 * Fills the fields of a StoreLocatorActivityDelegate straight from the scope, one unqualified
 * lookup by type per field. It supplies store, analytics and deep-linking controllers, a store
 * locator presenter, a localized string source and a navigation use case. The tablet delegate
 * reuses this injector, so a field added here also reaches that subclass.
 */
package com.pelranex.stores;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.StoreController;
import com.pelranex.controller.deeplinking.DeepLinkingController;
import com.pelranex.presenter.storelocator.StoreLocatorPresenter;
import com.pelranex.usecase.voila.VoilaNavigationUseCase;

public final class StoreLocatorActivityDelegate_ItchInjector extends ItchInjector<StoreLocatorActivityDelegate> {

    public StoreLocatorActivityDelegate_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(StoreLocatorActivityDelegate instance) {
        // Each assignment uses ItchQualifierValues.empty(), so the scope's default binding of that
        // type is used.
        instance.storeController = scope.get(ItchType.of(StoreController.class), ItchQualifierValues.empty());
        instance.storeLocatorPresenter = scope.get(ItchType.of(StoreLocatorPresenter.class), ItchQualifierValues.empty());
        instance.analyticsController = scope.get(ItchType.of(AnalyticsController.class), ItchQualifierValues.empty());
        instance.deepLinkingController = scope.get(ItchType.of(DeepLinkingController.class), ItchQualifierValues.empty());
        instance.stringSource = scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty());
        // This lookup and the string source lookup use the same types as
        // StoreDetailsViewController's injector.
        instance.voilaNavigationUseCase = scope.get(ItchType.of(VoilaNavigationUseCase.class), ItchQualifierValues.empty());
    }
}
