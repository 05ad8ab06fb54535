/*
 * Injects a PushNotificationPreferencesActivityV2 by handing it to the scope's BaseActivity
 * injector, so it receives exactly the members that base class injection provides.
 */
package com.pelranex.notifications;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.BaseActivity;

public final class PushNotificationPreferencesActivityV2_ItchInjector extends ItchInjector<PushNotificationPreferencesActivityV2>
{
    public PushNotificationPreferencesActivityV2_ItchInjector(ItchScope scope)
    {
        super(scope);
    }

    @Override
    public void inject(PushNotificationPreferencesActivityV2 target)
    {
        scope.getInjector(BaseActivity.class).inject(target);
    }
}
