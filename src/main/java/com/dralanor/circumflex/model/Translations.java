/*
 * Read-only view of a two-level string map, from outer keys to inner key-value maps.
 */
package com.dralanor.circumflex.model;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface Translations {
    @Nonnull
    Map<String, Map<String,String>> map();
}
