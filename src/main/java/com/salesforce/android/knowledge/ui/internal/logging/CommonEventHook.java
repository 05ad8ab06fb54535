/*
 * Turns background, connectivity and orientation changes into BaseEvent objects tagged "KB" and
 * with the correlation id, and passes them to one Listener. The background tracker is supplied at
 * construction. The orientation and connectivity trackers are built from a Context in start and
 * torn down and nulled in stop. Events are dropped while no listener is set, so setListener
 * decides whether tracker callbacks produce output.
 */
package com.salesforce.android.knowledge.ui.internal.logging;

import android.content.Context;

import com.salesforce.android.service.common.liveagentlogging.event.BackgroundedEvent;
import com.salesforce.android.service.common.liveagentlogging.event.BaseEvent;
import com.salesforce.android.service.common.liveagentlogging.event.ConnectivityEvent;
import com.salesforce.android.service.common.liveagentlogging.event.OrientationEvent;
import com.salesforce.android.service.common.utilities.activity.ActivityTracker;
import com.salesforce.android.service.common.utilities.internal.android.BackgroundTracker;
import com.salesforce.android.service.common.utilities.internal.connectivity.ConnectionInfo;
import com.salesforce.android.service.common.utilities.internal.connectivity.ConnectivityState;
import com.salesforce.android.service.common.utilities.internal.connectivity.ConnectivityTracker;
import com.salesforce.android.service.common.utilities.internal.device.OrientationTracker;
import com.salesforce.android.service.common.utilities.spatial.Orientation;

public class CommonEventHook implements BackgroundTracker.Listener, ConnectivityTracker.Listener,
        OrientationTracker.Listener {
    private final BackgroundTracker mBackgroundTracker;
    /**
     * Null before start and after stop; both trackers are created in start.
     */
    private ConnectivityTracker mConnectivityTracker;
    private OrientationTracker mOrientationTracker;
    private final String mCorrelationId;
    private Listener mListener;

    CommonEventHook(BackgroundTracker backgroundTracker, String correlationId) {
        mBackgroundTracker = backgroundTracker;
        mCorrelationId = correlationId;
    }

    /**
     * Builds the background tracker from the activity tracker, so a caller only supplies the
     * ActivityTracker and correlation id.
     */
    static CommonEventHook create(ActivityTracker activityTracker, String correlationId) {
        BackgroundTracker backgroundTracker = BackgroundTracker.create(activityTracker);
        return new CommonEventHook(backgroundTracker, correlationId);
    }

    void start(Context c) {
        mOrientationTracker = new OrientationTracker.Builder()
                .with(c)
                .listener(this)
                .build();
        mConnectivityTracker = new ConnectivityTracker.Builder().build(c, this);

        // The listener is added before start so a change reported when tracking begins is not
        // missed.
        mBackgroundTracker.addListener(this);
        mBackgroundTracker.start();
    }

    /**
     * The null checks let stop run safely before any start or a second time; the background
     * tracker is stopped unconditionally.
     */
    void stop() {
        mBackgroundTracker.stop();

        if (mOrientationTracker != null) {
            mOrientationTracker.teardown();
            mOrientationTracker = null;
        }

        if (mConnectivityTracker != null) {
            mConnectivityTracker.teardown();
            mConnectivityTracker = null;
        }
    }

    void setListener(Listener listener) {
        mListener = listener;
    }

    /**
     * Shared by all three callbacks; with no listener the event is built and then discarded.
     */
    private void emit(BaseEvent event) {
        if (mListener != null) {
            mListener.onCommonLogEvent(event);
        }
    }

    @Override
    public void onBackgroundChange(boolean isBackgrounded) {
        emit(new BackgroundedEvent("KB", mCorrelationId, isBackgrounded));
    }

    @Override
    public void onConnectivityChanged(ConnectionInfo newInfo, ConnectivityState status, ConnectivityState previousStatus) {
        // Only the new connection is reported, as its technology enum name and radio name; the new
        // and previous ConnectivityState values are not used.
        emit(new ConnectivityEvent("KB", mCorrelationId, newInfo.getTechnology().name(), newInfo.getRadioType().getRadioName()));
    }

    @Override
    public void onOrientationChange(Orientation orientation) {
        emit(new OrientationEvent("KB", mCorrelationId, orientation));
    }

    interface Listener {
        void onCommonLogEvent(BaseEvent baseEvent);
    }
}
