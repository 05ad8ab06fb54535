package com.pelranex.movetoscratch.privacy;

/**
 * Contract each monitoring tool must support.
 */
public interface SCRATCHMonitoringTool {
    /**
     * Called each time the related privacy setting turns to allowed.
     */
    void startMonitoring();

    /**
     * Called each time the related privacy setting turns to not allowed.
     */
    void stopMonitoring();
}
