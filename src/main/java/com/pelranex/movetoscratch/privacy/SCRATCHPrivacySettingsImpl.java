/*
 * Keeps the usage, stability and performance permissions in three behavior subjects. The
 * constructor seeds them from key-value storage or, when configuration turns privacy settings off,
 * with ALLOWED for all three. Each update method stores the status's enum name under its key,
 * pushes the status to its subject and returns an already resolved promise.
 * shouldDisplayPrivacySettings reads the current three statuses once and resolves true when any is
 * still UNDEFINED.
 */
package com.pelranex.movetoscratch.privacy;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import com.dralanor.itch.core.property.ItchPropertyResolver;
import com.dralanor.scratch.core.event.SCRATCHBehaviorSubject;
import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableCombineLatest;
import com.dralanor.scratch.core.event.SCRATCHObservables;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.operation.SCRATCHNoContent;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.bootstrap.PropertyResolverUtils;

import javax.annotation.Nonnull;

@FieldsAndParametersAreNonnullByDefault
public class SCRATCHPrivacySettingsImpl implements SCRATCHPrivacySettings {

    /**
     * Storage keys; each value is an enum constant name such as ALLOWED, written by the update
     * methods and parsed back by readPrivacySettingFromDisk.
     */
    private final static String ALLOW_USAGE_MONITORING_KEY = "allowUsageMonitoring";
    private final static String ALLOW_STABILITY_MONITORING_KEY = "allowStabilityMonitoring";
    private final static String ALLOW_PERFORMANCE_MONITORING_KEY = "allowPerformanceMonitoring";

    /**
     * Every subject receives a status inside the constructor through loadStoredPrivacySettings, so
     * each already has a value when the instance is handed out.
     */
    private final SCRATCHBehaviorSubject<SCRATCHPrivacySettingAuthorizationStatus> allowUsageMonitoring =
        SCRATCHObservables.behaviorSubject();

    private final SCRATCHBehaviorSubject<SCRATCHPrivacySettingAuthorizationStatus> allowStabilityMonitoring =
        SCRATCHObservables.behaviorSubject();

    private final SCRATCHBehaviorSubject<SCRATCHPrivacySettingAuthorizationStatus> allowPerformanceMonitoring =
        SCRATCHObservables.behaviorSubject();

    private final SCRATCHKeyValueStorage keyValueStorage;

    public SCRATCHPrivacySettingsImpl(
        SCRATCHKeyValueStorage keyValueStorage,
        ItchPropertyResolver propertyResolver
    ) {
        this.keyValueStorage = keyValueStorage;
        // keyValueStorage must be assigned first, because loading reads from it during
        // construction.
        loadStoredPrivacySettings(PropertyResolverUtils.arePrivacySettingsActive(propertyResolver));
    }

    @Nonnull
    @Override public SCRATCHPromise<Boolean> shouldDisplayPrivacySettings() {
        // Each addObservable returns a handle that later picks that source's status out of the
        // combined Object[]. first() keeps only the first combined emission, so the answer
        // reflects one moment and does not track later updates.
        SCRATCHObservableCombineLatest.Builder observableCombineLatestBuilder = new SCRATCHObservableCombineLatest.Builder();

        SCRATCHObservableCombineLatest.TypedValue<SCRATCHPrivacySettingAuthorizationStatus> usageValue =
            observableCombineLatestBuilder.addObservable(allowUsageMonitoring);
        SCRATCHObservableCombineLatest.TypedValue<SCRATCHPrivacySettingAuthorizationStatus> stabilityValue =
            observableCombineLatestBuilder.addObservable(allowStabilityMonitoring);
        SCRATCHObservableCombineLatest.TypedValue<SCRATCHPrivacySettingAuthorizationStatus> performanceValue =
            observableCombineLatestBuilder.addObservable(allowPerformanceMonitoring);

        // Example: ALLOWED, UNDEFINED, DENIED resolves true; ALLOWED, DENIED, DENIED resolves
        // false. With privacy settings inactive all three start as ALLOWED, so the result is false
        // until an update stores UNDEFINED.
        return SCRATCHPromise
            .fromSingle(observableCombineLatestBuilder.build().first())
            .onSuccessReturn(isAnyPrivacySettingUndefined(usageValue, stabilityValue, performanceValue));
    }

    private SCRATCHFunction<Object[], SCRATCHPromise<Boolean>> isAnyPrivacySettingUndefined(
        SCRATCHObservableCombineLatest.TypedValue<SCRATCHPrivacySettingAuthorizationStatus> usageValue,
        SCRATCHObservableCombineLatest.TypedValue<SCRATCHPrivacySettingAuthorizationStatus> stabilityValue,
        SCRATCHObservableCombineLatest.TypedValue<SCRATCHPrivacySettingAuthorizationStatus> performanceValue)
    {
        return new SCRATCHFunction<Object[], SCRATCHPromise<Boolean>>() {
            @Override
            public SCRATCHPromise<Boolean> apply(Object[] values) {
                // anyMatch stops at the first UNDEFINED found, reading usage, then stability, then
                // performance.
                return SCRATCHPromise.resolved(Stream.of(
                    usageValue.getFromArray(values),
                    stabilityValue.getFromArray(values),
                    performanceValue.getFromArray(values)
                ).anyMatch(undefined()));
            }
        };
    }

    private Predicate<SCRATCHPrivacySettingAuthorizationStatus> undefined() {
        return new Predicate<SCRATCHPrivacySettingAuthorizationStatus>() {
            @Override
            public boolean test(SCRATCHPrivacySettingAuthorizationStatus value) {
                // Enum constants are singletons, so identity comparison is exact; a null status
                // does not match.
                return value == SCRATCHPrivacySettingAuthorizationStatus.UNDEFINED;
            }
        };
    }

    @Nonnull
    @Override
    public SCRATCHObservable<SCRATCHPrivacySettingAuthorizationStatus> allowUsageMonitoring() {
        return allowUsageMonitoring;
    }

    @Nonnull
    @Override
    public SCRATCHPromise<SCRATCHNoContent> updateAllowUsageMonitoring(
        SCRATCHPrivacySettingAuthorizationStatus allowUsageAuthorizationStatus) {

        // Storage is written before subscribers are notified, so code reacting to the event
        // already finds the new name stored. Values are stored even when privacy settings are
        // inactive, but loadStoredPrivacySettings ignores them on the next construction.
        this.keyValueStorage.putString(ALLOW_USAGE_MONITORING_KEY, allowUsageAuthorizationStatus.name());
        this.allowUsageMonitoring.notifyEvent(allowUsageAuthorizationStatus);
        // The promise is resolved right after both steps; it carries no result of the storage
        // write.
        return SCRATCHPromise.resolved(SCRATCHNoContent.sharedInstance());
    }

    @Nonnull
    @Override
    public SCRATCHObservable<SCRATCHPrivacySettingAuthorizationStatus> allowPerformanceMonitoring() {
        return allowPerformanceMonitoring;
    }

    @Nonnull
    @Override
    public SCRATCHPromise<SCRATCHNoContent> updateAllowPerformanceMonitoring(
        SCRATCHPrivacySettingAuthorizationStatus allowPerformanceAuthorizationStatus) {

        // Same order as updateAllowUsageMonitoring: persist the name, then notify performance
        // subscribers.
        this.keyValueStorage.putString(ALLOW_PERFORMANCE_MONITORING_KEY, allowPerformanceAuthorizationStatus.name());
        this.allowPerformanceMonitoring.notifyEvent(allowPerformanceAuthorizationStatus);
        return SCRATCHPromise.resolved(SCRATCHNoContent.sharedInstance());
    }

    @Nonnull
    @Override
    public SCRATCHObservable<SCRATCHPrivacySettingAuthorizationStatus> allowStabilityMonitoring() {
        return allowStabilityMonitoring;
    }

    @Nonnull
    @Override
    public SCRATCHPromise<SCRATCHNoContent> updateAllowStabilityMonitoring(
        SCRATCHPrivacySettingAuthorizationStatus allowStabilityAuthorizationStatus) {

        this.keyValueStorage.putString(ALLOW_STABILITY_MONITORING_KEY, allowStabilityAuthorizationStatus.name());
        this.allowStabilityMonitoring.notifyEvent(allowStabilityAuthorizationStatus);
        return SCRATCHPromise.resolved(SCRATCHNoContent.sharedInstance());
    }

    private void loadStoredPrivacySettings(boolean arePrivacySettingsActive) {
        // The flag comes from PropertyResolverUtils.arePrivacySettingsActive at construction. When
        // it is false, storage is not read at all and every subject starts as ALLOWED.
        if (arePrivacySettingsActive) {
            this.allowUsageMonitoring.notifyEvent(
                readPrivacySettingFromDisk(ALLOW_USAGE_MONITORING_KEY));
            this.allowStabilityMonitoring.notifyEvent(
                readPrivacySettingFromDisk(ALLOW_STABILITY_MONITORING_KEY));
            this.allowPerformanceMonitoring.notifyEvent(
                readPrivacySettingFromDisk(ALLOW_PERFORMANCE_MONITORING_KEY));
        } else {
            this.allowUsageMonitoring.notifyEvent(SCRATCHPrivacySettingAuthorizationStatus.ALLOWED);
            this.allowStabilityMonitoring.notifyEvent(SCRATCHPrivacySettingAuthorizationStatus.ALLOWED);
            this.allowPerformanceMonitoring.notifyEvent(SCRATCHPrivacySettingAuthorizationStatus.ALLOWED);
        }
    }

    private SCRATCHPrivacySettingAuthorizationStatus readPrivacySettingFromDisk(String storageKey) {
        try {
            // A missing key yields the default "UNDEFINED", which parses to UNDEFINED, so a first
            // launch with active settings reports every status as UNDEFINED.
            String storedValue = this.keyValueStorage.getString(
                storageKey,
                SCRATCHPrivacySettingAuthorizationStatus.UNDEFINED.name());

            return SCRATCHPrivacySettingAuthorizationStatus.valueOf(storedValue);
        }
        catch(IllegalArgumentException e) {
            // valueOf is exact and case-sensitive, so a stored "allowed" or any unknown text falls
            // back to UNDEFINED instead of failing.
            return SCRATCHPrivacySettingAuthorizationStatus.UNDEFINED;
        }
    }
}
