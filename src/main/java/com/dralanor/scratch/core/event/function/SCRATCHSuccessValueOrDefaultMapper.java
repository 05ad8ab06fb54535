/*
 * Reduces state data to a plain value: the data when the state is successful, otherwise a fixed
 * fallback chosen at construction.
 */
package com.dralanor.scratch.core.event.function;

import com.dralanor.scratch.core.event.SCRATCHSerializableFunction;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@FieldsAreNonnullByDefault
@ParametersAreNonnullByDefault
public final class SCRATCHSuccessValueOrDefaultMapper<T> implements SCRATCHSerializableFunction<SCRATCHStateData<T>, T> {
    @Nullable
    private final T defaultValue;

    SCRATCHSuccessValueOrDefaultMapper(@Nullable T defaultValue) {
        this.defaultValue = defaultValue;
    }

    @Override
    public T apply(SCRATCHStateData<T> input) {
        // A successful state whose data is null still returns null, not the default. Every other
        // state returns defaultValue; with a default of 0, for example, a pending input yields 0.
        return input.isSuccess() ? input.getData() : defaultValue;
    }
}
