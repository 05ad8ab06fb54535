/*
 * Turns an observable of plain values into an observable of state wrappers: apply maps each
 * upstream value to a success state and puts a pending state in front. The transformer holds no
 * state, so one raw instance is shared and cast to the caller's type in sharedInstance.
 */
package com.dralanor.scratch.core.event.transformer;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableTransformer;
import com.dralanor.scratch.core.event.SCRATCHSerializableFunction;
import com.dralanor.scratch.core.event.SCRATCHStateData;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class SCRATCHAsStateDataTransformer<T> implements SCRATCHObservableTransformer<T, SCRATCHStateData<T>> {

    private static final SCRATCHObservableTransformer sharedInstance = new SCRATCHAsStateDataTransformer();

    private SCRATCHAsStateDataTransformer() {
    }

    @Nonnull
    @SuppressWarnings("unchecked")
    public static <T> SCRATCHObservableTransformer<T, SCRATCHStateData<T>> sharedInstance() {
        return sharedInstance;
    }

    @Override
    @Nonnull
    public SCRATCHObservable<SCRATCHStateData<T>> apply(SCRATCHObservable<T> original) {
        // For upstream values a then b, the result emits pending, success(a), success(b); a null
        // value is still wrapped as a success.
        return original
                .map(new AsSuccessStateDataMapper<T>())
                .startWith(SCRATCHStateData.<T>createPending());
    }

    @ParametersAreNonnullByDefault
    private static class AsSuccessStateDataMapper<T> implements SCRATCHSerializableFunction<T, SCRATCHStateData<T>> {
        @Override
        @Nonnull
        public SCRATCHStateData<T> apply(@Nullable T value) {
            return SCRATCHStateData.createSuccess(value);
        }
    }
}
