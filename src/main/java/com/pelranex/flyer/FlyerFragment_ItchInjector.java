/*
 * Fills a FlyerFragment's dependencies from an ItchScope. It first looks up the flyer controller
 * by type with an empty qualifier. It then passes the same target to the injector the scope holds
 * for BaseFragment.
 */
package com.pelranex.flyer;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.BaseFragment;
import com.pelranex.controller.FlyerController;

public final class FlyerFragment_ItchInjector extends ItchInjector<FlyerFragment> {
    public FlyerFragment_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(FlyerFragment target) {
        target.flyerController = scope.get(ItchType.of(FlyerController.class), ItchQualifierValues.empty());
        scope.getInjector(BaseFragment.class).inject(target);
    }
}
