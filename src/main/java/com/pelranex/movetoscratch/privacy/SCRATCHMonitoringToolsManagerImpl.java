/*
 * Ties lists of monitoring tools to the three privacy settings from SCRATCHPrivacySettings. Each
 * register method may succeed once per instance, and it subscribes to the matching status stream.
 * Each status is reduced to allowed or not, repeats are dropped, and every tool in the list is
 * then started or stopped. All subscriptions are kept by a subscription manager owned by this
 * instance.
 */
package com.pelranex.movetoscratch.privacy;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Consumer;
import com.dralanor.scratch.core.event.SCRATCHConsumer2;
import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

@FieldsAndParametersAreNonnullByDefault
public class SCRATCHMonitoringToolsManagerImpl implements SCRATCHMonitoringToolsManager {
    private final SCRATCHPrivacySettings privacySettings;

    /**
     * Owns every subscription created by subscribeToPrivacySetting, one per successful register
     * call.
     */
    private final SCRATCHSubscriptionManager objectLifecycleBoundSubscriptionManager = new SCRATCHSubscriptionManager();

    /**
     * One flag per register method. getAndSet makes the check and the marking a single atomic
     * step, so even concurrent calls let exactly one registration through.
     */
    private final AtomicBoolean usageMonitoringToolsRegistered = new AtomicBoolean();
    private final AtomicBoolean stabilityMonitoringToolsRegistered = new AtomicBoolean();
    private final AtomicBoolean performanceMonitoringToolsRegistered = new AtomicBoolean();

    public SCRATCHMonitoringToolsManagerImpl(SCRATCHPrivacySettings privacySettings) {
        this.privacySettings = privacySettings;
    }

    @Override
    public void registerUsageMonitoringTools(List<SCRATCHMonitoringTool> usageMonitoringTools) {
        // The flag is set before subscribing, so a second call throws IllegalStateException even
        // if the first one failed partway.
        if (usageMonitoringToolsRegistered.getAndSet(true)) {
            throw new IllegalStateException("registerUsageMonitoringTools shall only be called once in the bootstrap phase");
        }
        subscribeToPrivacySetting(privacySettings.allowUsageMonitoring(), usageMonitoringTools);
    }

    @Override
    public void registerStabilityMonitoringTools(List<SCRATCHMonitoringTool> stabilityMonitoringTools) {
        if (stabilityMonitoringToolsRegistered.getAndSet(true)) {
            throw new IllegalStateException("registerStabilityMonitoringTools shall only be called once in the bootstrap phase");
        }
        subscribeToPrivacySetting(privacySettings.allowStabilityMonitoring(), stabilityMonitoringTools);
    }

    @Override
    public void registerPerformanceMonitoringTools(List<SCRATCHMonitoringTool> performanceMonitoringTools) {
        if (performanceMonitoringToolsRegistered.getAndSet(true)) {
            throw new IllegalStateException("registerPerformanceMonitoringTools shall only be called once in the bootstrap phase");
        }
        subscribeToPrivacySetting(privacySettings.allowPerformanceMonitoring(), performanceMonitoringTools);
    }

    private void subscribeToPrivacySetting(
        SCRATCHObservable<SCRATCHPrivacySettingAuthorizationStatus> privacySettingAuthorizationStatusObservable,
        List<SCRATCHMonitoringTool> monitoringTools) {

        // Example: the statuses UNDEFINED, DENIED, ALLOWED, DENIED map to false, false, true,
        // false; distinctUntilChanged collapses the first two, so the tools get stop, start, stop.
        privacySettingAuthorizationStatusObservable
            .map(new SCRATCHFunction<SCRATCHPrivacySettingAuthorizationStatus, Boolean>() {
                @Override
                public Boolean apply(SCRATCHPrivacySettingAuthorizationStatus status) {
                    // Both UNDEFINED and DENIED count as not allowed, so tools run only for
                    // ALLOWED.
                    return status == SCRATCHPrivacySettingAuthorizationStatus.ALLOWED;
                }
            })
            .distinctUntilChanged()
            .subscribe(
                objectLifecycleBoundSubscriptionManager,
                this,
                new PrivacySettingAuthorizationStatusConsumer(monitoringTools)
            );
    }

    /**
     * Static, so it keeps no implicit reference to the enclosing manager; the subscription
     * supplies the manager as the second argument of accept instead.
     */
    @FieldsAndParametersAreNonnullByDefault
    private static class PrivacySettingAuthorizationStatusConsumer
        implements SCRATCHConsumer2<Boolean, SCRATCHMonitoringToolsManagerImpl> {

        private final List<SCRATCHMonitoringTool> monitoringTools;

        PrivacySettingAuthorizationStatusConsumer(List<SCRATCHMonitoringTool> monitoringTools) {
            this.monitoringTools = monitoringTools;
        }

        @Override
        public void accept(Boolean authorized, SCRATCHMonitoringToolsManagerImpl monitoringToolsManager) {
            Stream.of(this.monitoringTools).forEach(new Consumer<SCRATCHMonitoringTool>() {
                @Override
                public void accept(SCRATCHMonitoringTool monitoringTool) {
                    // Tools are visited in list order and each gets the same call; an empty list
                    // makes the event a no-op.
                    if (authorized) {
                        monitoringTool.startMonitoring();
                    } else {
                        monitoringTool.stopMonitoring();
                    }
                }
            });
        }
    }
}
