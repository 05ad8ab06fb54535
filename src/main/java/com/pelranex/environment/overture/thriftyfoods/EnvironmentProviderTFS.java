/*
 * Maps the same three names as the other provider, but returns plain Environment objects with no
 * stamps or LeanPlum settings. A new object is built per call.
 */
package com.pelranex.environment.overture.thriftyfoods;

import com.pelranex.environment.Environment;
import com.pelranex.environment.EnvironmentProvider;
import com.pelranex.environment.paysafe.PaysafeEnvironment;

import javax.annotation.Nonnull;

/**
 * Thrifty Foods environments. Every host is this machine; only the store and production
 * environments pay live.
 */
public class EnvironmentProviderTFS implements EnvironmentProvider {
    static final String WEBSITE_HOST = "127.0.0.1";

    @Nonnull
    @Override
    public Environment getEnvironment(@Nonnull String environmentName) {
        // Matching is case-sensitive. Unknown names, including names with different
        // capitalisation, throw, and a null name throws NullPointerException.
        switch (environmentName) {
            case "store":
            case "production":
                // Store and production share this branch and differ only in their name.
                return new Environment(environmentName, WEBSITE_HOST, PaysafeEnvironment.LIVE);
            case "staging":
                return new Environment(environmentName, WEBSITE_HOST, PaysafeEnvironment.TEST);
            default:
                throw new IllegalArgumentException("Unknown environment " + environmentName);
        }
    }
}
