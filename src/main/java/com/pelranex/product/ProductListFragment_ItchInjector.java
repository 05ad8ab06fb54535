/*
 * Injects a ProductListFragment by passing it to the scope's BaseFragment injector; this class
 * adds no fields of its own.
 */
package com.pelranex.product;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.BaseFragment;

@SuppressWarnings("all")
public final class ProductListFragment_ItchInjector extends ItchInjector<ProductListFragment> {

    public ProductListFragment_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(ProductListFragment instance) {
        // The parent injector is looked up fresh from the scope on each call.
        ItchInjector<BaseFragment> itchInjectorParent = scope.getInjector(BaseFragment.class);
        itchInjectorParent.inject(instance);

    }
}
