/*
 * Injects a StoreSelectorActivity by handing it entirely to the scope's BaseActivity injector, so
 * it receives only what that base injector sets.
 */
package com.pelranex.account;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.BaseActivity;

final public class StoreSelectorActivity_ItchInjector extends ItchInjector<StoreSelectorActivity> {

    public StoreSelectorActivity_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(StoreSelectorActivity obj) {
        scope.getInjector(BaseActivity.class).inject(obj);
    }
}
