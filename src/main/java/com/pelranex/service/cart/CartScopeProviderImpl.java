/*
 * Supplies the scope identifiers that cart and shopping list calls use. The cart scope comes from
 * resolving a property placeholder, and the list scope comes from the current configuration.
 */
package com.pelranex.service.cart;

import com.dralanor.itch.core.property.ItchPropertyResolver;
import com.pelranex.config.ConfigurationService;
import com.pelranex.service.CartScopeProvider;

/**
 * The scope of the cart calls is the store's scope ("{storeScope}", where the cart is read back,
 * `/carts/{storeScope}/cart/{cartId}`); the list calls use the sale scope of the app's
 * configuration ("scopeId").
 */
public class CartScopeProviderImpl implements CartScopeProvider {
    private final ConfigurationService configurationService;
    private final ItchPropertyResolver propertyResolver;

    public CartScopeProviderImpl(ConfigurationService configurationService, ItchPropertyResolver propertyResolver) {
        this.configurationService = configurationService;
        this.propertyResolver = propertyResolver;
    }

    @Override
    public String getShoppingCartScope() {
        // Resolved on every call; nothing is cached here.
        return propertyResolver.resolve("{storeScope}");
    }

    @Override
    public String getShoppingListScope() {
        // Reads the configuration each time instead of keeping a copy, so the latest loaded
        // configuration applies.
        return configurationService.getConfiguration().getScopeId();
    }
}
