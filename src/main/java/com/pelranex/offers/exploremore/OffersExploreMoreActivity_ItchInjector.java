/*
 * Injects an OffersExploreMoreActivity by delegating to the injector the scope holds for
 * BaseActivity; no subclass-specific members are injected here.
 */
package com.pelranex.offers.exploremore;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.BaseActivity;

public final class OffersExploreMoreActivity_ItchInjector extends ItchInjector<OffersExploreMoreActivity>
{
    public OffersExploreMoreActivity_ItchInjector(ItchScope scope)
    {
        super(scope);
    }

    @Override
    public void inject(OffersExploreMoreActivity target)
    {
        scope.getInjector(BaseActivity.class).inject(target);
    }
}
