/*
 * Turns a payload carrying an orderNumber into an order-details route and hands it to the
 * deep-linking controller. A payload counts as an order update, and as OVERTURE-sourced, when
 * orderNumber holds any non-null value. timeslotStart and revisedPrice become route parameters
 * only when they are strings.
 */
package com.pelranex.controller.notifications.handler;

import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.controller.deeplinking.DeepLinkingController;
import com.pelranex.controller.notifications.PushNotificationSource;
import com.pelranex.routes.RouteBuilder;

import java.util.Map;

@FieldsAndParametersAreNonnullByDefault
public class OrderUpdatePushNotificationHandler implements PushNotificationHandler {

    final private static String ORDER_NUMBER_KEY = "orderNumber";
    final private static String TIME_SLOT_START_KEY = "timeslotStart";
    final private static String REVISED_PRICE_KEY = "revisedPrice";

    final private DeepLinkingController deepLinkingController;

    public OrderUpdatePushNotificationHandler(DeepLinkingController deepLinkingController) {
        this.deepLinkingController = deepLinkingController;
    }

    @Override
    public PushNotificationSource getSource(Map<String, Object> payload) {
        return isOvertureOrderUpdatePayload(payload) ? PushNotificationSource.OVERTURE : PushNotificationSource.OTHER;
    }

    @Override
    public boolean tryHandlePushNotificationPayload(Map<String, Object> pushNotificationPayload) {
        if (!isOvertureOrderUpdatePayload(pushNotificationPayload)) {
            return false;
        }

        Object orderNumberRawValue = pushNotificationPayload.get(ORDER_NUMBER_KEY);
        if (orderNumberRawValue instanceof String) {
            SCRATCHRoute route = RouteBuilder.orderDetails();
            // The order number becomes a path segment after the order-details base route.
            route.addPathSegment((String) orderNumberRawValue);

            Object timeslotStart = pushNotificationPayload.get(TIME_SLOT_START_KEY);
            if (timeslotStart instanceof String) {
                // Parameter names reuse the payload keys unchanged.
                route.addParam(TIME_SLOT_START_KEY, (String) timeslotStart);
            }

            Object revisedPrice = pushNotificationPayload.get(REVISED_PRICE_KEY);
            if (revisedPrice instanceof String) {
                route.addParam(REVISED_PRICE_KEY, (String) revisedPrice);
            }

            deepLinkingController.handleRoute(route);
        }

        // The result is true even when orderNumber is not a String and no route is sent. For
        // example, an Integer orderNumber of 123 is claimed but ignored.
        return true;
    }

    private boolean isOvertureOrderUpdatePayload(Map<String, Object> pushNotificationPayload) {
        // Presence is tested with get, so a key mapped to null counts as absent.
        return pushNotificationPayload.get(ORDER_NUMBER_KEY) != null;
    }
}
