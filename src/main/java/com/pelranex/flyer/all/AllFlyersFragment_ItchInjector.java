/*
 * Fills an AllFlyersFragment's flyer controller from the ItchScope by type with an empty
 * qualifier. It then runs the scope's BaseFragment injector on the same target, so the base class
 * gets its injection too.
 */
package com.pelranex.flyer.all;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.BaseFragment;
import com.pelranex.controller.FlyerController;

public final class AllFlyersFragment_ItchInjector extends ItchInjector<AllFlyersFragment> {
    public AllFlyersFragment_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(AllFlyersFragment target) {
        target.flyerController = scope.get(ItchType.of(FlyerController.class), ItchQualifierValues.empty());
        scope.getInjector(BaseFragment.class).inject(target);
    }
}
