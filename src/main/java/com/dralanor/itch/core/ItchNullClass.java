package com.dralanor.itch.core;

/**
 * A null implementation used as default parameter when no other sensible default can be used.
 * Note: we can't use null since it's not possible to have annotations parameter with null.
 */
public final class ItchNullClass {
    /**
     * A private constructor keeps this class from being instantiated; only its Class object is
     * used.
     */
    private ItchNullClass() {
        // Hidden utility constructor
    }
}
