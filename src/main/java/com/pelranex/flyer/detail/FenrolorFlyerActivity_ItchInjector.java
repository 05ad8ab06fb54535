/*
 * Fills a FenrolorFlyerActivity from an ItchScope. It looks up the flyer controller and then the
 * product controller, each by type with an empty qualifier. It then passes the target to the
 * scope's injector for BaseActivity so the base class's injection also runs.
 */
package com.pelranex.flyer.detail;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.BaseActivity;
import com.pelranex.controller.FlyerController;
import com.pelranex.controller.ProductController;

public final class FenrolorFlyerActivity_ItchInjector extends ItchInjector<FenrolorFlyerActivity> {
    public FenrolorFlyerActivity_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(FenrolorFlyerActivity target) {
        target.flyerController = scope.get(ItchType.of(FlyerController.class), ItchQualifierValues.empty());
        target.productController = scope.get(ItchType.of(ProductController.class), ItchQualifierValues.empty());
        scope.getInjector(BaseActivity.class).inject(target);
    }
}
