/*
 * Deep-link handler limited to payloads whose app_route string has stamps as its root. Those
 * payloads are tagged STAMPS and passed to the deep-linking controller; all others get OTHER and
 * are declined.
 */
package com.pelranex.controller.notifications.handler;

import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.controller.deeplinking.DeepLinkingController;
import com.pelranex.controller.notifications.PushNotificationSource;
import com.pelranex.routes.Routes;

import java.util.Map;

@FieldsAndParametersAreNonnullByDefault
public class StampsPushNotificationHandler extends DeepLinkPushNotificationHandler {

    public StampsPushNotificationHandler(DeepLinkingController deepLinkingController) {
        super(deepLinkingController);
    }

    @Override
    public PushNotificationSource getSource(Map<String, Object> payload) {
        return isStampsPayload(payload) ? PushNotificationSource.STAMPS : PushNotificationSource.OTHER;
    }

    @Override
    public boolean tryHandlePushNotificationPayload(Map<String, Object> pushNotificationPayload) {
        // The check runs before delegating, so non-stamps payloads never reach the deep-linking
        // controller, unlike in the parent handler, which forwards everything.
        if (!isStampsPayload(pushNotificationPayload)) {
            return false;
        }
        return super.tryHandlePushNotificationPayload(pushNotificationPayload);
    }

    private boolean isStampsPayload(Map<String, Object> pushNotificationPayload) {
        Object appRouteValue = pushNotificationPayload.get("app_route");
        // A missing or non-string app_route, such as a nested map, counts as not a stamps payload.
        if (appRouteValue instanceof String) {
            return Routes.rootMatches("stamps", new SCRATCHRoute((String) appRouteValue));
        }
        return false;
    }
}
