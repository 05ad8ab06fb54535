/*
 * Base timezone provider that emits one fixed default id, supplied by the subclass.
 */
package com.pelranex.context;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservables;

import javax.annotation.Nonnull;

public abstract class BaseTimezoneProvider implements TimezoneProvider {
    @Override
    @Nonnull
    public SCRATCHObservable<String> timezoneId() {
        // Emits just the default id and never changes it later.
        return SCRATCHObservables.just(getDefaultTimezoneId());
    }

    protected abstract String getDefaultTimezoneId();
}
