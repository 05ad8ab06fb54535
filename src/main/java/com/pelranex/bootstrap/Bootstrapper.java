/*
 * Inputs Bootstrap.init reads: banner name, environment name, platform settings and the platform
 * service factory.
 */
package com.pelranex.bootstrap;

import javax.annotation.Nonnull;

public interface Bootstrapper {
    @Nonnull
    String banner();

    @Nonnull
    String environmentName();

    @Nonnull
    PlatformConfig platformConfig();

    @Nonnull
    ServiceProvider serviceProvider();
}
