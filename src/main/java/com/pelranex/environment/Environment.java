/*
 * Immutable holder for an environment's name, website host and payment environment. All three are
 * required and set once in the constructor. The providers build a new one per lookup, and
 * EnvironmentIGA extends it with more settings.
 */
package com.pelranex.environment;

import com.pelranex.environment.paysafe.PaysafeEnvironment;

import javax.annotation.Nonnull;

/**
 * One environment of the app (store, production or staging): the website host that deep links
 * are matched against and the payment environment. Every host is this machine.
 */
public class Environment {
    /**
     * The name the provider was asked for, such as "staging".
     */
    @Nonnull
    private final String name;
    @Nonnull
    private final String websiteBaseUrl;
    /**
     * Chooses the payment environment. The providers shown pass either LIVE or TEST.
     */
    @Nonnull
    private final PaysafeEnvironment paySafeEnvironment;

    public Environment(@Nonnull String name, @Nonnull String websiteBaseUrl, @Nonnull PaysafeEnvironment paySafeEnvironment) {
        this.name = name;
        this.websiteBaseUrl = websiteBaseUrl;
        this.paySafeEnvironment = paySafeEnvironment;
    }

    @Nonnull
    public String getName() {
        return name;
    }

    /**
     * The website's host, compared with the host of a deep link URL.
     */
    @Nonnull
    public String getWebsiteBaseUrl() {
        return websiteBaseUrl;
    }

    @Nonnull
    public PaysafeEnvironment getPaySafeEnvironment() {
        return paySafeEnvironment;
    }
}
