/*
 * Reads the privacySettingsActive property as a boolean, defaulting to false.
 */
package com.pelranex.bootstrap;

import com.dralanor.itch.core.property.ItchPropertyResolver;

public class PropertyResolverUtils {
    public static boolean arePrivacySettingsActive(ItchPropertyResolver itchPropertyResolver) {
        Object privacySettingsActiveValue = itchPropertyResolver.get("privacySettingsActive");
        // Anything but a Boolean, such as a missing value, null or the string "true", gives false.
        if (privacySettingsActiveValue instanceof Boolean) {
            return (boolean) privacySettingsActiveValue;
        }
        return false;
    }

}
