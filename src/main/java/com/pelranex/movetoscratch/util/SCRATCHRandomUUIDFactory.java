/*
 * Produces a new random (version 4) UUID on every generateUUID call.
 */
package com.pelranex.movetoscratch.util;

import java.util.UUID;

public class SCRATCHRandomUUIDFactory implements SCRATCHUUIDFactory
{
    @Override
    public UUID generateUUID()
    {
        return UUID.randomUUID();
    }
}
