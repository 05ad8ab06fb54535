/*
 * Dependency provider that creates a new ShoppingListServiceBridged on each request. It passes in
 * the use case bridge found in the scope by type and without qualifiers.
 */
package com.pelranex.service.cart;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.bridge.ShoppingListUseCaseBridge;

public final class ShoppingListServiceBridged_ItchProvider extends ItchNewInstanceProvider<ShoppingListServiceBridged> {

    @Override
    public ShoppingListServiceBridged get() {
        return new ShoppingListServiceBridged(scope.get(ItchType.of(ShoppingListUseCaseBridge.class), ItchQualifierValues.empty()));
    }
}
