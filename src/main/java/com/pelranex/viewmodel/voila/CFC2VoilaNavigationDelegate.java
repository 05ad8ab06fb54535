/*
 * Callback through which a view model passes SSONavigationDataCore to its host for Voila SSO
 * navigation.
 */
package com.pelranex.viewmodel.voila;

import com.pelranex.bridge.SSONavigationDataCore;

import javax.annotation.Nonnull;

public interface CFC2VoilaNavigationDelegate {
    void navigateToVoilaSSO(@Nonnull SSONavigationDataCore navigationData);
}
