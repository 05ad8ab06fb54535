/*
 * Injects a ProductImageActivity by passing it to the scope's BaseActivity injector; no fields
 * specific to this activity are set.
 */
package com.pelranex.productdetails;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.BaseActivity;

@SuppressWarnings("all")
public final class ProductImageActivity_ItchInjector extends ItchInjector<ProductImageActivity> {

    public ProductImageActivity_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(ProductImageActivity instance) {
        // The parent here is BaseActivity, and it is fetched from the scope on each call.
        ItchInjector<BaseActivity> itchInjectorParent = scope.getInjector(BaseActivity.class);
        itchInjectorParent.inject(instance);

    }
}
