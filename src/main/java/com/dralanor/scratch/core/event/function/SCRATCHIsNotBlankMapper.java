/*
 * Maps a string, possibly null, to whether SCRATCHStringUtils judges it not blank, through one
 * shared stateless instance returned by sharedInstance and SCRATCHMappers.isNotBlank.
 */
package com.dralanor.scratch.core.event.function;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHSerializableFunction;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class SCRATCHIsNotBlankMapper implements SCRATCHSerializableFunction<String, Boolean> {

    private static final SCRATCHFunction<String, Boolean> sharedInstance = new SCRATCHIsNotBlankMapper();

    private SCRATCHIsNotBlankMapper() {
    }

    @Nonnull
    public static SCRATCHFunction<String, Boolean> sharedInstance() {
        return sharedInstance;
    }

    @Nonnull
    @Override
    public Boolean apply(@Nullable String value) {
        // The nullable argument goes straight to SCRATCHStringUtils.isNotBlank, which alone
        // decides how null and whitespace are treated.
        return SCRATCHStringUtils.isNotBlank(value);
    }
}
