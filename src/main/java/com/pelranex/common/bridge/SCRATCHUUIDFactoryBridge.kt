/*
 * Produces a random UUID as a string on each call.
 */
package com.pelranex.common.bridge

public interface SCRATCHUUIDFactoryBridge {
    public fun randomUUID(): String
}
