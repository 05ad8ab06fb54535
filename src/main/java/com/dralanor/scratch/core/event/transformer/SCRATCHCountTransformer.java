/*
 * Turns an observable into a running count of its events. apply maps every event to 1, puts 0 in
 * front and feeds the result through a counter that restarts at 0 and adds one for each 1, so
 * subscribers see 0 first and then 1, 2, 3 as events arrive.
 */
package com.dralanor.scratch.core.event.transformer;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableTransformer;
import com.dralanor.scratch.core.event.SCRATCHSerializableFunction;
import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;

import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class SCRATCHCountTransformer<T> implements SCRATCHObservableTransformer<T, Integer> {

    private static final SCRATCHObservableTransformer sharedInstance = new SCRATCHCountTransformer();

    private SCRATCHCountTransformer() {
    }

    @Nonnull
    @SuppressWarnings("unchecked")
    public static <T> SCRATCHObservableTransformer<T, Integer> sharedInstance() {
        return sharedInstance;
    }

    @Override
    @Nonnull
    public SCRATCHObservable<Integer> apply(SCRATCHObservable<T> original) {
        // Trace for events x, y: ToOneFunction gives 1, 1; startWith gives 0, 1, 1; the counter
        // gives 0, 1, 2. Each apply call makes its own counter object.
        return original
                .map(new ToOneFunction<T>())
                .startWith(0)
                .map(new IncrementAndGetFunction<Integer>());
    }

    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class IncrementAndGetFunction<T> implements SCRATCHSerializableFunction<T, Integer> {

        private final AtomicInteger count = new AtomicInteger();

        @Nonnull
        @Override
        public Integer apply(@Nullable T ignored) {
            // Only the leading 0 can match, because ToOneFunction always yields 1; it zeroes the
            // counter so a new emission sequence counts from 0 again.
            if (Integer.valueOf(0).equals(ignored)) {
                count.set(0);
                return 0;
            }
            return count.incrementAndGet();
        }
    }

    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class ToOneFunction<T> implements SCRATCHSerializableFunction<T, Integer> {

        @Nonnull
        @Override
        public Integer apply(@Nullable T ignored) {
            return 1;
        }
    }
}
