/*
 * Callback state: loading, success and error flags, a typed result and an error.
 */
package com.pelranex.controller.viewdata;

public interface CallbackResultViewData<T> {
    boolean isLoading();
    boolean isSuccess();
    boolean hasErrors();
    T getResult();
    ErrorViewData getError();
}
