/*
 * Tracking contract whose methods differ only in payload: a Screen, a bare event name, an event
 * with a parameter map, or a content type and id, optionally with an item.
 */
package com.pelranex.bridge;

import com.pelranex.service.analytics.Screen;

import java.util.Map;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface AnalyticsServiceBackBridge {
    void trackScreen(Screen screen);

    void trackBasic(String event);

    void trackCustom(String event, Map<String, Object> params);

    void trackContent(String contentType, String id);

    void trackContentWithItem(String contentType, String id, String item);
}
