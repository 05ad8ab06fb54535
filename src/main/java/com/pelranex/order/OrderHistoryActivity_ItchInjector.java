/*
 * Injects an OrderHistoryActivity by delegating to the injector registered for BaseActivity, so
 * the activity receives only what that injector sets.
 */
package com.pelranex.order;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.BaseActivity;

public final class OrderHistoryActivity_ItchInjector extends ItchInjector<OrderHistoryActivity> {
    public OrderHistoryActivity_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(OrderHistoryActivity target) {
        scope.getInjector(BaseActivity.class).inject(target);
    }
}
