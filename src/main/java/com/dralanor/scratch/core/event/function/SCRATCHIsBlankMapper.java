/*
 * Maps a string to whether SCRATCHStringUtils judges it blank, reusing one stateless instance
 * exposed through sharedInstance and SCRATCHMappers.isBlank.
 */
package com.dralanor.scratch.core.event.function;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHSerializableFunction;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class SCRATCHIsBlankMapper implements SCRATCHSerializableFunction<String, Boolean> {

    private static final SCRATCHFunction<String, Boolean> sharedInstance = new SCRATCHIsBlankMapper();

    private SCRATCHIsBlankMapper() {
    }

    @Nonnull
    public static SCRATCHFunction<String, Boolean> sharedInstance() {
        return sharedInstance;
    }

    @Nonnull
    @Override
    public Boolean apply(String value) {
        // What counts as blank, whitespace or otherwise, is decided entirely by
        // SCRATCHStringUtils.isBlank.
        return SCRATCHStringUtils.isBlank(value);
    }
}
