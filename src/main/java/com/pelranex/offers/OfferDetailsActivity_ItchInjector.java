/*
 * Injects an OfferDetailsActivity by handing it to the scope's BaseActivity injector; this
 * subclass adds no injected members of its own here.
 */
package com.pelranex.offers;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.BaseActivity;

public final class OfferDetailsActivity_ItchInjector extends ItchInjector<OfferDetailsActivity>
{
    public OfferDetailsActivity_ItchInjector(ItchScope scope)
    {
        super(scope);
    }

    @Override
    public void inject(OfferDetailsActivity target)
    {
        scope.getInjector(BaseActivity.class).inject(target);
    }
}
