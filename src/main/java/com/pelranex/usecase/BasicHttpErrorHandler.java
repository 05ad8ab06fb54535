package com.pelranex.usecase;

import com.dralanor.scratch.core.operation.SCRATCHError;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;

/*
    This interface is to be used by the UseCases that call backend services
    to turn the HTTP errors that the API returns into errors.
 */
public interface BasicHttpErrorHandler {
    /**
     * Maps an operation failure from a backend call into the error the use case reports.
     */
    SCRATCHError handleHttpError(SCRATCHOperationError error);
}
