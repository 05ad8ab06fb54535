/*
 * Injects a FoodJourneyActivity only through the scope's BaseActivity injector, so it receives the
 * same fields as any BaseActivity.
 */
package com.pelranex;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;

/**
 * Injects dependencies from the Itch scope.
 */
public final class FoodJourneyActivity_ItchInjector extends ItchInjector<FoodJourneyActivity> {
    public FoodJourneyActivity_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(FoodJourneyActivity receiver) {
        scope.getInjector(BaseActivity.class).inject(receiver);
    }
}
