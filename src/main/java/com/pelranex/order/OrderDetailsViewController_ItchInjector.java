/*
 * Fills the dependency fields of OrderDetailsViewController from an ItchScope. Each of the six
 * fields is looked up by its type with an empty qualifier, so whatever the scope binds for that
 * type is assigned. The fields are package-private so this class, in the same package, can write
 * them directly.
 */
package com.pelranex.order;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.viewmodel.factory.ViewModelComponentFactory;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.OrderController;
import com.pelranex.controller.ProductController;
import com.pelranex.service.AnalyticsService;

public final class OrderDetailsViewController_ItchInjector extends ItchInjector<OrderDetailsViewController> {
    public OrderDetailsViewController_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(OrderDetailsViewController target) {
        target.analyticsController = scope.get(ItchType.of(AnalyticsController.class), ItchQualifierValues.empty());
        target.analyticsService = scope.get(ItchType.of(AnalyticsService.class), ItchQualifierValues.empty());
        target.orderController = scope.get(ItchType.of(OrderController.class), ItchQualifierValues.empty());
        target.productController = scope.get(ItchType.of(ProductController.class), ItchQualifierValues.empty());
        target.viewModelComponentFactory = scope.get(ItchType.of(ViewModelComponentFactory.class), ItchQualifierValues.empty());
        // The string source is needed by share, fetchData and fetchOrder for every snackbar
        // message and for the header text.
        target.localizedStringSource = scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty());
    }
}
