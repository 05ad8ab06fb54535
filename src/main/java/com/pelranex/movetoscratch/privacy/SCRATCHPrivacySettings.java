/*
 * Exposes the usage, performance and stability monitoring permissions, each as an observable of
 * its authorization status paired with an update method that returns a content-less promise, plus
 * a one-shot check of whether the settings should be shown.
 */
package com.pelranex.movetoscratch.privacy;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.operation.SCRATCHNoContent;

import javax.annotation.Nonnull;

/**
 * Defines the contract for retrieving the user-chosen general or specific privacy options.
 */
public interface SCRATCHPrivacySettings {
    /**
     * Returns a promise, not an observable, so each call yields one answer and later status
     * changes need a new call.
     */
    @Nonnull
    SCRATCHPromise<Boolean> shouldDisplayPrivacySettings();

    @Nonnull
    SCRATCHObservable<SCRATCHPrivacySettingAuthorizationStatus> allowUsageMonitoring();

    @Nonnull
    SCRATCHPromise<SCRATCHNoContent> updateAllowUsageMonitoring(SCRATCHPrivacySettingAuthorizationStatus allowUsageAuthorizationStatus);

    @Nonnull
    SCRATCHObservable<SCRATCHPrivacySettingAuthorizationStatus> allowPerformanceMonitoring();

    @Nonnull
    SCRATCHPromise<SCRATCHNoContent> updateAllowPerformanceMonitoring(SCRATCHPrivacySettingAuthorizationStatus allowPerformanceAuthorizationStatus);

    @Nonnull
    SCRATCHObservable<SCRATCHPrivacySettingAuthorizationStatus> allowStabilityMonitoring();

    @Nonnull
    SCRATCHPromise<SCRATCHNoContent> updateAllowStabilityMonitoring(SCRATCHPrivacySettingAuthorizationStatus allowStabilityAuthorizationStatus);
}
