/*
 * Contract for turning one SCRATCHHttpError into the list of operation errors reported for it.
 */
package com.dralanor.scratch.core.http.errormapping;

import com.dralanor.scratch.core.http.SCRATCHHttpError;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;

import java.util.List;

public interface SCRATCHHttpErrorMappingStrategy {
    List<SCRATCHOperationError> mapErrors(SCRATCHHttpError httpError);
}
