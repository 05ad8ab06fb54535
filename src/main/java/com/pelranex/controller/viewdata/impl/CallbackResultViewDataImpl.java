/*
 * Carries the outcome of an asynchronous call as a result, an error or a loading state.
 * Constructors set one of these directly, while the static factories go through Builder. Builder
 * mutates a single instance it created and hands that same instance back from build(). isSuccess
 * is true only with no error and loading off, so a null result still counts as success.
 */
package com.pelranex.controller.viewdata.impl;

import com.dralanor.scratch.core.operation.SCRATCHError;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.ErrorViewData;

import javax.annotation.Nonnull;

public class CallbackResultViewDataImpl<T> implements CallbackResultViewData<T> {

    private T result;
    private ErrorViewData errorViewData;
    /**
     * Defaults to false; no constructor sets it, only Builder.setIsLoading does.
     */
    private boolean isLoading = false;

    public CallbackResultViewDataImpl() {
    }

    /**
     * Wraps the message and code in an ErrorViewDataImpl, so hasErrors becomes true and isSuccess
     * false.
     */
    public CallbackResultViewDataImpl(String errorMessage, int errorCode) {
        errorViewData = new ErrorViewDataImpl(errorMessage, errorCode);
    }

    public CallbackResultViewDataImpl(String errorMessage) {
        this(errorMessage, 0);
    }

    public CallbackResultViewDataImpl(T result) {
        this.result = result;
    }

    public CallbackResultViewDataImpl(ErrorViewData errorViewData) {
        this.errorViewData = errorViewData;
    }

    @Override
    public T getResult() {
        return result;
    }

    @Override
    public ErrorViewData getError() {
        return errorViewData;
    }

    @Override
    public boolean hasErrors() {
        return errorViewData != null;
    }

    /**
     * An instance with no error, no result and no loading, as from the no-argument constructor,
     * also reports success.
     */
    @Override
    public boolean isSuccess() {
        return errorViewData == null && !isLoading;
    }

    @Override
    public boolean isLoading() {
        return isLoading;
    }

    public static <T> CallbackResultViewData<T> createSuccess(T result) {
        return new Builder<T>()
            .setResult(result)
            .build();
    }

    public static <T> CallbackResultViewData<T> createLoading() {
            return new Builder<T>()
                .setIsLoading(true)
                .build();
    }

    public static <T> CallbackResultViewData<T> createErroneous(@Nonnull String errorMessage) {
        return new Builder<T>()
            .setError(new ErrorViewDataImpl(errorMessage))
            .build();
    }

    public static <T> CallbackResultViewData<T> createErroneous(@Nonnull String errorMessage, @Nonnull int errorCode) {
        return new Builder<T>()
            .setError(new ErrorViewDataImpl(errorMessage, errorCode))
            .build();
    }

    public static <T> CallbackResultViewData<T> createErroneous(@Nonnull SCRATCHError error) {
        // Copies the message and code from the SCRATCHError, which must not be null.
        return new Builder<T>()
            .setError(new ErrorViewDataImpl(error.getMessage(), error.getCode()))
            .build();
    }

    public static class Builder<T> {
        /**
         * Each build() returns this same object, so setters called after build() alter the
         * instance already returned.
         */
        private final CallbackResultViewDataImpl<T> callback = new CallbackResultViewDataImpl<T>();

        public Builder<T> setResult(T result) {
            callback.result = result;
            return this;
        }

        /**
         * The Boolean is auto-unboxed, so passing null throws NullPointerException.
         */
        public Builder<T> setIsLoading(Boolean isLoading) {
            callback.isLoading = isLoading;
            return this;
        }

        public Builder<T> setError(ErrorViewData error) {
            callback.errorViewData = error;
            return this;
        }

        public CallbackResultViewData<T> build() {
            return callback;
        }
    }
}
