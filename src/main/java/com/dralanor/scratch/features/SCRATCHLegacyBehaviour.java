/*
 * Names legacy behaviours that can be switched on one by one.
 */
package com.dralanor.scratch.features;

public enum SCRATCHLegacyBehaviour {
    LEGACY_IOS_QUEUE_SWALLOW_EXCEPTIONS,
}
