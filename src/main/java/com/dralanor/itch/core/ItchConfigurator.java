/*
 * Receives the scope to register into. ItchScope calls apply after initialize.
 */
package com.dralanor.itch.core;

public interface ItchConfigurator {
    void apply(ItchScope scope);
}
