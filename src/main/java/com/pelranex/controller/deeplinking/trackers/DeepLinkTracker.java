/*
 * Contract for consuming one deep-link payload, given as a string-keyed map.
 */
package com.pelranex.controller.deeplinking.trackers;

import java.util.Map;

public interface DeepLinkTracker {
    void trackPayload(Map<String, Object> payload);
}
