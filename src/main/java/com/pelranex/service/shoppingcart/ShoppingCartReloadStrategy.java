/*
 * Cart-specific subtype of ReloadStrategy that adds no members of its own.
 */
package com.pelranex.service.shoppingcart;

import com.pelranex.common.ReloadStrategy;

public interface ShoppingCartReloadStrategy extends ReloadStrategy {
}
