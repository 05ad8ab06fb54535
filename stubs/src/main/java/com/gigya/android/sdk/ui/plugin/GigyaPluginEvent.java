// Stand-in for the Gigya Android SDK's screen-set event (com.gigya.android.sdk.ui.plugin), which no
// registry here serves: the event's fields as a map.
package com.gigya.android.sdk.ui.plugin;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class GigyaPluginEvent {
    private final Map<String, Object> eventMap;

    public GigyaPluginEvent(Map<String, Object> eventMap) {
        this.eventMap = Collections.unmodifiableMap(new LinkedHashMap<>(eventMap));
    }

    public Map<String, Object> getEventMap() {
        return eventMap;
    }
}
