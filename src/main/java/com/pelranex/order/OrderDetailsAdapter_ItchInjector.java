/*
 * Injects an OrderDetailsAdapter by delegating to the scope's injector for
 * AbstractShoppingListItemAdapter, so only that base class's injected members are filled.
 */
package com.pelranex.order;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.shared.adapter.AbstractShoppingListItemAdapter;

public final class OrderDetailsAdapter_ItchInjector extends ItchInjector<OrderDetailsAdapter>
{
    public OrderDetailsAdapter_ItchInjector(ItchScope scope)
    {
        super(scope);
    }

    @Override
    public void inject(OrderDetailsAdapter target)
    {
        scope.getInjector(AbstractShoppingListItemAdapter.class).inject(target);
    }
}
