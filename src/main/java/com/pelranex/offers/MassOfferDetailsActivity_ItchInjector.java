/*
 * Injects a MassOfferDetailsActivity by delegating to the scope's injector for BaseActivity, so it
 * gets exactly the members that base class receives.
 */
package com.pelranex.offers;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.BaseActivity;

public final class MassOfferDetailsActivity_ItchInjector extends ItchInjector<MassOfferDetailsActivity>
{
    public MassOfferDetailsActivity_ItchInjector(ItchScope scope)
    {
        super(scope);
    }

    @Override
    public void inject(MassOfferDetailsActivity target)
    {
        scope.getInjector(BaseActivity.class).inject(target);
    }
}
