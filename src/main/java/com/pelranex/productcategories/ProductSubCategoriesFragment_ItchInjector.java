/*
 * Injects a ProductSubCategoriesFragment only by passing it to the scope's BaseFragment injector;
 * nothing specific to this fragment is set here.
 */
package com.pelranex.productcategories;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.BaseFragment;

@SuppressWarnings("all")
public final class ProductSubCategoriesFragment_ItchInjector extends ItchInjector<ProductSubCategoriesFragment> {

    public ProductSubCategoriesFragment_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(ProductSubCategoriesFragment instance) {
        // The parent injector is fetched from the scope on every inject call rather than kept.
        ItchInjector<BaseFragment> itchInjectorParent = scope.getInjector(BaseFragment.class);
        itchInjectorParent.inject(instance);

    }
}
