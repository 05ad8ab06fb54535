/*
 * Bridges ServiceAnalytics events to a single Listener: start and stop add or remove this hook as
 * a ServiceAnalytics listener, and register fills a map from event name to Translation. An event
 * reaches the listener only when a listener is set, a translator exists for its name, and that
 * translator returns a non-null BaseEvent.
 */
package com.salesforce.android.knowledge.ui.internal.logging;

import com.salesforce.android.service.common.analytics.ServiceAnalytics;
import com.salesforce.android.service.common.analytics.ServiceAnalyticsListener;
import com.salesforce.android.service.common.liveagentlogging.event.BaseEvent;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsHook implements ServiceAnalyticsListener {
    Listener mListener;
    private final Map<String, Translation> mTranslatorMap = new HashMap<>();

    AnalyticsHook() {
    }

    void start() {
        ServiceAnalytics.addListener(this);
    }

    void stop() {
        ServiceAnalytics.removeListener(this);
    }

    void register(String eventName, Translation translator) {
        // Registering the same event name again replaces the earlier translator.
        mTranslatorMap.put(eventName, translator);
    }

    void setListener(Listener listener) {
        mListener = listener;
    }

    @Override
    public void onServiceAnalyticsEvent(String name, Map<String, Object> attributes) {
        // If we have no listener then anything we generate won't go anywhere , so bail out now
        if (mListener == null) {
            return;
        }

        Translation translator = mTranslatorMap.get(name);
        if (translator != null) {
            BaseEvent event = translator.translate(name, attributes);

            if (event != null) {
                mListener.onAnalyticsLog(event);
            }
        }
    }

    interface Listener {
        void onAnalyticsLog(BaseEvent event);
    }

    interface Translation {
        BaseEvent translate(String name, Map<String, Object> attributes);
    }
}
