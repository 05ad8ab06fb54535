/*
 * Names a translatable string by the key used to look it up.
 */
package com.dralanor.circumflex;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface LocalizedStringKey {
    @Nonnull String key();
}
