/*
 * Supplies ShoppingListControllerOverture instances. Each get() call constructs a new controller
 * and looks up its nine constructor arguments in scope by class, with an empty qualifier set.
 */
package com.pelranex.controller.impl.iga;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.pelranex.bridge.usecase.VoilaAreaUseCaseBridge;
import com.pelranex.context.TimezoneProvider;
import com.pelranex.service.AnalyticsService;
import com.pelranex.service.DateFormatter;
import com.pelranex.service.ShoppingListService;
import com.pelranex.service.ValidityPeriodService;
import com.pelranex.service.shoppingcart.ShoppingCartService;

public final class ShoppingListControllerOverture_ItchProvider extends ItchNewInstanceProvider<ShoppingListControllerOverture> {
    @Override
    public ShoppingListControllerOverture get() {
        // The arguments are listed in the constructor's parameter order. Adding or reordering a
        // constructor parameter needs the matching lookup added or moved here as well.
        return new ShoppingListControllerOverture(
            scope.<LocalizedStringSource>get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()),
            scope.<DateFormatter>get(ItchType.of(DateFormatter.class), ItchQualifierValues.empty()),
            scope.<ValidityPeriodService>get(ItchType.of(ValidityPeriodService.class), ItchQualifierValues.empty()),
            scope.<ShoppingListService>get(ItchType.of(ShoppingListService.class), ItchQualifierValues.empty()),
            scope.<ShoppingCartService>get(ItchType.of(ShoppingCartService.class), ItchQualifierValues.empty()),
            scope.<AnalyticsService>get(ItchType.of(AnalyticsService.class), ItchQualifierValues.empty()),
            scope.<SCRATCHKeyValueStorage>get(ItchType.of(SCRATCHKeyValueStorage.class), ItchQualifierValues.empty()),
            scope.<TimezoneProvider>get(ItchType.of(TimezoneProvider.class), ItchQualifierValues.empty()),
            scope.<VoilaAreaUseCaseBridge>get(ItchType.of(VoilaAreaUseCaseBridge.class), ItchQualifierValues.empty())
        );
    }
}
