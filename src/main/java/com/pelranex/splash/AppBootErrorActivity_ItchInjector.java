/*
 * Fills an AppBootErrorActivity through the scope's BaseActivity injector, so it gets only the
 * members BaseActivity declares.
 */
package com.pelranex.splash;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.BaseActivity;

public final class AppBootErrorActivity_ItchInjector extends ItchInjector<AppBootErrorActivity> {

    public AppBootErrorActivity_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(AppBootErrorActivity instance) {
        // This method assigns nothing itself and passes the whole instance to the base injector.
        scope.getInjector(BaseActivity.class).inject(instance);
    }
}
