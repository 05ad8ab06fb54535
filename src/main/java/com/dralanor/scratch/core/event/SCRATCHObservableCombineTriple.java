/*
 * Combines three observables of possibly different types into one observable of TripleValue
 * objects. SCRATCHObservableCombineTuple stores each source's latest event in slots 0 to 2 in
 * constructor order and builds a TripleValue once all three have emitted. TripleValue is an
 * immutable holder compared and hashed field by field with null handling.
 */
package com.dralanor.scratch.core.event;

import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;

import java.io.Serializable;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Allows to combine 3 different type of observables with result being accessed using
 * {@link TripleValue#first}, {@link TripleValue#second} and {@link TripleValue#third} respectively.
 *
 */
@FieldsAreNonnullByDefault
@ParametersAreNonnullByDefault
public class SCRATCHObservableCombineTriple<T1, T2, T3>
    extends SCRATCHObservableCombineTuple<SCRATCHObservableCombineTriple.TripleValue<T1, T2, T3>>
    implements Serializable {

    public SCRATCHObservableCombineTriple(SCRATCHObservable<T1> observable1, SCRATCHObservable<T2> observable2,
        SCRATCHObservable<T3> observable3) {
        // Delegates with a null publish queue; how null is handled is up to SCRATCHColdObservable.
        this(null, observable1, observable2, observable3);
    }

    public SCRATCHObservableCombineTriple(@Nullable SCRATCHDispatchQueue publishEventDispatchQueue,
        SCRATCHObservable<T1> observable1, SCRATCHObservable<T2> observable2, SCRATCHObservable<T3> observable3) {
        // The true is the base retainLastEvent flag. The argument order fixes which source fills
        // slots 0, 1 and 2.
        super(true, publishEventDispatchQueue, observable1, observable2, observable3);
    }

    /**
     * The unchecked casts rely on results holding the three sources' values in constructor order.
     * A wrong type only fails later, at the point where an accessor's value is used.
     */
    @Nonnull
    @Override
    protected TripleValue<T1, T2, T3> createCombinedResultFromArray(Object[] results) {
        //noinspection unchecked
        return new TripleValue<>((T1) results[0], (T2) results[1], (T3) results[2]);
    }

    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    public static class TripleValue<T1, T2, T3> implements Serializable {
        /**
         * All three fields are nullable, since a source's event can be null; none of them is
         * validated.
         */
        @Nullable
        private final T1 first;
        @Nullable
        private final T2 second;
        @Nullable
        private final T3 third;

        public TripleValue(@Nullable T1 first, @Nullable T2 second, @Nullable T3 third) {
            this.first = first;
            this.second = second;
            this.third = third;
        }

        /**
         * Returns the stored value unannotated, so callers must allow for null.
         */
        public T1 first() {
            return first;
        }

        public T2 second() {
            return second;
        }

        public T3 third() {
            return third;
        }

        @Nonnull
        @Override
        public String toString() {
            return "TripleValue{" +
                "first=" + first +
                ", second=" + second +
                ", third=" + third +
                '}';
        }

        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (o == null || getClass() != o.getClass())
                return false;

            TripleValue<?, ?, ?> that = (TripleValue<?, ?, ?>) o;
            // Each field is compared null-safely: two nulls are equal, while null against non-null
            // is unequal. The method exits at the first mismatch.
            if (first != null ? !first.equals(that.first) : that.first != null)
                return false;
            if (second != null ? !second.equals(that.second) : that.second != null)
                return false;
            if (third != null ? !third.equals(that.third) : that.third != null)
                return false;

            return true;
        }

        @Override
        public int hashCode() {
            // Folds the three hashes left to right with a factor of 31, counting null as 0. For
            // example, hashes 1, 2, 3 give (1 * 31 + 2) * 31 + 3 = 1026. This matches equals,
            // because equal triples hash alike.
            int result = (first != null ? first.hashCode() : 0);
            result = 31 * result + (second != null ? second.hashCode() : 0);
            result = 31 * result + (third != null ? third.hashCode() : 0);
            return result;
        }
    }
}
