/*
 * Declares the non-null strings used for navigation: an API key, an account uid with its signature
 * and signature timestamp, and two URLs.
 */
package com.pelranex.bridge;

import javax.annotation.Nonnull;

public interface SSONavigationDataCore {
    @Nonnull
    String getApiKey();

    @Nonnull
    String getAccountUid();

    @Nonnull
    String getAccountUidSignature();

    @Nonnull
    String getAccountUidSignatureTimestamp();

    @Nonnull
    String getCldUrl();

    @Nonnull
    String getRedirectUrl();
}
