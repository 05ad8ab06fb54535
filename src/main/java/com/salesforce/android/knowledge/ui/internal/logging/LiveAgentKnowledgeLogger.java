/*
 * Gathers knowledge UI telemetry from AnalyticsHook and CommonEventHook and sends it through a
 * LiveAgentLogger session. start builds and binds the logger, and the session arrives
 * asynchronously. Events logged before it exists wait in mEventBuffer and are handed over in one
 * call by startLogging, while later events go straight to the session. Device and battery events
 * are logged in start before either hook gets its listener, so they are queued ahead of any hook
 * event. stop detaches both hooks and unbinds the logger, so a later start builds a fresh logger.
 */
package com.salesforce.android.knowledge.ui.internal.logging;

import android.content.Context;

import com.salesforce.android.service.common.liveagentlogging.LiveAgentLogger;
import com.salesforce.android.service.common.liveagentlogging.LiveAgentLoggingConfiguration;
import com.salesforce.android.service.common.liveagentlogging.LiveAgentLoggingSession;
import com.salesforce.android.service.common.liveagentlogging.event.BaseEvent;
import com.salesforce.android.service.common.liveagentlogging.event.BatteryEvent;
import com.salesforce.android.service.common.liveagentlogging.event.DeviceEvent;
import com.salesforce.android.service.common.liveagentlogging.internal.response.BatchedEventsResponse;
import com.salesforce.android.service.common.utilities.activity.ActivityTracker;
import com.salesforce.android.service.common.utilities.control.Async;
import com.salesforce.android.service.common.utilities.internal.android.UUIDProvider;
import com.salesforce.android.service.common.utilities.internal.device.BatteryLevelTracker;
import com.salesforce.android.service.common.utilities.internal.device.DeviceInfoLoader;
import com.salesforce.android.service.common.utilities.logging.ServiceLogger;
import com.salesforce.android.service.common.utilities.logging.ServiceLogging;

import java.util.ArrayList;
import java.util.List;

public class LiveAgentKnowledgeLogger implements LiveAgentLoggingSession.Listener,
        AnalyticsHook.Listener,
        CommonEventHook.Listener {
    private static final ServiceLogger log = ServiceLogging.getLogger(LiveAgentKnowledgeLogger.class);

    /**
     * Holds events logged while mLoggingSession is null, in arrival order; it is emptied when a
     * session is handed over.
     */
    private final List<BaseEvent> mEventBuffer = new ArrayList<>();

    /**
     * The same correlation id is given to the Translator and the CommonEventHook in create and
     * stamped on the device and battery events, tying all events together.
     */
    private final String mCorrelationId;
    private final AnalyticsHook mAnalyticsHook;
    private final CommonEventHook mCommonEventHook;
    private final DeviceInfoLoader.Builder mDeviceInfoBuilder;
    private final LiveAgentLogger.Builder mLoggerBuilder;
    private LiveAgentLogger mLogger;
    private LiveAgentLoggingSession mLoggingSession;

    LiveAgentKnowledgeLogger(String correlationId,
                             CommonEventHook commonEventHook,
                             AnalyticsHook analyticsHook,
                             DeviceInfoLoader.Builder builder,
                             LiveAgentLogger.Builder loggerBuilder) {
        mCorrelationId = correlationId;
        mAnalyticsHook = analyticsHook;
        mCommonEventHook = commonEventHook;
        mDeviceInfoBuilder = builder;
        mLoggerBuilder = loggerBuilder;
    }

    /**
     * A new random UUID becomes the correlation id on each call, so separate loggers never share
     * one unless given the same hooks.
     */
    public static LiveAgentKnowledgeLogger create(String organizationId,
                                                  String deploymentId,
                                                  String user,
                                                  ActivityTracker activityTracker) {
        KbBasicInfo baseInfo = new KbBasicInfo(organizationId, deploymentId, user, false);
        String correlationId = new UUIDProvider().randomUUID().toString();
        AnalyticsHook analyticsHook = new AnalyticsHook();
        Translator translator = new Translator();
        translator.registerWith(baseInfo, correlationId, analyticsHook);

        CommonEventHook commonEventHook = CommonEventHook.create(activityTracker, correlationId);

        return new LiveAgentKnowledgeLogger(correlationId, commonEventHook, analyticsHook, new DeviceInfoLoader.Builder(), new LiveAgentLogger.Builder());
    }

    public void start(Context c) {
        // A second start while a logger exists does nothing; stop resets mLogger to null so start
        // can run again.
        if (mLogger != null) {
            return;
        }

        DeviceInfoLoader infoLoader = mDeviceInfoBuilder
                .with(c)
                .build();

        LiveAgentLoggingConfiguration config = new LiveAgentLoggingConfiguration.Builder()
                .build();

        mLogger = mLoggerBuilder
                .configuration(config)
                .build();
        // The session is delivered through the result handler; until startLogging runs, log sends
        // every event to the buffer.
        mLogger.bind(c)
                .onResult(new Async.ResultHandler<LiveAgentLoggingSession>() {
                    @Override
                    public void handleResult(Async<?> source, LiveAgentLoggingSession result) {
                        startLogging(result);
                    }
                });

        // Runs before the hooks are attached, so the device event and then the battery event are
        // the first events logged.
        queueInitialEvents(c, infoLoader);

        mAnalyticsHook.setListener(this);
        mAnalyticsHook.start();
        mCommonEventHook.setListener(this);
        mCommonEventHook.start(c);
    }

    public void stop() {
        // Each listener is cleared before its hook stops, so events raised during teardown are
        // dropped instead of being logged.
        mCommonEventHook.setListener(null);
        mCommonEventHook.stop();

        mAnalyticsHook.setListener(null);
        mAnalyticsHook.stop();

        // Clearing the session as well means any later log call buffers again rather than queuing
        // on an unbound session.
        if (mLogger != null) {
            mLogger.unbind();
            mLogger = null;
            mLoggingSession = null;
        }
    }

    // this is called when logging is connected, which means we can flush our queue
    @Override
    public void onConnected() {
        log.info("Logging session connected");
        // since we're finally connected, flush the queue
        mLoggingSession.flush();
    }

    @Override
    public void onEnded() {
        log.info("Logging session ended");
    }

    @Override
    public void onFlush(Async<BatchedEventsResponse> batchedEventsResponseAsync) {

    }

    @Override
    public void onAnalyticsLog(BaseEvent analyticsEvent) {
        // Analytics events and common events both go through log, so both are buffered or queued
        // the same way.
        log(analyticsEvent);
    }

    @Override
    public void onCommonLogEvent(BaseEvent baseEvent) {
        log(baseEvent);
    }

    /**
     * Routes by whether a session has arrived: queue on the session if present, otherwise append
     * to the buffer.
     */
    private void log(BaseEvent baseEvent) {
        if (mLoggingSession != null) {
            mLoggingSession.queue(baseEvent);
        } else {
            mEventBuffer.add(baseEvent);
        }
    }

    /**
     * Registers this object for session callbacks, such as onConnected, then passes on everything
     * buffered so far.
     */
    void startLogging(LiveAgentLoggingSession session) {
        mLoggingSession = session;
        session.addSessionListener(this);
        flushBufferedEvents(session);
    }

    // hands the events buffered before the session was available to the session
    private void flushBufferedEvents(LiveAgentLoggingSession session) {
        // The buffered events are queued in one call in their original order, and the buffer is
        // then emptied so a later startLogging does not queue them again.
        session.queue(mEventBuffer);
        mEventBuffer.clear();
    }

    private void queueInitialEvents(Context c, DeviceInfoLoader infoLoader) {
        // the device event is the first one we need to send
        DeviceEvent deviceEvent = new DeviceEvent("KB",
                mCorrelationId,
                "4.3.7+android",
                infoLoader.getDeviceInfo(),
                infoLoader.getAppName(),
                infoLoader.getAppVersion(),
                infoLoader.getDeviceOsVersion());
        // Goes through log, so it is buffered or queued depending on whether the session has
        // arrived yet.
        log(deviceEvent);

        // The battery level is read once here at start; later changes are not tracked by this
        // class.
        BatteryLevelTracker batteryLevelTracker = new BatteryLevelTracker.Builder()
                .with(c)
                .build();

        // and the second event we need to send
        BatteryEvent batteryEvent = new BatteryEvent("KB", mCorrelationId, batteryLevelTracker.getBatteryLevelPercent());
        log(batteryEvent);
    }
}
