/*
 * Observable subclass that passes true for SCRATCHObservableImpl's first constructor flag, and can
 * be seeded with an initial result through the package-private constructor.
 */
package com.dralanor.scratch.core.event;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * @param <T> the result of the subject
 */
@ParametersAreNonnullByDefault
public class SCRATCHBehaviorSubject<T> extends SCRATCHObservableImpl<T> {

    public SCRATCHBehaviorSubject() {
        super(true);
    }

    SCRATCHBehaviorSubject(T initialResult) {
        super(true, initialResult);
    }

}
