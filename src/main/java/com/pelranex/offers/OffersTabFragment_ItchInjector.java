/*
 * Injects an OffersTabFragment through the scope's injector for BaseFragment, so only that base
 * class's injected members are filled.
 */
package com.pelranex.offers;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.BaseFragment;

public final class OffersTabFragment_ItchInjector extends ItchInjector<OffersTabFragment>
{
    public OffersTabFragment_ItchInjector(ItchScope scope)
    {
        super(scope);
    }

    @Override
    public void inject(OffersTabFragment target)
    {
        scope.getInjector(BaseFragment.class).inject(target);
    }
}
