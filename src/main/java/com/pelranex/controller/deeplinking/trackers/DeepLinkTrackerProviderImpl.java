/*
 * Supplies a single Branch tracker. The tracker is built fresh on each call from the analytics
 * bridge and key-value storage passed to the constructor.
 */
package com.pelranex.controller.deeplinking.trackers;

import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.bridge.AnalyticsServiceBackBridge;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

@FieldsAndParametersAreNonnullByDefault
public class DeepLinkTrackerProviderImpl implements DeepLinkTrackerProvider  {
    private final AnalyticsServiceBackBridge analyticsServiceBackBridge;
    private final SCRATCHKeyValueStorage keyValueStorage;

    public DeepLinkTrackerProviderImpl(AnalyticsServiceBackBridge analyticsServiceBackBridge,
                                       SCRATCHKeyValueStorage keyValueStorage) {
        this.analyticsServiceBackBridge = analyticsServiceBackBridge;
        this.keyValueStorage = keyValueStorage;
    }

    @Nonnull
    @Override
    public List<DeepLinkTracker> buildDeepLinkTrackers() {
        // Each new tracker shares the same storage object, so the first-session flag written by
        // one tracker is read by the next. The returned singleton list cannot be modified.
        return Collections.singletonList(new BranchIODeepLinkTracker(analyticsServiceBackBridge,
                keyValueStorage));
    }
}
