/*
 * Injects a BaseViewModelFragment in two steps: it sets the view-model factory and component
 * factory from the ItchScope, then passes the same receiver to the BaseFragment injector for the
 * inherited fields. The two steps write different fields, so their order does not change the
 * result.
 */
package com.pelranex;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.viewmodel.factory.ViewModelComponentFactory;
import com.dralanor.scratch.viewmodel.factory.ViewModelsFactory;

/**
 * Injects dependencies from the Itch scope.
 */
public final class BaseViewModelFragment_ItchInjector extends ItchInjector<BaseViewModelFragment> {
    public BaseViewModelFragment_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(BaseViewModelFragment receiver) {
        receiver.viewModelsFactory = scope.get(ItchType.of(ViewModelsFactory.class), ItchQualifierValues.empty());
        receiver.componentFactory = scope.get(ItchType.of(ViewModelComponentFactory.class), ItchQualifierValues.empty());
        scope.getInjector(BaseFragment.class).inject(receiver);
    }
}
