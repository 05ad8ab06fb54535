/*
 * Injects a MainActivity by setting validityPeriodService and shoppingListController from the
 * scope. It then delegates to the BaseDeepLinkActivity injector, which sets
 * pushNotificationController and then calls the BaseActivity injector. The whole chain therefore
 * runs for this one instance.
 */
package com.pelranex.main;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.controller.ShoppingListController;
import com.pelranex.service.ValidityPeriodService;

public final class MainActivity_ItchInjector extends ItchInjector<MainActivity> {

    public MainActivity_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(MainActivity component) {
        component.validityPeriodService = scope.get(ItchType.of(ValidityPeriodService.class), ItchQualifierValues.empty());
        component.shoppingListController = scope.get(ItchType.of(ShoppingListController.class), ItchQualifierValues.empty());
        scope.getInjector(BaseDeepLinkActivity.class).inject(component);
    }
}
