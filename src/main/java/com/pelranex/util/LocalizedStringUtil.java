/*
 * Wraps LocalizedString.valueOf so that any exception during parsing yields null instead of
 * propagating, and callers must handle null.
 */
package com.pelranex.util;

import com.pelranex.core.LocalizedString;

import javax.annotation.Nullable;

public final class LocalizedStringUtil {

    @Nullable
    static LocalizedString valueOf(final String localizedString){
        try {
            return LocalizedString.valueOf(localizedString);
        } catch (final Exception e){
            return null;
        }
    }

}
