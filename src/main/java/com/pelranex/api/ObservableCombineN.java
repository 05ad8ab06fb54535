/*
 * Combines same-typed SCRATCH observables into one observable of NValue, a read-only list with one
 * value per source in list order.
 */
package com.pelranex.api;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableCombineTuple;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Combines any number of observables of one type; emits the latest value of each, in the order of
 * the given list, once every source has emitted.
 */
public class ObservableCombineN<T> extends SCRATCHObservableCombineTuple<ObservableCombineN.NValue<T>> {

    public ObservableCombineN(List<? extends SCRATCHObservable<T>> observables) {
        // The list is copied to an array, so later changes to the list leave the sources
        // unchanged.
        super(true, null, observables.toArray(new SCRATCHObservable[0]));
    }

    @Nonnull
    @Override
    protected NValue<T> createCombinedResultFromArray(Object[] results) {
        // Result i becomes entry i; the unchecked cast tests nothing at run time.
        final List<T> values = new ArrayList<T>(results.length);
        for (Object result : results) {
            //noinspection unchecked
            values.add((T) result);
        }
        return new NValue<T>(values);
    }

    public static class NValue<T> implements Serializable {
        private final List<T> values;

        public NValue(List<T> values) {
            // Wraps without copying; the list built in createCombinedResultFromArray is fresh and
            // held nowhere else.
            this.values = Collections.unmodifiableList(values);
        }

        public List<T> getValues() {
            return values;
        }

        @Override
        public String toString() {
            return "NValue{" + values + '}';
        }
    }
}
