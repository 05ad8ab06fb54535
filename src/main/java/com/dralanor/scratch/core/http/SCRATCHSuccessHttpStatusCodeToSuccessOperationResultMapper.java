/*
 * Treats only 2xx status codes as success and every other code, including the negative error
 * codes, as an error.
 */
package com.dralanor.scratch.core.http;

import com.dralanor.scratch.core.operation.SCRATCHOperationResult;

import javax.annotation.Nonnull;

/**
 * Map every HTTP success code to a successful operation result
 */
public class SCRATCHSuccessHttpStatusCodeToSuccessOperationResultMapper implements SCRATCHHttpStatusCodeToOperationResultStatusMapper {

    /**
     * Package-private, so only code in this package can create instances.
     */
    SCRATCHSuccessHttpStatusCodeToSuccessOperationResultMapper () {
        // default constructor
    }

    @Nonnull
    @Override
    public SCRATCHOperationResult.Status mapStatusCode(int statusCode) {
        // Example: 204 gives SUCCESS, while 304 and -1001 give ERROR.
        if (statusCode >= 200 && statusCode < 300) {
            return SCRATCHOperationResult.Status.SUCCESS;
        } else {
            return SCRATCHOperationResult.Status.ERROR;
        }
    }
}
