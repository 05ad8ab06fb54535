/*
 * Injects a BaseFragmentContainerActivity only by passing it to the scope's BaseActivity injector,
 * so it receives just the inherited BaseActivity fields.
 */
package com.pelranex;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;

/**
 * Injects dependencies from the Itch scope.
 */
public final class BaseFragmentContainerActivity_ItchInjector extends ItchInjector<BaseFragmentContainerActivity> {
    public BaseFragmentContainerActivity_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(BaseFragmentContainerActivity receiver) {
        scope.getInjector(BaseActivity.class).inject(receiver);
    }
}
