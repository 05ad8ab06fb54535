package com.pelranex.api.helper;

import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;

import java.util.List;

public class HttpHelper {

    /**
     * Log a list of errors
     * @param TAG String for a tag to identify the error source
     * @param result {@link SCRATCHOperationResult} that may contain errors
     */
    public static void printErrors(String TAG, SCRATCHOperationResult<?> result) {
        // A null result or a null error list logs nothing.
        if (result != null) {
            List<SCRATCHOperationError> errors = result.getErrors();
            if (errors != null) {
                for (SCRATCHOperationError error : errors) {
                    printError(TAG, error);
                }
            }
        }
    }

    /**
     * If there is an error, log it
     * @param TAG String for a tag to identify the error source
     * @param error {@link SCRATCHOperationError} to be logged
     */
    public static void printError(String TAG, SCRATCHOperationError error) {
        // Errors without a message are skipped. The log line prints the whole error, not only its
        // message.
        if (error != null && (error.getMessage() != null)) {
            SCRATCHLogger.e(TAG, "Error while executing HTTP request. Reason " + error);
        }
    }

}
