/*
 * Produces a label for any object: "null" for null, the object's own getDebugId for Id
 * implementers, and otherwise its fully qualified class name.
 */
package com.dralanor.scratch.core.debug;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class SCRATCHDebug {

    private SCRATCHDebug() {}

    @ParametersAreNonnullByDefault
    public interface Id {
        String getDebugId();
    }

    public static String getDebugId(@Nullable Object object) {
        if (object == null) {
            return "null";
        } else if (object instanceof Id) {
            return ((Id) object).getDebugId();
        } else {
            return object.getClass().getName();
        }
    }

}
