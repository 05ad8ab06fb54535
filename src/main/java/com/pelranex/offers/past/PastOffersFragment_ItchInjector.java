/*
 * Injects a PastOffersFragment by passing it to the scope's BaseFragment injector, giving it
 * exactly the members that base class receives.
 */
package com.pelranex.offers.past;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.BaseFragment;

public final class PastOffersFragment_ItchInjector extends ItchInjector<PastOffersFragment>
{
    public PastOffersFragment_ItchInjector(ItchScope scope)
    {
        super(scope);
    }

    @Override
    public void inject(PastOffersFragment target)
    {
        scope.getInjector(BaseFragment.class).inject(target);
    }
}
