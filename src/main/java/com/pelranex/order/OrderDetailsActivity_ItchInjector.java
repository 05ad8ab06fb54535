/*
 * Injects an OrderDetailsActivity through the scope's injector for BaseActivity; nothing beyond
 * that base class's members is injected here.
 */
package com.pelranex.order;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.BaseActivity;

public final class OrderDetailsActivity_ItchInjector extends ItchInjector<OrderDetailsActivity>
{
    public OrderDetailsActivity_ItchInjector(ItchScope scope)
    {
        super(scope);
    }

    @Override
    public void inject(OrderDetailsActivity target)
    {
        scope.getInjector(BaseActivity.class).inject(target);
    }
}
