/*
 * Builds a new EnvironmentIGA on every lookup, reusing the two host constants for all
 * environments. Store and production fall through to one branch, so they differ only in name.
 */
package com.pelranex.environment.overture.iga;

import com.pelranex.environment.Environment;
import com.pelranex.environment.EnvironmentProvider;
import com.pelranex.environment.iga.EnvironmentIGA;
import com.pelranex.environment.paysafe.PaysafeEnvironment;
import com.pelranex.service.leanplum.LeanPlumSDKWrapper;

import javax.annotation.Nonnull;

/**
 * IGA environments. Every host is this machine; keys are left empty. Only the store and
 * production environments pay live and report to LeanPlum's production.
 */
public class EnvironmentProviderIGA implements EnvironmentProvider {
    /**
     * Package-private, so other classes in this package can read the hosts.
     */
    static final String WEBSITE_HOST = "127.0.0.1";
    static final String STAMPS_HOST = "localhost";

    @Nonnull
    @Override
    public Environment getEnvironment(@Nonnull String environmentName) {
        // A switch on a String compares with equals, so matching is case-sensitive and "Staging"
        // throws. A null name throws NullPointerException before any case is tried.
        switch (environmentName) {
            case "store":
            case "production":
                return new EnvironmentIGA(environmentName, WEBSITE_HOST, PaysafeEnvironment.LIVE, STAMPS_HOST, "", "", LeanPlumSDKWrapper.Environment.PRODUCTION);
            case "staging":
                // Staging pairs TEST payments with LeanPlum's DEVELOPMENT environment.
                return new EnvironmentIGA(environmentName, WEBSITE_HOST, PaysafeEnvironment.TEST, STAMPS_HOST, "", "", LeanPlumSDKWrapper.Environment.DEVELOPMENT);
            default:
                throw new IllegalArgumentException("Unknown environment " + environmentName);
        }
    }
}
