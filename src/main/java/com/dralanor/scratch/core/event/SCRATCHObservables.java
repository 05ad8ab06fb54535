/*
 * Static factories for common observables: behavior subjects, single-value observables including
 * shared true, false, empty-string and no-content instances, the shared empty and never
 * observables, a single that fails, and interval or timer observables driven by the configured
 * timer factory.
 */
package com.dralanor.scratch.core.event;

import com.dralanor.scratch.SCRATCHConfiguration;
import com.dralanor.scratch.core.date.SCRATCHDuration;
import com.dralanor.scratch.core.operation.SCRATCHNoContent;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class SCRATCHObservables {

    /**
     * Shared by every type parameter through an unchecked cast in empty().
     */
    private static final SCRATCHObservable<?> EMPTY_OBSERVABLE;

    static {
        // The subject is completed in the static initializer before being published, so every
        // caller of empty() gets an already completed observable.
        final SCRATCHBehaviorSubject<?> emptyOperation = SCRATCHObservables.behaviorSubject();
        emptyOperation.dispatchOnCompleted();
        EMPTY_OBSERVABLE = emptyOperation;
    }

    /**
     * A subject that no code here ever notifies or completes, shared by every caller of never().
     */
    private static final SCRATCHObservable<?> NEVER_OBSERVABLE = SCRATCHObservables.behaviorSubject();

    private SCRATCHObservables() {
    }

    @Nonnull
    public static <T> SCRATCHBehaviorSubject<T> behaviorSubject() {
        return new SCRATCHBehaviorSubject<T>();
    }

    @Nonnull
    public static <T> SCRATCHBehaviorSubject<T> behaviorSubject(T initial) {
        return new SCRATCHBehaviorSubject<T>(initial);
    }

    @Nonnull
    public static <T> SCRATCHObservable.SCRATCHSingle<T> just(T value) {
        return SCRATCHSingleValueObservable.from(value);
    }

    @Nonnull
    public static SCRATCHObservable.SCRATCHSingle<Boolean> justTrue() {
        return SCRATCHSingleValueObservable.TRUE;
    }

    @Nonnull
    public static SCRATCHObservable.SCRATCHSingle<Boolean> justFalse() {
        return SCRATCHSingleValueObservable.FALSE;
    }

    @Nonnull
    public static SCRATCHObservable.SCRATCHSingle<String> justEmptyString() {
        return SCRATCHSingleValueObservable.EMPTY_STRING;
    }

    @Nonnull
    public static SCRATCHObservable.SCRATCHSingle<SCRATCHNoContent> justNoContent() {
        return SCRATCHSingleValueObservable.NO_CONTENT;
    }

    @Nonnull
    public static <T> SCRATCHObservable.SCRATCHSingle<SCRATCHOptional<T>> justOptional(@Nullable T value) {
        return just(SCRATCHOptional.ofNullable(value));
    }

    @Nonnull
    public static <T> SCRATCHObservable.SCRATCHSingle<SCRATCHOptional<T>> justEmptyOptional() {
        return just(SCRATCHOptional.<T>empty());
    }

    @Nonnull
    public static <T> SCRATCHObservable<T> empty() {
        //noinspection unchecked
        return (SCRATCHObservable<T>) EMPTY_OBSERVABLE;
    }

    @Nonnull
    public static <T> SCRATCHObservable<T> never() {
        //noinspection unchecked
        return (SCRATCHObservable<T>) NEVER_OBSERVABLE;
    }

    @Nonnull
    public static <T> SCRATCHObservable.SCRATCHSingle<T> error(SCRATCHOperationError error) {
        // The error is dispatched before first() wraps the subject, so the returned single is
        // already in the error state.
        SCRATCHBehaviorSubject<T> errorOperation = SCRATCHObservables.behaviorSubject();
        errorOperation.dispatchOnError(error);
        return errorOperation.first();
    }

    @Nonnull
    public static SCRATCHObservable<Integer> interval(SCRATCHDuration period) {
        // The period is used for both the initial delay and the repeat period; with one second,
        // the first tick comes after one second and then one each second.
        SCRATCHFunction<Integer, SCRATCHDuration> timeSelector = SCRATCHIntervalObservable.SimpleTimeSelector.configure()
                .initialDelay(period)
                .period(period)
                .build();

        return new SCRATCHIntervalObservable(timeSelector, SCRATCHConfiguration.timerFactory());
    }

    @Nonnull
    public static SCRATCHObservable<Integer> interval(SCRATCHDuration initialDelay, SCRATCHDuration period) {
        SCRATCHFunction<Integer, SCRATCHDuration> timeSelector = SCRATCHIntervalObservable.SimpleTimeSelector.configure()
                .initialDelay(initialDelay)
                .period(period)
                .build();

        // For example, an initial delay of two seconds and a period of five configure a first tick
        // at two seconds and then one every five seconds.
        return new SCRATCHIntervalObservable(timeSelector, SCRATCHConfiguration.timerFactory());
    }

    @Nonnull
    public static SCRATCHObservable<Integer> intervalWithTimeSelector(SCRATCHFunction<Integer, SCRATCHDuration> scratchObservableTimeSelector) {
        return new SCRATCHIntervalObservable(scratchObservableTimeSelector, SCRATCHConfiguration.timerFactory());
    }

    @Nonnull
    public static SCRATCHObservable.SCRATCHSingle<Integer> timer(SCRATCHDuration delay) {
        SCRATCHFunction<Integer, SCRATCHDuration> timeSelector = SCRATCHIntervalObservable.SimpleTimeSelector.configure()
                .initialDelay(delay)
                .period(delay)
                .build();

        // The delay serves as both initial delay and period, and first() keeps only the first
        // tick, so the single emits once after the delay.
        return new SCRATCHIntervalObservable(timeSelector, SCRATCHConfiguration.timerFactory()).first();
    }

}
