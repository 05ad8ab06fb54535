/*
 * Maps a source of SCRATCHStateData so that only successful states reach the subclass. Null or
 * pending input becomes pending output, and input with errors becomes an error state carrying
 * ERROR_SOURCE_HAS_ERRORS. Only the remaining case calls applyForSuccess with the data.
 */
package com.dralanor.scratch.core.event;

import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;

import java.util.Collections;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@FieldsAreNonnullByDefault
@ParametersAreNonnullByDefault
public abstract class SCRATCHMappedStateDataObservable<INPUT, OUTPUT> extends SCRATCHMappedObservable<SCRATCHStateData<INPUT>, SCRATCHStateData<OUTPUT>> {
    /**
     * Null when the no-argument constructor is used; the subclass must then override
     * getSourceObservable.
     */
    protected final SCRATCHObservable<SCRATCHStateData<INPUT>> sourceObservable;

    public SCRATCHMappedStateDataObservable(SCRATCHObservable<SCRATCHStateData<INPUT>> sourceObservable) {
        this.sourceObservable = Validate.notNull(sourceObservable);
    }

    public SCRATCHMappedStateDataObservable() {
        this.sourceObservable = null;
    }

    @Override
    public final SCRATCHStateData<OUTPUT> apply(@Nullable SCRATCHStateData<INPUT> stateDataInput) {
        // Pending is checked before errors, so a state that is both pending and has errors maps to
        // pending.
        if (stateDataInput == null || stateDataInput.isPending()) {
            return SCRATCHStateData.createPending();
        } else if (stateDataInput.hasErrors()) {
            // The source's own errors are not carried over; the output holds only the generic
            // error and null data.
            return SCRATCHStateData.createWithErrors(Collections.<SCRATCHOperationError>singletonList(ERROR_SOURCE_HAS_ERRORS), null);
        } else {
            return applyForSuccess(stateDataInput.getData());
        }
    }

    /**
     * Input may be null when a successful source state carries no data.
     */
    public abstract SCRATCHStateData<OUTPUT> applyForSuccess(@Nullable INPUT input);

    @Nonnull
    @Override
    public SCRATCHObservable<SCRATCHStateData<INPUT>> getSourceObservable() {
        return Validate.notNull(sourceObservable, "Subclass must override getSourceObservable() when no observable is set in constructor");
    }
}
