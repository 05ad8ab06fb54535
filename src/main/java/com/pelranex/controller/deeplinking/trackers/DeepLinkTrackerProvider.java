/*
 * Supplies a list of deep-link trackers. The annotation states that implementations return a
 * non-null list.
 */
package com.pelranex.controller.deeplinking.trackers;

import java.util.List;

import javax.annotation.Nonnull;

public interface DeepLinkTrackerProvider {
    @Nonnull
    List<DeepLinkTracker> buildDeepLinkTrackers();
}
