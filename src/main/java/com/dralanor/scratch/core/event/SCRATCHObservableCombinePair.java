/*
 * Combines two observables of possibly different types into one observable whose events are
 * PairValue objects. It relies on SCRATCHObservableCombineTuple, which collects each source's
 * latest event into an array slot by position and calls createCombinedResultFromArray once every
 * slot is filled. So first always comes from observable1 and second from observable2. PairValue is
 * an immutable holder with null-safe equality and hashing.
 */
package com.dralanor.scratch.core.event;

import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;

import java.io.Serializable;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Allows to combine 2 different type of observables with result being accessed using
 * {@link PairValue#first} and {@link PairValue#second} respectively.
 *
 */
@FieldsAreNonnullByDefault
@ParametersAreNonnullByDefault
public class SCRATCHObservableCombinePair<T1, T2>
    extends SCRATCHObservableCombineTuple<SCRATCHObservableCombinePair.PairValue<T1, T2>> implements Serializable {

    public SCRATCHObservableCombinePair(SCRATCHObservable<T1> observable1, SCRATCHObservable<T2> observable2) {
        // Passes a null publish queue, so the queue choice is left to how SCRATCHColdObservable
        // treats null.
        this(null, observable1, observable2);
    }

    public SCRATCHObservableCombinePair(@Nullable SCRATCHDispatchQueue publishEventDispatchQueue,
        SCRATCHObservable<T1> observable1, SCRATCHObservable<T2> observable2) {
        // The leading true is the base class's retainLastEvent flag. The two sources become slots
        // 0 and 1 in this argument order.
        super(true, publishEventDispatchQueue, observable1, observable2);
    }

    /**
     * Slot order follows the constructor order. Because generics are erased, these casts do not
     * check the types; a type mismatch would only surface as a ClassCastException where first() or
     * second() is used.
     */
    @Nonnull
    @Override
    protected PairValue<T1, T2> createCombinedResultFromArray(Object[] results) {
        //noinspection unchecked
        return new PairValue<>((T1) results[0], (T2) results[1]);
    }

    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    public static class PairValue<T1, T2> implements Serializable {
        /**
         * Both fields may be null, for example when a source emits null, and the accessors return
         * them as is.
         */
        @Nullable
        private final T1 first;
        @Nullable
        private final T2 second;

        public PairValue(@Nullable T1 first, @Nullable T2 second) {
            this.first = first;
            this.second = second;
        }

        public T1 first() {
            return first;
        }

        public T2 second() {
            return second;
        }

        @Nonnull
        @Override
        public String toString() {
            return "PairValue{" +
                "first=" + first +
                ", second=" + second +
                '}';
        }

        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (o == null || getClass() != o.getClass())
                return false;

            PairValue<?, ?> pairValue = (PairValue<?, ?>) o;
            // Null-safe comparison: two null values count as equal, but null and non-null do not.
            if (first != null ? !first.equals(pairValue.first) : pairValue.first != null)
                return false;
            if (second != null ? !second.equals(pairValue.second) : pairValue.second != null)
                return false;

            return true;
        }

        @Override
        public int hashCode() {
            // Uses the same 31-multiplier scheme as equals-compatible hashing; for example, first
            // null and second hashing to 5 gives 0 * 31 + 5 = 5.
            int result = (first != null ? first.hashCode() : 0);
            result = 31 * result + (second != null ? second.hashCode() : 0);
            return result;
        }
    }
}
