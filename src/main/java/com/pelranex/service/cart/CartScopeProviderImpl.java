package com.pelranex.service.cart;

import com.pelranex.config.ConfigurationService;
import com.pelranex.service.CartScopeProvider;

/**
 * The scope of the cart and list calls: the sale scope of the app's configuration ("scopeId").
 */
public class CartScopeProviderImpl implements CartScopeProvider {
    private final ConfigurationService configurationService;

    public CartScopeProviderImpl(ConfigurationService configurationService) {
        this.configurationService = configurationService;
    }

    @Override
    public String getShoppingCartScope() {
        return configurationService.getConfiguration().getScopeId();
    }

    @Override
    public String getShoppingListScope() {
        return configurationService.getConfiguration().getScopeId();
    }
}
