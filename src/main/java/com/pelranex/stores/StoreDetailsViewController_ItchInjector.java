/*
 * Fills a StoreDetailsViewController's fields directly from the scope, one lookup per field, each
 * by type with an empty qualifier. It supplies account, shopping list, store, analytics and
 * deep-linking controllers, two navigation use cases and a localized string source. Nothing is
 * delegated to a base-type injector, so only these eight fields are set.
 */
package com.pelranex.stores;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.bridge.usecase.NavigateToSSOUseCaseCommonToCore;
import com.pelranex.controller.AccountController;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.ShoppingListController;
import com.pelranex.controller.StoreController;
import com.pelranex.controller.deeplinking.DeepLinkingController;
import com.pelranex.usecase.voila.VoilaNavigationUseCase;

public final class StoreDetailsViewController_ItchInjector extends ItchInjector<StoreDetailsViewController> {

    public StoreDetailsViewController_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(StoreDetailsViewController instance) {
        // Every lookup uses ItchQualifierValues.empty(), so the scope returns its unqualified
        // binding for each type; a qualified binding of the same type is not what gets injected
        // here.
        instance.accountController = scope.get(ItchType.of(AccountController.class), ItchQualifierValues.empty());
        instance.shoppingListController = scope.get(ItchType.of(ShoppingListController.class), ItchQualifierValues.empty());
        instance.storeController = scope.get(ItchType.of(StoreController.class), ItchQualifierValues.empty());
        instance.analyticsController = scope.get(ItchType.of(AnalyticsController.class), ItchQualifierValues.empty());
        instance.deepLinkingController = scope.get(ItchType.of(DeepLinkingController.class), ItchQualifierValues.empty());
        // The field is assigned from the NavigateToSSOUseCaseCommonToCore binding, even though the
        // field's name differs from the type's.
        instance.navigateToCFC2SSOUseCaseCommonToCore = scope.get(ItchType.of(NavigateToSSOUseCaseCommonToCore.class), ItchQualifierValues.empty());
        instance.voilaNavigationUseCase = scope.get(ItchType.of(VoilaNavigationUseCase.class), ItchQualifierValues.empty());
        // The string source comes last; the assignments depend on one another only through the
        // scope's own lookups.
        instance.localizedStringSource = scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty());
    }
}
