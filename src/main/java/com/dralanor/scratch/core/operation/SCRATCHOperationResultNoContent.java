/*
 * Result type for operations with no payload, built only through static factories because every
 * constructor is private. Success wraps the shared no-content instance. Error results wrap one or
 * several operation errors. A cancelled result starts empty and is then marked cancelled.
 */
package com.dralanor.scratch.core.operation;

import java.util.List;

public class SCRATCHOperationResultNoContent extends SCRATCHOperationResultResponse<SCRATCHNoContent> implements SCRATCHOperationResult<SCRATCHNoContent> {

    public static SCRATCHOperationResultNoContent success() {
        return new SCRATCHOperationResultNoContent(SCRATCHNoContent.sharedInstance());
    }

    public static SCRATCHOperationResultNoContent error(SCRATCHOperationError error) {
        return new SCRATCHOperationResultNoContent(error);
    }

    public static SCRATCHOperationResultNoContent error(int code, String errorMessage) {
        // Builds a SCRATCHError from the code and message and wraps it as a single-error result.
        return new SCRATCHOperationResultNoContent(new SCRATCHError(code, errorMessage));
    }

    public static SCRATCHOperationResultNoContent errors(List<SCRATCHOperationError> errors) {
        return new SCRATCHOperationResultNoContent(errors);
    }

    /**
     * The no-argument constructor leaves every flag false; initializeAsCancelled then sets only
     * the cancelled and initialized flags.
     */
    public static SCRATCHOperationResult <SCRATCHNoContent> cancelled() {
        SCRATCHOperationResultNoContent result = new SCRATCHOperationResultNoContent();
        result.initializeAsCancelled();
        return result;
    }

    private SCRATCHOperationResultNoContent() {
        super();
    }

    private SCRATCHOperationResultNoContent(SCRATCHNoContent service) {
        super(service);
    }

    private SCRATCHOperationResultNoContent(SCRATCHOperationError error) {
        super(error);
    }

    private SCRATCHOperationResultNoContent(List<SCRATCHOperationError> errors) {
        super(errors);
    }
}
