/*
 * Declares two ways to obtain SSO navigation data asynchronously as a promise, one taking an IP
 * address and one without.
 */
package com.pelranex.bridge.usecase;

import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.pelranex.bridge.SSONavigationDataCore;

import javax.annotation.Nonnull;

public interface NavigateToSSOUseCaseCommonToCore {
    @Nonnull
    SCRATCHPromise<SSONavigationDataCore> getSSONavigationData();
    @Nonnull
    SCRATCHPromise<SSONavigationDataCore> getSSONavigationData(String ipAddress);
}
