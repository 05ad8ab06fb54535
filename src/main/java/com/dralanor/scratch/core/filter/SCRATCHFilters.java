/*
 * Static factories for the filters in this package. Filters that hold expected values are created
 * anew on each call. Stateless filters come from their classes' `sharedInstance()`. The
 * single-value and varargs overloads all funnel into the `Collection` overload, so one code path
 * builds each kind.
 */
package com.dralanor.scratch.core.filter;

import com.dralanor.scratch.core.event.SCRATCHOptional;
import com.dralanor.scratch.core.event.SCRATCHStateData;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class SCRATCHFilters {
    private SCRATCHFilters() {
    }

    @Nonnull
    public static <T> SCRATCHFilter<T> isEqualTo(T expectedValue) {
        // A singleton list makes this the one-element case of `isEqualToAnyOf`: it passes only
        // values equal to `expectedValue`.
        return isEqualToAnyOf(Collections.singletonList(expectedValue));
    }

    @SafeVarargs
    @Nonnull
    public static <T> SCRATCHFilter<T> isEqualToAnyOf(T... expectedValues) {
        // `Arrays.asList` wraps the varargs array, and the filter then copies it into a `HashSet`.
        // Later writes to the array do not reach the filter.
        return isEqualToAnyOf(Arrays.asList(expectedValues));
    }

    @Nonnull
    public static <T> SCRATCHFilter<T> isEqualToAnyOf(Collection<T> expectedValues) {
        // Matching relies on `hashCode` and `equals` of the expected values, because they are kept
        // in a `HashSet`.
        return new SCRATCHIsEqualToAnyOfFilter<>(expectedValues);
    }

    @Nonnull
    public static <T> SCRATCHFilter<T> isNotEqualTo(T expectedValue) {
        return isNotEqualToAnyOf(Collections.singletonList(expectedValue));
    }

    @SafeVarargs
    @Nonnull
    public static <T> SCRATCHFilter<T> isNotEqualToAnyOf(T... expectedValues) {
        return isNotEqualToAnyOf(Arrays.asList(expectedValues));
    }

    @Nonnull
    public static <T> SCRATCHFilter<T> isNotEqualToAnyOf(Collection<T> expectedValues) {
        // With an empty collection this filter passes every value, since nothing is excluded.
        return new SCRATCHIsNotEqualToAnyOfFilter<>(expectedValues);
    }

    @Nonnull
    public static <T> SCRATCHFilter<T> isNull() {
        // Filters without fields are returned as one shared object, cast to whatever `T` the
        // caller needs.
        return SCRATCHIsNullFilter.sharedInstance();
    }

    @Nonnull
    public static <T> SCRATCHFilter<T> isNotNull() {
        return SCRATCHIsNotNullFilter.sharedInstance();
    }

    @Nonnull
    public static <T> SCRATCHFilter<? super Collection<? extends T>> contains(T value) {
        // The one-element case of `containsAll`: it passes collections holding `value`.
        return containsAll(Collections.singletonList(value));
    }

    @SafeVarargs
    @Nonnull
    public static <T> SCRATCHFilter<? super Collection<? extends T>> containsAll(T... expectedValues) {
        return containsAll(Arrays.asList(expectedValues));
    }

    @Nonnull
    public static <T> SCRATCHFilter<? super Collection<? extends T>> containsAll(Collection<T> expectedValues) {
        // The wildcard return type lets the same filter test a collection of any subtype of `T`.
        return new SCRATCHContainsAllFilter<>(expectedValues);
    }

    @SafeVarargs
    @Nonnull
    public static <T> SCRATCHFilter<? super Collection<? extends T>> containsAnyOf(T... expectedValues) {
        // Called with no arguments, this never passes, whereas `containsAll()` with none always
        // passes.
        return containsAnyOf(Arrays.asList(expectedValues));
    }

    @Nonnull
    public static <T> SCRATCHFilter<? super Collection<? extends T>> containsAnyOf(Collection<T> expectedValues) {
        return new SCRATCHContainsAnyOfFilter<>(expectedValues);
    }

    @Nonnull
    public static <T> SCRATCHFilter<? super Collection<? extends T>> isEmpty() {
        return SCRATCHIsEmptyFilter.sharedInstance();
    }

    @Nonnull
    public static <T> SCRATCHFilter<? super Collection<? extends T>> isNotEmpty() {
        return SCRATCHIsNotEmptyFilter.sharedInstance();
    }

    @Nonnull
    public static SCRATCHFilter<Boolean> isTrue() {
        // `isTrue` and `isFalse` both fail on `null`, so a `null` gate passes neither.
        return SCRATCHIsTrueFilter.sharedInstance();
    }

    @Nonnull
    public static SCRATCHFilter<Boolean> isFalse() {
        return SCRATCHIsFalseFilter.sharedInstance();
    }

    @Nonnull
    public static SCRATCHFilter<String> isBlank() {
        // Blankness is whatever `SCRATCHStringUtils.isBlank` decides.
        return SCRATCHIsBlankFilter.sharedInstance();
    }

    @Nonnull
    public static SCRATCHFilter<String> isNotBlank() {
        return SCRATCHIsNotBlankFilter.sharedInstance();
    }

    @Nonnull
    public static SCRATCHFilter<SCRATCHStateData<?>> isNotPending() {
        // These three filters only call the matching query on `SCRATCHStateData`, so their meaning
        // follows that class.
        return SCRATCHStateDataIsNotPendingFilter.sharedInstance();
    }

    @Nonnull
    public static SCRATCHFilter<SCRATCHStateData<?>> isSuccess() {
        return SCRATCHStateDataIsSuccessFilter.sharedInstance();
    }

    @Nonnull
    public static SCRATCHFilter<SCRATCHStateData<?>> hasErrors() {
        return SCRATCHStateDataHasErrorsFilter.sharedInstance();
    }

    @Nonnull
    public static <T> SCRATCHFilter<SCRATCHOptional<T>> isPresent() {
        return SCRATCHIsPresentFilter.sharedInstance();
    }
}
