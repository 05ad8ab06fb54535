/*
 * Platform settings Bootstrap publishes as resolver properties; neither result may be null.
 */
package com.pelranex.bootstrap;

import javax.annotation.Nonnull;

public interface PlatformConfig {
    @Nonnull
    String pushProvider();

    @Nonnull
    Boolean privacySettingsActive();
}
