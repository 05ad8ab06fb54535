/*
 * Implementations build an Environment for a name. The ones shown throw IllegalArgumentException
 * for names they do not know.
 */
package com.pelranex.environment;

import javax.annotation.Nonnull;

/**
 * Gives the banner's environment for an environment name ("store", "production" or "staging").
 */
public interface EnvironmentProvider {
    @Nonnull
    Environment getEnvironment(@Nonnull String environmentName);
}
