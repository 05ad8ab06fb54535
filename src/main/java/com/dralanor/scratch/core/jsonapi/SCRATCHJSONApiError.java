package com.dralanor.scratch.core.jsonapi;

import com.dralanor.scratch.core.operation.SCRATCHOperationError;

/**
 * A JSON API error object, which adds a title and a source to the operation error code and
 * message.
 */
public interface SCRATCHJSONApiError extends SCRATCHOperationError {
    /**
     * @return	a short, human-readable summary of the problem.
     * 			It <b>SHOULD NOT</b> change from occurrence to occurrence of the problem, except for purposes of localization
     */
    String title();

    /**
     * @return	an object containing references to the source of the error
     */
    SCRATCHJSONApiErrorSource source();
}
