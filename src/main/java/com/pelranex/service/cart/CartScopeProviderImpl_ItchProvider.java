/*
 * Dependency provider that builds a new CartScopeProviderImpl whenever it is asked. It takes the
 * configuration service and the property resolver from the scope, each by type and without
 * qualifiers.
 */
package com.pelranex.service.cart;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.itch.core.property.ItchPropertyResolver;
import com.pelranex.config.ConfigurationService;

public final class CartScopeProviderImpl_ItchProvider extends ItchNewInstanceProvider<CartScopeProviderImpl> {

    @Override
    public CartScopeProviderImpl get() {
        // Arguments are looked up in constructor order.
        return new CartScopeProviderImpl(scope.get(ItchType.of(ConfigurationService.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(ItchPropertyResolver.class), ItchQualifierValues.empty()));
    }
}
