/*
 * Adapts a plain function into a state-data mapper that converts only the success value. The base
 * class handles pending and error inputs, with null as the error data.
 */
package com.dralanor.scratch.core.event.function;

import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@FieldsAreNonnullByDefault
@ParametersAreNonnullByDefault
public final class SCRATCHStateDataSuccessMapperWithFunction<T, U> extends SCRATCHStateDataMapper<T, U> {
    private final SCRATCHFunction<T, U> successValueMappingFunction;

    /**
     * Package-private, so instances can only be created from within this package.
     */
    SCRATCHStateDataSuccessMapperWithFunction(SCRATCHFunction<T, U> successValueMappingFunction) {
        super();
        this.successValueMappingFunction = successValueMappingFunction;
    }

    @Override
    public U applyForSuccess(@Nullable T success) {
        // The success data may be null, so the wrapped function must accept a null argument.
        return successValueMappingFunction.apply(success);
    }
}
