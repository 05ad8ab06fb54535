/*
 * Injects a ProductDetailsActivity only by passing it to the scope's BaseFragmentContainerActivity
 * injector; no fields specific to this activity are set.
 */
package com.pelranex.productdetails;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.BaseFragmentContainerActivity;

@SuppressWarnings("all")
public final class ProductDetailsActivity_ItchInjector extends ItchInjector<ProductDetailsActivity> {

    public ProductDetailsActivity_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(ProductDetailsActivity instance) {
        // The base injector comes from the scope each time; the scope must be able to supply it.
        ItchInjector<BaseFragmentContainerActivity> itchInjectorParent = scope.getInjector(BaseFragmentContainerActivity.class);
        itchInjectorParent.inject(instance);

    }
}
