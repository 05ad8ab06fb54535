/*
 * Fills the two controller fields of an order history view controller from an injection scope,
 * resolving each by its class with an empty qualifier set. Those fields are package-private, so
 * this injector must stay in the same package to assign them.
 */
package com.pelranex.order;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.controller.AccountController;
import com.pelranex.controller.OrderController;

public final class OrderHistoryViewController_ItchInjector extends ItchInjector<OrderHistoryViewController> {

    public OrderHistoryViewController_ItchInjector(final ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(final OrderHistoryViewController instance) {
        instance.orderController = this.scope.get(ItchType.of(OrderController.class), ItchQualifierValues.empty());
        instance.accountController = this.scope.get(ItchType.of(AccountController.class), ItchQualifierValues.empty());
    }
}
