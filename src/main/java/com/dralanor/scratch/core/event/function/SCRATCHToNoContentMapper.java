/*
 * Discards any input, null included, and always returns the shared no-content value. One stateless
 * instance serves every input type.
 */
package com.dralanor.scratch.core.event.function;

import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHSerializableFunction;
import com.dralanor.scratch.core.operation.SCRATCHNoContent;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class SCRATCHToNoContentMapper<T> implements SCRATCHSerializableFunction<T, SCRATCHNoContent> {
    /**
     * A raw-typed instance, so the one object can be reused for any T.
     */
    private static final SCRATCHFunction sharedInstance = new SCRATCHToNoContentMapper();

    private SCRATCHToNoContentMapper() {
        // Singleton constructor
    }

    //region Shared instance
    @SuppressWarnings("unchecked")
    @Nonnull
    public static <T> SCRATCHFunction<T, SCRATCHNoContent> sharedInstance() {
        // The suppressed warning covers this unchecked conversion; it is sound only because apply
        // never reads its input.
        return sharedInstance;
    }
    //endregion

    //region Function
    @Nonnull
    @Override
    public SCRATCHNoContent apply(@Nullable T input) {
        // The input is never read, so every call returns the same object regardless of the
        // argument.
        return SCRATCHNoContent.sharedInstance();
    }
    //endregion
}
