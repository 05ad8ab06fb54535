/*
 * Injects a BaseDeepLinkActivity in two steps. It first sets pushNotificationController from the
 * scope, looked up by type with empty qualifier values. It then passes the instance to the
 * BaseActivity injector.
 */
package com.pelranex.main;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.BaseActivity;
import com.pelranex.controller.notifications.PushNotificationController;

public final class BaseDeepLinkActivity_ItchInjector extends ItchInjector<BaseDeepLinkActivity> {

    public BaseDeepLinkActivity_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(BaseDeepLinkActivity component) {
        component.pushNotificationController = scope.get(ItchType.of(PushNotificationController.class), ItchQualifierValues.empty());
        // MainActivity's injector reaches this chain by delegating here.
        scope.getInjector(BaseActivity.class).inject(component);
    }
}
