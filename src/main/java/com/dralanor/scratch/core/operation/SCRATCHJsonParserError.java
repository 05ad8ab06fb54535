/*
 * Turns a JSON parsing exception into an error with code 0 and an empty domain, built by the
 * two-argument parent constructor. Its message comes from buildMessage.
 */
package com.dralanor.scratch.core.operation;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.json.SCRATCHJsonParserException;

public class SCRATCHJsonParserError extends SCRATCHError {

    public SCRATCHJsonParserError(SCRATCHJsonParserException e) {
        super(0, buildMessage(e));
    }

    /**
     * Uses a fixed message when the exception or its message is null or empty. Otherwise it joins
     * the cause's message onto its own with no separator.
     */
    private static String buildMessage(SCRATCHJsonParserException e) {
        if (e == null || SCRATCHStringUtils.isNullOrEmpty(e.getMessage())) {
            return "An error occurred while retrieving and parsing the response body.";
        }

        if (e.getCause() != null) {
            return e.getMessage() + e.getCause().getMessage();
        }

        return e.getMessage();
    }

}
