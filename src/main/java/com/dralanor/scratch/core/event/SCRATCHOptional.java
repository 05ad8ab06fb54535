/*
 * Wraps a possibly null value of type T, treating null as absent. One shared EMPTY instance stands
 * for absence: ofNullable hands it out for null, and map returns it when there is nothing to map.
 * Callers can chain transforms and finish with get, which throws when absent, or orElse, which
 * falls back to a given value.
 */
package com.dralanor.scratch.core.event;

import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;

import java.util.NoSuchElementException;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@FieldsAreNonnullByDefault
@ParametersAreNonnullByDefault
public class SCRATCHOptional<T> {
    /**
     * Raw-typed shared instance that empty() and ofNullable cast to any T; the cast holds because
     * it carries no value.
     */
    private static final SCRATCHOptional EMPTY = new SCRATCHOptional(null);

    @Nullable
    private final T value;

    private SCRATCHOptional(@Nullable T value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    @Nonnull
    public static <T> SCRATCHOptional<T> empty() {
        return (SCRATCHOptional<T>) EMPTY;
    }

    @SuppressWarnings("unchecked")
    @Nonnull
    public static <T> SCRATCHOptional<T> ofNullable(@Nullable T value) {
        if (value == null) {
            return (SCRATCHOptional<T>) EMPTY;
        } else {
            return new SCRATCHOptional<>(value);
        }
    }

    public boolean isPresent() {
        return value != null;
    }

    @SuppressWarnings("unchecked")
    @Nonnull
    public <R> SCRATCHOptional<R> map(SCRATCHFunction<T, R> mapper) {
        T capturedValue = value;
        // The mapper runs only when a value is present. If the mapper returns null, the result is
        // a new instance holding null rather than EMPTY, so isPresent still reports false.
        return capturedValue == null ? (SCRATCHOptional<R>) EMPTY : new SCRATCHOptional<>(mapper.apply(capturedValue));
    }

    @CheckForNull
    public T orElse(@Nullable T other) {
        T capturedValue = value;
        return capturedValue == null ? other : capturedValue;
    }

    @Nonnull
    public T get() {
        if (value == null) {
            throw new NoSuchElementException();
        }
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        SCRATCHOptional that = (SCRATCHOptional) o;
        T thisValue = value;
        Object thatValue = that.value;
        // Two instances with no value are equal even when distinct; hashCode uses 0 for them to
        // stay consistent.
        return thisValue != null ? thisValue.equals(thatValue) : thatValue == null;
    }

    @Override
    public int hashCode() {
        return value != null ? value.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "SCRATCHOptional{value=" + value + "}";
    }
}
