package com.pelranex.movetoscratch.util;

import java.util.UUID;

/**
 * Factory that generates UUIDs.
 */
public interface SCRATCHUUIDFactory
{
    /**
     * Generate a UUID.
     * 
     * @return The UUID.
     */
    UUID generateUUID();
}
