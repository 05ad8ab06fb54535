/*
 * Maps a Boolean to true only when it is exactly TRUE, through one shared stateless instance.
 */
package com.dralanor.scratch.core.event.function;

import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHSerializableFunction;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class SCRATCHIsTrueMapper implements SCRATCHSerializableFunction<Boolean, Boolean> {

    private static final SCRATCHFunction<Boolean, Boolean> sharedInstance = new SCRATCHIsTrueMapper();

    private SCRATCHIsTrueMapper() {
    }

    @Nonnull
    public static SCRATCHFunction<Boolean, Boolean> sharedInstance() {
        return sharedInstance;
    }

    @Nonnull
    @Override
    public Boolean apply(@Nullable Boolean value) {
        // Null is checked first so it maps to false instead of failing on unboxing; e.g. null
        // gives false, TRUE gives true, FALSE gives false.
        return value != null && value;
    }
}
