/*
 * Enum with exactly two constants, TEST and LIVE, naming which environment applies.
 */
package com.pelranex.environment.paysafe;

public enum PaysafeEnvironment {
    TEST,
    LIVE
}
