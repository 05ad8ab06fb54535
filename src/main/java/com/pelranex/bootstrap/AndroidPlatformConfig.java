/*
 * Android platform settings: push provider "gcm" and privacy settings off, which Bootstrap
 * publishes as the pushProvider and privacySettingsActive properties when this config is supplied.
 */
package com.pelranex.bootstrap;

import edu.umd.cs.findbugs.annotations.ReturnValuesAreNonnullByDefault;

import javax.annotation.Nonnull;

@ReturnValuesAreNonnullByDefault
public class AndroidPlatformConfig implements PlatformConfig {
    @Nonnull
    @Override
    public String pushProvider() {
        return "gcm";
    }

    @Nonnull
    @Override
    public Boolean privacySettingsActive() {
        return false;
    }
}
