/*
 * Static factories for observable transformers. Each method either returns the `sharedInstance()`
 * of a transformer class or builds a new `SCRATCHOnlyWhenTransformer` from its arguments. The
 * overloads that take a `Boolean` gate forward to their filter-taking counterparts with
 * `SCRATCHFilters.isTrue()`. The class keeps no state and has no usable constructor.
 */
package com.dralanor.scratch.core.event.transformer;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableTransformer;
import com.dralanor.scratch.core.event.SCRATCHOptional;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.dralanor.scratch.core.filter.SCRATCHFilter;
import com.dralanor.scratch.core.filter.SCRATCHFilters;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class SCRATCHTransformers {
    /**
     * Private so the class is used only through its static methods.
     */
    private SCRATCHTransformers() {
    }

    @Nonnull
    public static <T> SCRATCHObservableTransformer<T, SCRATCHStateData<T>> asStateData() {
        return SCRATCHAsStateDataTransformer.sharedInstance();
    }

    @Nonnull
    public static <T> SCRATCHObservableTransformer<T, Integer> count() {
        return SCRATCHCountTransformer.sharedInstance();
    }

    @Nonnull
    public static <T> SCRATCHObservableTransformer<T, T> onlyWhen(SCRATCHObservable<Boolean> gateObservable) {
        // `isTrue()` passes only a non-null `true`, so a gate value of `null` fails exactly as
        // `false` does.
        return onlyWhen(gateObservable, SCRATCHFilters.isTrue());
    }

    @Nonnull
    public static <T, R> SCRATCHObservableTransformer<T, T> onlyWhen(SCRATCHObservable<R> gateObservable, SCRATCHFilter<? super R> gateFilter) {
        // Built anew on each call, unlike the shared-instance factories, because it holds the
        // caller's gate observable and filter.
        return new SCRATCHOnlyWhenTransformer<>(gateObservable, gateFilter);
    }

    @Nonnull
    public static <T> SCRATCHObservableTransformer<T, T> onlyWhenWithFallback(SCRATCHObservable<Boolean> gateObservable, T fallbackValue) {
        // Same `isTrue()` gate as `onlyWhen(gate)`, plus a fixed fallback value handed to the
        // transformer.
        return onlyWhenWithFallback(gateObservable, SCRATCHFilters.isTrue(), fallbackValue);
    }

    @Nonnull
    public static <T> SCRATCHObservableTransformer<T, T> onlyWhenWithFallback(SCRATCHObservable<Boolean> gateObservable, SCRATCHObservable<T> fallbackObservable) {
        // Same as the value overload, but the fallback is supplied as an observable.
        return onlyWhenWithFallback(gateObservable, SCRATCHFilters.isTrue(), fallbackObservable);
    }

    @Nonnull
    public static <T, R> SCRATCHObservableTransformer<T, T> onlyWhenWithFallback(SCRATCHObservable<R> gateObservable, SCRATCHFilter<? super R> gateFilter, T fallbackValue) {
        // The constructor overload with a plain `T` fallback is chosen here.
        return new SCRATCHOnlyWhenTransformer<>(gateObservable, gateFilter, fallbackValue);
    }

    @Nonnull
    public static <T, R> SCRATCHObservableTransformer<T, T> onlyWhenWithFallback(SCRATCHObservable<R> gateObservable, SCRATCHFilter<? super R> gateFilter, SCRATCHObservable<T> fallbackObservable) {
        // The constructor overload with an observable fallback is chosen here.
        return new SCRATCHOnlyWhenTransformer<>(gateObservable, gateFilter, fallbackObservable);
    }

    @Nonnull
    public static <T> SCRATCHObservableTransformer<SCRATCHOptional<T>, T> getWhenPresent() {
        return SCRATCHGetWhenPresentTransformer.sharedInstance();
    }
}
