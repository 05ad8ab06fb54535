/*
 * Extends Environment with the stamps link host and the LeanPlum app id, key and environment, all
 * required and fixed at construction. The base values go through super, so the inherited getters
 * work unchanged. Code holding a plain Environment must cast to EnvironmentIGA to read the extra
 * values.
 */
package com.pelranex.environment.iga;

import com.pelranex.environment.Environment;
import com.pelranex.environment.paysafe.PaysafeEnvironment;
import com.pelranex.service.leanplum.LeanPlumSDKWrapper;

import javax.annotation.Nonnull;

/**
 * The IGA banner's environment: adds the stamps host and the LeanPlum settings.
 */
public class EnvironmentIGA extends Environment {
    @Nonnull
    private final String stampsHost;
    @Nonnull
    private final String leanPlumAppId;
    @Nonnull
    private final String leanPlumKey;
    /**
     * Selects the LeanPlum environment. The provider pairs PRODUCTION with live payments and
     * DEVELOPMENT with test ones.
     */
    @Nonnull
    private final LeanPlumSDKWrapper.Environment leanPlumEnvironment;

    /**
     * The three base values come first, then stamps host, app id, key and LeanPlum environment.
     * App id and key are both Strings, so swapping them still compiles.
     */
    public EnvironmentIGA(@Nonnull String name,
                          @Nonnull String websiteBaseUrl,
                          @Nonnull PaysafeEnvironment paySafeEnvironment,
                          @Nonnull String stampsHost,
                          @Nonnull String leanPlumAppId,
                          @Nonnull String leanPlumKey,
                          @Nonnull LeanPlumSDKWrapper.Environment leanPlumEnvironment) {
        super(name, websiteBaseUrl, paySafeEnvironment);
        this.stampsHost = stampsHost;
        this.leanPlumAppId = leanPlumAppId;
        this.leanPlumKey = leanPlumKey;
        this.leanPlumEnvironment = leanPlumEnvironment;
    }

    /**
     * The host of stamps links, compared with the host of a deep link URL.
     */
    @Nonnull
    public String getStampsHost() {
        return stampsHost;
    }

    @Nonnull
    public String getLeanPlumAppId() {
        return leanPlumAppId;
    }

    @Nonnull
    public String getLeanPlumKey() {
        return leanPlumKey;
    }

    @Nonnull
    public LeanPlumSDKWrapper.Environment getLeanPlumEnvironment() {
        return leanPlumEnvironment;
    }
}
