/*
 * Gates an upstream observable on a condition evaluated over a separate initiator observable. Each
 * initiator value is tested with the filter, repeated results are collapsed, and every change
 * switches the output between the upstream and a fallback observable. The constructors differ only
 * in the fallback: never, a single value, or any observable.
 */
package com.dralanor.scratch.core.event.transformer;

import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableTransformer;
import com.dralanor.scratch.core.event.SCRATCHObservables;
import com.dralanor.scratch.core.event.SCRATCHSerializableFunction;
import com.dralanor.scratch.core.filter.SCRATCHFilter;
import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

@FieldsAreNonnullByDefault
@ParametersAreNonnullByDefault
public class SCRATCHOnlyWhenTransformer<T, R> implements SCRATCHObservableTransformer<T, T> {
    private final SCRATCHObservable<R> initiator;
    private final SCRATCHFunction<? super R, Boolean> isConditionMetMapper;
    private final SCRATCHObservable<T> fallback;

    SCRATCHOnlyWhenTransformer(SCRATCHObservable<R> initiator,
                               SCRATCHFilter<? super R> condition) {
        // With never as the fallback, the output stays silent while the condition is false.
        this(initiator, condition, SCRATCHObservables.<T>never());
    }

    SCRATCHOnlyWhenTransformer(SCRATCHObservable<R> initiator,
                               SCRATCHFilter<? super R> condition,
                               T fallbackValue) {
        // While the condition is false, subscribers receive just this one value each time the
        // condition turns false.
        this(initiator, condition, SCRATCHObservables.just(fallbackValue));
    }

    SCRATCHOnlyWhenTransformer(SCRATCHObservable<R> initiator,
                               SCRATCHFilter<? super R> condition,
                               SCRATCHObservable<T> fallback) {
        this.initiator = initiator;
        this.isConditionMetMapper = new IsConditionMetMapper<>(condition);
        this.fallback = fallback;
    }

    @Nonnull
    @Override
    public SCRATCHObservable<T> apply(final SCRATCHObservable<T> upstream) {
        // Trace: initiator values that pass, pass, fail give true, true, false;
        // distinctUntilChanged keeps true, false, so the output follows upstream and then switches
        // to the fallback. Without distinctUntilChanged a repeated true would make switchMap
        // subscribe to upstream anew.
        return initiator
                .map(isConditionMetMapper)
                .distinctUntilChanged()
                .switchMap(new UpstreamOrFallbackMapper<T>(upstream, fallback));
    }

    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class UpstreamOrFallbackMapper<T> implements SCRATCHSerializableFunction<Boolean, SCRATCHObservable<T>> {
        private final SCRATCHObservable<T> upstream;
        private final SCRATCHObservable<T> fallback;

        UpstreamOrFallbackMapper(SCRATCHObservable<T> upstream, SCRATCHObservable<T> fallback) {
            this.upstream = upstream;
            this.fallback = fallback;
        }

        @Override
        @Nonnull
        public SCRATCHObservable<T> apply(Boolean input) {
            // True selects upstream and false the fallback; the same two observables are handed
            // back on every switch.
            return input ? upstream : fallback;
        }
    }

    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class IsConditionMetMapper<R> implements SCRATCHSerializableFunction<R, Boolean> {
        /**
         * Adapts the filter to a map function so the initiator's values become Booleans for
         * distinctUntilChanged.
         */
        private final SCRATCHFilter<R> condition;

        IsConditionMetMapper(SCRATCHFilter<R> condition) {
            this.condition = condition;
        }

        @Nonnull
        @Override
        public Boolean apply(R event) {
            return condition.passesFilter(event);
        }
    }
}
