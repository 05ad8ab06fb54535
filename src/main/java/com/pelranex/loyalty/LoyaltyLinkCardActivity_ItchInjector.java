/*
 * Injects a LoyaltyLinkCardActivity by delegating to the scope's BaseFragmentContainerActivity
 * injector with the same instance; no field is resolved in this class.
 */
package com.pelranex.loyalty;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.BaseFragmentContainerActivity;

public final class LoyaltyLinkCardActivity_ItchInjector extends ItchInjector<LoyaltyLinkCardActivity> {

    public LoyaltyLinkCardActivity_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(LoyaltyLinkCardActivity component) {
        scope.getInjector(BaseFragmentContainerActivity.class).inject(component);
    }
}
