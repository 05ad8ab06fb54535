/*
 * Maps any HTTP error to a one-element list holding a SCRATCHError built from that error's HTTP
 * code and message, without looking at its body or headers.
 */
package com.dralanor.scratch.core.http.errormapping;

import com.dralanor.scratch.core.http.SCRATCHHttpError;
import com.dralanor.scratch.core.operation.SCRATCHError;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;

import java.util.Collections;
import java.util.List;

public class SCRATCHDefaultHttpErrorMappingStrategy implements SCRATCHHttpErrorMappingStrategy {
    @Override
    public List<SCRATCHOperationError> mapErrors(final SCRATCHHttpError httpError) {
        return Collections.<SCRATCHOperationError>singletonList(new SCRATCHError(httpError.getHttpCode(), httpError.getMessage()));
    }
}
