/*
 * Gives a PromoView a ShoppingListController and an AnalyticsController from the scope, each keyed
 * by type with empty qualifier values; no other injector runs.
 */
package com.pelranex.checkout;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.ShoppingListController;

public final class PromoView_ItchInjector extends ItchInjector<PromoView> {
    public PromoView_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(PromoView inject) {
        inject.shoppingListController = scope.get(ItchType.of(ShoppingListController.class), ItchQualifierValues.empty());
        inject.analyticsController = scope.get(ItchType.of(AnalyticsController.class), ItchQualifierValues.empty());
    }
}
