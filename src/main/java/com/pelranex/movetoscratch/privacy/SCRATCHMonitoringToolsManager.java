package com.pelranex.movetoscratch.privacy;

import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Manages/Registers monitoring tools so they can start/stop collection of data as privacy settings
 * change.
 */
@ParametersAreNonnullByDefault
public interface SCRATCHMonitoringToolsManager {

    /**
     * @param usageMonitoringTools list of monitoring tools that monitor usage of the app and start/stop
     *                     collection in response to the user's privacy settings
     */
    void registerUsageMonitoringTools(List<SCRATCHMonitoringTool> usageMonitoringTools);


    /**
     * @param stabilityMonitoringTools list of monitoring tools that monitor stability of the app and start/stop
     *                         collection in response to the user's privacy settings
     */
    void registerStabilityMonitoringTools(List<SCRATCHMonitoringTool> stabilityMonitoringTools);

    /**
     * @param performanceMonitoringTools list of monitoring tools that monitor performance of the app and start/stop
     *                           collection in response to the user's privacy settings
     */
    void registerPerformanceMonitoringTools(List<SCRATCHMonitoringTool> performanceMonitoringTools);
}
