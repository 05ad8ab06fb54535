/*
 * Fills a BaseFragment's dependency fields by looking up each field's type in the ItchScope with
 * an empty qualifier and assigning it to the receiver. BaseViewModelFragment_ItchInjector runs
 * this injector after setting its own fields, so view-model fragments receive these fields as
 * well.
 */
package com.pelranex;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.operation.UiThreadDispatchQueue;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.ShoppingListController;

/**
 * Injects dependencies from the Itch scope.
 */
public final class BaseFragment_ItchInjector extends ItchInjector<BaseFragment> {
    public BaseFragment_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(BaseFragment receiver) {
        receiver.uiThreadDispatchQueue = scope.get(ItchType.of(UiThreadDispatchQueue.class), ItchQualifierValues.empty());
        receiver.analyticsController = scope.get(ItchType.of(AnalyticsController.class), ItchQualifierValues.empty());
        receiver.shoppingListController = scope.get(ItchType.of(ShoppingListController.class), ItchQualifierValues.empty());
        receiver.localizedStringSource = scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty());
    }
}
