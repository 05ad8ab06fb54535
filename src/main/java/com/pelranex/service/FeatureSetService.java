/*
 * Answers whether a configurable feature is available as an observable Boolean per feature, so
 * callers can follow changes; parameters and return values are non-null.
 */
package com.pelranex.service;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.pelranex.annotations.ReturnValueAreNonnullByDefault;
import com.pelranex.controller.ConfigurableFeature;

import javax.annotation.ParametersAreNonnullByDefault;

@ReturnValueAreNonnullByDefault
@ParametersAreNonnullByDefault
public interface FeatureSetService {

    SCRATCHObservable<Boolean> getFeatureAvailabilityObservable(ConfigurableFeature featureId);
}
