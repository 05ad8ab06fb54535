/*
 * Injects a ProductDetailsFragment by passing it to the scope's injector for
 * BaseViewModelFragment; this class sets nothing of its own.
 */
package com.pelranex.productdetails;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.BaseViewModelFragment;

@SuppressWarnings("all")
public final class ProductDetailsFragment_ItchInjector extends ItchInjector<ProductDetailsFragment> {

    public ProductDetailsFragment_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(ProductDetailsFragment instance) {
        // The parent is BaseViewModelFragment, not BaseFragment, and it is looked up on each call.
        ItchInjector<BaseViewModelFragment> itchInjectorParent = scope.getInjector(BaseViewModelFragment.class);
        itchInjectorParent.inject(instance);

    }
}
