/*
 * Turns a failed HTTP operation into a SCRATCHError for callers. It keeps the original error code
 * and always replaces the message with the generic unknown-error localized text.
 */
package com.pelranex.usecase.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.operation.SCRATCHError;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.pelranex.core.LocalizedString;
import com.pelranex.usecase.BasicHttpErrorHandler;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class BasicHttpErrorHandlerImpl implements BasicHttpErrorHandler {
    /**
     * Supplies the localized generic message used for every handled error.
     */
    private final LocalizedStringSource localizedStringSource;

    /* package-private */ BasicHttpErrorHandlerImpl(LocalizedStringSource localizedStringSource) {
        this.localizedStringSource = localizedStringSource;
    }

    @Override
    public SCRATCHError handleHttpError(SCRATCHOperationError error) {
        // Only the code from the incoming error is kept; its own message is dropped.
        return new SCRATCHError(error.getCode(), localizedStringSource.get(LocalizedString.GENERIC_UNKNOWN_ERROR));
    }
}
