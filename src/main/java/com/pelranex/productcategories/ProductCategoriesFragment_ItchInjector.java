/*
 * Injects a ProductCategoriesFragment only by passing it to the BaseFragment injector the scope
 * supplies; no category-specific fields are set here.
 */
package com.pelranex.productcategories;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.BaseFragment;

@SuppressWarnings("all")
public final class ProductCategoriesFragment_ItchInjector extends ItchInjector<ProductCategoriesFragment> {

    public ProductCategoriesFragment_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(ProductCategoriesFragment instance) {
        // The scope must hold a BaseFragment injector; it is looked up anew each time.
        ItchInjector<BaseFragment> itchInjectorParent = scope.getInjector(BaseFragment.class);
        itchInjectorParent.inject(instance);

    }
}
