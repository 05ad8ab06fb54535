/*
 * Static factory that hands out the predicate and conversion functions of this package. Where a
 * shown mapper keeps no state, as for isNull or isEmpty, its shared instance is returned, so
 * repeated calls give the same object; mappers that capture arguments (expected values, a default,
 * a wrapped function) are built fresh on each call. Single-value and varargs forms funnel into the
 * Collection overloads, whose mappers copy the values into a HashSet.
 */
package com.dralanor.scratch.core.event.function;

import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHOptional;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.dralanor.scratch.core.operation.SCRATCHNoContent;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class SCRATCHMappers {

    /**
     * Private so the class serves only as a holder of static factory methods.
     */
    private SCRATCHMappers() {
    }

    @Nonnull
    public static <T> SCRATCHFunction<T, Boolean> isEqualTo(T expectedValue) {
        // Wraps the value in a one-element set so it matches through the same equals-based lookup
        // as isEqualToAnyOf; a null expected value goes into the HashSet and matches null input.
        return isEqualToAnyOf(Collections.singleton(expectedValue));
    }

    @SafeVarargs
    @Nonnull
    public static <T> SCRATCHFunction<T, Boolean> isEqualToAnyOf(T... expectedValues) {
        // Arrays.asList views the varargs array without copying it; the mapper's constructor then
        // copies it into a HashSet, so later writes to the array have no effect.
        return isEqualToAnyOf(Arrays.asList(expectedValues));
    }

    @Nonnull
    public static <T> SCRATCHFunction<T, Boolean> isEqualToAnyOf(Collection<T> expectedValues) {
        // Each call builds a new mapper with its own snapshot of the values.
        return new SCRATCHIsEqualToAnyOfMapper<>(expectedValues);
    }

    @Nonnull
    public static <T> SCRATCHFunction<T, Boolean> isNotEqualTo(T expectedValue) {
        // Same one-element funnel as isEqualTo, but the result is true for everything except the
        // given value.
        return isNotEqualToAnyOf(Collections.singleton(expectedValue));
    }

    @SafeVarargs
    @Nonnull
    public static <T> SCRATCHFunction<T, Boolean> isNotEqualToAnyOf(T... expectedValues) {
        // As with isEqualToAnyOf, the array is only viewed here and is copied by the mapper's
        // constructor.
        return isNotEqualToAnyOf(Arrays.asList(expectedValues));
    }

    @Nonnull
    public static <T> SCRATCHFunction<T, Boolean> isNotEqualToAnyOf(Collection<T> expectedValues) {
        return new SCRATCHIsNotEqualToAnyOfMapper<>(expectedValues);
    }

    @Nonnull
    public static <T> SCRATCHFunction<T, Boolean> isNull() {
        // Returns the shared instance rather than allocating, so repeated calls give the same
        // object.
        return SCRATCHIsNullMapper.sharedInstance();
    }

    @Nonnull
    public static <T> SCRATCHFunction<T, Boolean> isNotNull() {
        return SCRATCHIsNotNullMapper.sharedInstance();
    }

    @Nonnull
    public static <T> SCRATCHFunction<T, SCRATCHNoContent> toNoContent() {
        return SCRATCHToNoContentMapper.sharedInstance();
    }

    @Nonnull
    public static <T> SCRATCHFunction<T, String> asString() {
        return SCRATCHToStringMapper.sharedInstance();
    }

    @Nonnull
    public static <T> SCRATCHFunction<? super T, T> upCast() {
        return SCRATCHUpCastMapper.sharedInstance();
    }

    @Nonnull
    public static <T> SCRATCHFunction<? super Collection<? extends T>, Boolean> contains(T expectedValue) {
        // Checks for one element by reusing containsAll with a one-element set, so contains(x) and
        // containsAll(x) behave the same.
        return containsAll(Collections.singleton(expectedValue));
    }

    @SafeVarargs
    @Nonnull
    public static <T> SCRATCHFunction<? super Collection<? extends T>, Boolean> containsAll(T... expectedValues) {
        return containsAll(Arrays.asList(expectedValues));
    }

    @Nonnull
    public static <T> SCRATCHFunction<? super Collection<? extends T>, Boolean> containsAll(Collection<T> expectedValues) {
        // Example: containsAll over 1 and 2 applied to [1, 2, 3] gives true, and applied to [1, 3]
        // gives false.
        return new SCRATCHContainsAllMapper<>(expectedValues);
    }

    @SafeVarargs
    @Nonnull
    public static <T> SCRATCHFunction<? super Collection<? extends T>, Boolean> containsAnyOf(T... expectedValues) {
        return containsAnyOf(Arrays.asList(expectedValues));
    }

    @Nonnull
    public static <T> SCRATCHFunction<? super Collection<? extends T>, Boolean> containsAnyOf(Collection<T> expectedValues) {
        // Example: containsAnyOf over 1 and 2 applied to [2, 5] gives true, and applied to an
        // empty list gives false.
        return new SCRATCHContainsAnyOfMapper<>(expectedValues);
    }

    @Nonnull
    public static <T extends Collection<?>> SCRATCHFunction<T, Integer> size() {
        // Hands back one SCRATCHSizeMapper instance for any collection type; the result is the
        // collection's element count.
        return SCRATCHSizeMapper.sharedInstance();
    }

    @Nonnull
    public static <T> SCRATCHFunction<? super Collection<? extends T>, Boolean> isEmpty() {
        // The input collection itself must be non-null since apply calls isEmpty on it; an empty
        // collection maps to true.
        return SCRATCHIsEmptyMapper.sharedInstance();
    }

    @Nonnull
    public static <T> SCRATCHFunction<? super Collection<? extends T>, Boolean> isNotEmpty() {
        return SCRATCHIsNotEmptyMapper.sharedInstance();
    }

    @Nonnull
    public static SCRATCHFunction<Boolean, Boolean> isTrue() {
        // A null Boolean input maps to false rather than throwing.
        return SCRATCHIsTrueMapper.sharedInstance();
    }

    @Nonnull
    public static SCRATCHFunction<Boolean, Boolean> isFalse() {
        // Null maps to false here too, so isFalse is not the negation of isTrue: null gives false
        // under both.
        return SCRATCHIsFalseMapper.sharedInstance();
    }

    @Nonnull
    public static SCRATCHFunction<String, Boolean> isBlank() {
        return SCRATCHIsBlankMapper.sharedInstance();
    }

    @Nonnull
    public static SCRATCHFunction<String, Boolean> isNotBlank() {
        return SCRATCHIsNotBlankMapper.sharedInstance();
    }

    @Nonnull
    public static <T> SCRATCHFunction<SCRATCHStateData<T>, T> getData() {
        return SCRATCHStateDataGetDataMapper.sharedInstance();
    }

    @Nonnull
    public static SCRATCHFunction<SCRATCHStateData<?>, Boolean> isPending() {
        return SCRATCHStateDataIsPendingMapper.sharedInstance();
    }

    @Nonnull
    public static SCRATCHFunction<SCRATCHStateData<?>, Boolean> isNotPending() {
        return SCRATCHStateDataIsNotPendingMapper.sharedInstance();
    }

    @Nonnull
    public static SCRATCHFunction<SCRATCHStateData<?>, Boolean> isSuccess() {
        return SCRATCHStateDataIsSuccessMapper.sharedInstance();
    }

    @Nonnull
    public static SCRATCHFunction<SCRATCHStateData<?>, Boolean> hasErrors() {
        return SCRATCHStateDataHasErrorsMapper.sharedInstance();
    }

    @Nonnull
    public static <T> SCRATCHFunction<SCRATCHStateData<T>, T> successValueOrDefault(T defaultValue) {
        // Builds a new mapper holding the given default on each call.
        return new SCRATCHSuccessValueOrDefaultMapper<>(defaultValue);
    }

    @Nonnull
    public static <T, U> SCRATCHFunction<SCRATCHStateData<T>, SCRATCHStateData<U>> mapSuccessWith(SCRATCHFunction<T, U> success) {
        // Builds a new mapper around the given function on each call.
        return new SCRATCHStateDataSuccessMapperWithFunction<>(success);
    }

    @Nonnull
    public static <T> SCRATCHFunction<SCRATCHStateData<? extends T>, SCRATCHStateData<T>> upCastStateData() {
        return SCRATCHUpCastStateDataMapper.sharedInstance();
    }

    @Nonnull
    public static <T> SCRATCHFunction<T, SCRATCHOptional<T>> asOptional() {
        // Null input yields whatever SCRATCHOptional.ofNullable gives for null.
        return SCRATCHAsOptionalMapper.sharedInstance();
    }

    @Nonnull
    public static <T> SCRATCHFunction<SCRATCHOptional<T>, Boolean> isPresent() {
        // For any non-null optional, isPresent and isNotPresent always return opposite results.
        return SCRATCHIsPresentMapper.sharedInstance();
    }

    @Nonnull
    public static <T> SCRATCHFunction<SCRATCHOptional<T>, Boolean> isNotPresent() {
        return SCRATCHIsNotPresentMapper.sharedInstance();
    }

    @Nonnull
    public static <T> SCRATCHFunction<SCRATCHOptional<T>, T> orElse(T other) {
        // Example: orElse(0) maps an optional holding 5 to 5 and an empty optional to 0; a new
        // mapper is built on each call.
        return new SCRATCHOrElseMapper<>(other);
    }

}
