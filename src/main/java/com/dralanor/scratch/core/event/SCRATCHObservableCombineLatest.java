package com.dralanor.scratch.core.event;

import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@FieldsAreNonnullByDefault
@ParametersAreNonnullByDefault
public class SCRATCHObservableCombineLatest extends SCRATCHObservableCombineTuple<Object[]> implements Serializable {
    public SCRATCHObservableCombineLatest(boolean completeAfterLastSourceCompleted, SCRATCHObservable<?>... sourceObservables) {
        this(completeAfterLastSourceCompleted, null, sourceObservables);
    }

    public SCRATCHObservableCombineLatest(boolean completeAfterLastSourceCompleted, @Nullable SCRATCHDispatchQueue dispatchQueue, SCRATCHObservable<?>... sourceObservables) {
        super(completeAfterLastSourceCompleted, dispatchQueue, sourceObservables);
    }

    @Nonnull
    public static SCRATCHObservableCombineLatest newFromList(List<? extends SCRATCHObservable<?>> list) {
        // Lists built this way always complete after the last source completes.
        return new SCRATCHObservableCombineLatest(true, null, list.toArray(new SCRATCHObservable<?>[list.size()]));
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    @Nonnull
    @Override
    protected Object[] createCombinedResultFromArray(Object[] resultArray) {
        // Copies into a new array, so the emitted array does not share storage with resultArray.
        final Object[] array = new Object[resultArray.length];
        for (int i = 0; i < resultArray.length; i++) {
            array[i] = resultArray[i];
        }

        return array;
    }

    /**
     * Retrieves a typed instance of a combined observable field from the `Object[]` combined values received on a
     * result of {@link Builder#buildEx()}
     * <p>
     * This is for {@link Builder#buildEx()} usage, please see {@link #builder} for details
     */
    @ParametersAreNonnullByDefault
    public interface LatestValues {
        @Nonnull
        <T> T from(SCRATCHObservable<T> observable);

        @Nonnull
        <T> T from(SCRATCHObservableCombineLatest.TypedValue<T> typedValue);
    }

    /**
     * Typed handle for easy lookup of the value of a combined observable instead of using an array and its indexes.
     * <p>
     * This is for {@link Builder#buildEx()} usage, please see {@link #builder} for details
     *
     * @param <T> The type wrapped by the specific index on the observable
     */
    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    public static class TypedValue<T> implements Serializable {
        /**
         * Position of the source in the list the builder was given.
         */
        private final int dataIndex;

        public TypedValue(int index) {
            this.dataIndex = index;
        }

        @Nonnull
        public T getFromArray(Object[] valuesArray) {
            // Safe cast, the type system will not allow instantiating with mismatched types combinations of
            // observableSourceMap and TypedValue
            // noinspection unchecked
            return (T) valuesArray[dataIndex];
        }
    }

    @ParametersAreNonnullByDefault
    @FieldsAreNonnullByDefault
    public static class Builder {
        final List<SCRATCHObservable<?>> observableList = new ArrayList<>();

        /**
         * This is for {@link #buildEx()} usage, please see {@link #builder} for details
         *
         * @param <T> The type returned by the given observable observed
         */
        @Nonnull
        public <T> TypedValue<T> addObservable(SCRATCHObservable<T> scratchObservable) {
            // The index is read before the add, so it is the position the observable takes: the
            // first one added gets 0.
            TypedValue<T> retVal = new TypedValue<>(observableList.size());
            observableList.add(scratchObservable);
            return retVal;
        }

        @Nonnull
        public Builder append(SCRATCHObservable<?> scratchObservable) {
            // append and appendAll take up indexes too, so TypedValues from addObservable stay
            // correct only because the order is kept.
            observableList.add(scratchObservable);
            return this;
        }

        @Nonnull
        public Builder appendAll(List<SCRATCHObservable<?>> anotherObservableList) {
            observableList.addAll(anotherObservableList);
            return this;
        }

        /**
         * This method is deprecated. Please use {@link #buildEx()} for safer type cast
         */
        @SuppressWarnings("DeprecatedIsStillUsed")
        @Deprecated
        @Nonnull
        public SCRATCHObservableCombineLatest build() {
            return newFromList(observableList);
        }

        @Nonnull
        public SCRATCHObservable<LatestValues> buildEx() {
            // Keyed by identity hash code. If the same observable is added twice, the later index
            // wins, and two different observables with equal identity hashes would collide.
            final Map<Integer, Integer> observableSourceMap = LatestValuesImpl.buildObservableSourceMap(observableList);

            // The map is built once, then shared by every emission.
            return SCRATCHObservableCombineLatest.newFromList(observableList)
                    .map(new Mapper(observableSourceMap));
        }

        /**
         * Internal implementation that maps an array of type `[latestOfObservable1, latestOfObservable2, ...]` into
         * a {@link LatestValues} instance that can give a specific typed value from an {@link SCRATCHObservable} or a
         * {@link TypedValue}.
         */
        @FieldsAreNonnullByDefault
        @ParametersAreNonnullByDefault
        private static class Mapper implements SCRATCHFunction<Object[], LatestValues> {
            private final Map<Integer, Integer> observableSourceMap;

            public Mapper(Map<Integer, Integer> observableSourceMap) {
                this.observableSourceMap = observableSourceMap;
            }

            @Override
            public LatestValues apply(Object[] input) {
                return new LatestValuesImpl(observableSourceMap, input);
            }
        }
    }

    /**
     * Implementation for {@link LatestValues} that takes a map of type observableIdentitiesCollection == index and
     * builds a method to get a particular type from the given observable reference or lookup from a pre-computed
     * {@link TypedValue} version based on indexes.
     */
    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class LatestValuesImpl implements LatestValues {
        private final Map<Integer, Integer> observableSourceMap;
        private final Object[] input;

        private LatestValuesImpl(Map<Integer, Integer> observableSourceMap, Object[] input) {
            this.observableSourceMap = observableSourceMap;
            this.input = input;
        }

        /**
         * Ideally, this variant should not be used. Prefer the usage of {@link #from(SCRATCHObservableCombineLatest.TypedValue)}
         * and otherwise this adds extra maintenance & refactoring complexity and compute overhead during each emission
         */
        @SuppressWarnings("unchecked")
        @Nonnull
        @Override
        public <T> T from(final SCRATCHObservable<T> knownScratchObservable) {
            // This looks up the identity hash, so an equal but separate observable instance is not
            // found.
            Integer observableIndex = observableSourceMap.get(System.identityHashCode(knownScratchObservable));
            if (observableIndex == null) {
                throw new RuntimeException("The requested source observable is not part of the combined results: " + knownScratchObservable);
            }

            // Safe cast, the type system will not allow instantiating with mismatched types combinations of
            // observableSourceMap and TypedValue
            return (T) input[observableIndex];
        }

        @Nonnull
        @Override
        public <T> T from(final SCRATCHObservableCombineLatest.TypedValue<T> typedValue) {
            return typedValue.getFromArray(input);
        }

        /**
         * Builds a map of observables source index from a given list of observables.
         *
         * @param list List of source observable
         * @return Source observable map as {(observable identity hashcode: Source positional index),...}
         */
        public static Map<Integer, Integer> buildObservableSourceMap(final List<SCRATCHObservable<?>> list) {
            final Map<Integer, Integer> map = new HashMap<>();
            int i = 0;
            for (SCRATCHObservable<?> scratchObservable : list) {
                final int reference = System.identityHashCode(scratchObservable);
                // With [a, b], a maps to 0 and b to 1.
                map.put(reference, i++);
            }

            return map;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            final LatestValuesImpl oInput = (LatestValuesImpl) o;
            if (this.input.length != oInput.input.length) {
                return false;
            }

            for (int i = 0; i < this.input.length; i++) {
                // Throws NullPointerException if an element of this array is null.
                if (!this.input[i].equals(oInput.input[i])) {
                    return false;
                }
            }

            return true;
        }
    }
}
