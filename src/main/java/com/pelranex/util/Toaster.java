/*
 * Builds toast view-model messages. Each factory fixes the type, error or success, and sets the
 * given text, so callers choose the kind by the method they call.
 */
package com.pelranex.util;

import com.pelranex.viewmodel.ToastMessage;
import com.pelranex.viewmodel.ToastMessageImpl;

import javax.annotation.Nonnull;

public class Toaster {
    public static ToastMessage error(@Nonnull  String message) {
        return ToastMessageImpl.builder()
                .type(ToastMessage.Type.ERROR)
                .message(message)
                .build();
    }

    public static ToastMessage success(@Nonnull String message) {
        return ToastMessageImpl.builder()
                .type(ToastMessage.Type.SUCCESS)
                .message(message)
                .build();
    }
}
