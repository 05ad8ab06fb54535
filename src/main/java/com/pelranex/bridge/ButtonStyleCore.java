/*
 * Enumerates four button styles usable as SCRATCH keys.
 */
package com.pelranex.bridge;

import com.dralanor.scratch.core.entity.SCRATCHKeyType;

public enum ButtonStyleCore implements SCRATCHKeyType {
    NORMAL,
    ACCENT,
    NEGATIVE,
    DESTRUCTIVE;

    @Override
    public String getKey() {
        // The key is the constant's name, so renaming a constant changes its key.
        return name();
    }
}
