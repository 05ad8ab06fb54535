/*
 * Creates a fresh ShoppingListAvailableRecipeListsUseCaseImpl on each get call, resolving its
 * admin panel repository, date provider and timezone provider from the injection scope.
 */
package com.pelranex.viewmodel.shoppinglist.list.recipes;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.date.SCRATCHDateProvider;
import com.pelranex.bridge.AdminPanelRepositoryBridge;
import com.pelranex.context.TimezoneProvider;

public final class ShoppingListAvailableRecipeListsUseCaseImpl_ItchProvider
        extends ItchNewInstanceProvider<ShoppingListAvailableRecipeListsUseCaseImpl> {
    @Override
    public ShoppingListAvailableRecipeListsUseCaseImpl get() {
        // Arguments follow the constructor's parameter order, and each is looked up by type alone
        // with empty qualifier values.
        return new ShoppingListAvailableRecipeListsUseCaseImpl(scope.get(ItchType.of(AdminPanelRepositoryBridge.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(SCRATCHDateProvider.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(TimezoneProvider.class), ItchQualifierValues.empty()));
    }
}
