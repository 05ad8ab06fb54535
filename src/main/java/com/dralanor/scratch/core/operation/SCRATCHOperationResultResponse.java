/*
 * Mutable operation result holding a success value, cancelled and executed flags, an optional
 * error list and an initialized flag. Each initialize method first resets the flags and errors,
 * then sets one state, while the constructors and setters write fields directly without resetting.
 * Success is derived rather than stored: a result with no error list that is not cancelled counts
 * as successful. equals and hashCode both use all five fields.
 */
package com.dralanor.scratch.core.operation;

import java.util.Collections;
import java.util.List;

public class SCRATCHOperationResultResponse<T> implements SCRATCHOperationResult<T> {
    /**
     * resetToEmptyState leaves this value untouched, so no initialize method ever clears it.
     */
    protected T successValue;
    private boolean isCancelled;
    private boolean isExecuted;
    private List<SCRATCHOperationError> errorList;
    /**
     * Only the initialize methods set this, so a result built by a constructor never equals an
     * otherwise identical one built through initialize; new SCRATCHOperationResultResponse(v)
     * differs from createSuccessful(v) by this flag alone.
     */
    protected boolean initialized;

    /**
     * Useful for generic code with no constructor exposure
     */
    public static <T> SCRATCHOperationResultResponse<T> createEmpty() {
        return new SCRATCHOperationResultResponse<>();
    }

    public SCRATCHOperationResultResponse() {
        super();
    }

    public SCRATCHOperationResultResponse(T value) {
        this.successValue = value;
        this.setExecuted(true);
    }

    /**
     * The list is stored as given; a null list leaves hasErrors false and isSuccess true.
     */
    public SCRATCHOperationResultResponse(List<SCRATCHOperationError> errors) {
        this.setErrors(errors);
    }

    public SCRATCHOperationResultResponse(SCRATCHOperationError error) {
        // Collections.singletonList gives an immutable one-element list, so no errors can be added
        // to it later.
        this(Collections.singletonList(error));
    }

    public static <T> SCRATCHOperationResultResponse<T> createSuccessful(T successValue) {
        SCRATCHOperationResultResponse<T> response = new SCRATCHOperationResultResponse<>();
        response.initializeAsSuccess();
        response.successValue = successValue;
        response.setExecuted(true);
        return response;
    }

    /**
     * Goes through initializeWithSingleError, so the result is marked initialized and its executed
     * flag is false.
     */
    public static <T> SCRATCHOperationResultResponse<T> createErred(Integer code, String message) {
        SCRATCHOperationResultResponse<T> response = new SCRATCHOperationResultResponse<>();
        response.initializeWithSingleError(new SCRATCHError(code, message));
        return response;
    }

    public static <T> SCRATCHOperationResultResponse<T> createCancelled() {
        SCRATCHOperationResultResponse<T> response = new SCRATCHOperationResultResponse<>();
        response.initializeAsCancelled();
        return response;
    }

    @Override
    public boolean isCancelled() {
        return isCancelled;
    }

    public void setCancelled(boolean cancelled) {
        isCancelled = cancelled;
    }

    @Override
    public boolean isExecuted() {
        return isExecuted;
    }

    public void setExecuted(boolean executed) {
        isExecuted = executed;
    }

    @Override
    public boolean hasErrors() {
        // Only null means no errors; an empty list still makes hasErrors true and isSuccess false.
        return errorList != null;
    }

    @Override
    public List<SCRATCHOperationError> getErrors() {
        return errorList;
    }

    @Override
    public void initializeWithErrors(List<SCRATCHOperationError> errorList) {
        // Resetting first clears the cancelled and executed flags, so the result reports only the
        // error state.
        resetToEmptyState();

        this.errorList = errorList;
        initialized = true;
    }

    @Override
    public void initializeWithSingleError(SCRATCHOperationError error) {
        resetToEmptyState();

        this.errorList = Collections.singletonList(error);
        initialized = true;
    }

    protected void setErrors(List<SCRATCHOperationError> errorList) {
        this.errorList = errorList;
    }

    /**
     * Clears every flag and the error list but keeps successValue, so a successful result that is
     * reinitialized with errors still returns its old value from getSuccessValue.
     */
    private void resetToEmptyState() {
        initialized = false;
        isExecuted = false;
        isCancelled = false;
        errorList = null;
    }

    @Override
    public void initializeAsCancelled() {
        resetToEmptyState();

        this.isCancelled = true;
        initialized = true;
    }

    @Override
    public void initializeAsSuccess() {
        resetToEmptyState();

        this.isExecuted = true;
        initialized = true;
    }

    @Override
    public boolean isSuccess() {
        // The executed flag is not consulted: a result from the no-argument constructor has a null
        // error list and is not cancelled, so it reports success.
        return !hasErrors() && !isCancelled;

    }

    public T getSuccessValue() {
        return successValue;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SCRATCHOperationResultResponse)) return false;

        SCRATCHOperationResultResponse that = (SCRATCHOperationResultResponse) o;

        if (isCancelled != that.isCancelled) return false;
        if (isExecuted != that.isExecuted) return false;
        if (initialized != that.initialized) return false;
        // The success value and the error list are compared with equals, and two nulls count as
        // equal.
        if (successValue != null ? !successValue.equals(that.successValue) : that.successValue != null)
            return false;
        return errorList != null ? errorList.equals(that.errorList) : that.errorList == null;

    }

    @Override
    public int hashCode() {
        // Uses the same five fields as equals, combined with the usual multiply-by-31 scheme, so
        // equal results hash alike.
        int result = successValue != null ? successValue.hashCode() : 0;
        result = 31 * result + (isCancelled ? 1 : 0);
        result = 31 * result + (isExecuted ? 1 : 0);
        result = 31 * result + (errorList != null ? errorList.hashCode() : 0);
        result = 31 * result + (initialized ? 1 : 0);
        return result;
    }
}
