/*
 * Injects a BaseMultiScreenActivity by passing it to the injector the scope holds for
 * BaseActivity; nothing specific to this subclass is injected here.
 */
package com.pelranex.multiscreen;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.BaseActivity;

public final class BaseMultiScreenActivity_ItchInjector extends ItchInjector<BaseMultiScreenActivity>
{
    public BaseMultiScreenActivity_ItchInjector(ItchScope scope)
    {
        super(scope);
    }

    @Override
    public void inject(BaseMultiScreenActivity target)
    {
        scope.getInjector(BaseActivity.class).inject(target);
    }
}
