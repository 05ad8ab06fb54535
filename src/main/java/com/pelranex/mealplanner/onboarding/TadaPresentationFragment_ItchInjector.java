/*
 * Injects a TadaPresentationFragment by passing the same instance to the scope's
 * BaseViewModelFragment injector. It adds no lookups of its own.
 */
package com.pelranex.mealplanner.onboarding;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.BaseViewModelFragment;

public final class TadaPresentationFragment_ItchInjector extends ItchInjector<TadaPresentationFragment> {

    public TadaPresentationFragment_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(TadaPresentationFragment component) {
        scope.getInjector(BaseViewModelFragment.class).inject(component);
    }
}
