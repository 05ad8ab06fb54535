/*
 * Unwraps an observable of optionals into an observable of their contents, dropping the empty
 * ones. apply first filters with SCRATCHFilters.isPresent and then maps each remaining optional to
 * its value; the stateless transformer is shared as one raw instance.
 */
package com.dralanor.scratch.core.event.transformer;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableTransformer;
import com.dralanor.scratch.core.event.SCRATCHOptional;
import com.dralanor.scratch.core.event.SCRATCHSerializableFunction;
import com.dralanor.scratch.core.filter.SCRATCHFilters;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class SCRATCHGetWhenPresentTransformer<T> implements SCRATCHObservableTransformer<SCRATCHOptional<T>, T> {
    private static final SCRATCHGetWhenPresentTransformer sharedInstance =
            new SCRATCHGetWhenPresentTransformer();

    private SCRATCHGetWhenPresentTransformer() {
    }

    @Nonnull
    @SuppressWarnings("unchecked")
    public static <T> SCRATCHGetWhenPresentTransformer<T> sharedInstance() {
        return sharedInstance;
    }

    @Override
    @Nonnull
    public SCRATCHObservable<T> apply(SCRATCHObservable<SCRATCHOptional<T>> original) {
        // The filter must come before the map: Mapper calls get without any check, so only
        // optionals that passed isPresent may reach it.
        return original
                .filter(SCRATCHFilters.<T>isPresent())
                .map(new Mapper<T>());
    }

    @ParametersAreNonnullByDefault
    private static class Mapper<T> implements SCRATCHSerializableFunction<SCRATCHOptional<T>, T> {
        @Override
        public T apply(SCRATCHOptional<T> input) {
            return input.get();
        }
    }
}
