/*
 * Describes a toast notification: a required message text and a type saying whether it reports an
 * error or a success.
 */
package com.pelranex.viewmodel;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface ToastMessage {

    @ParametersAreNonnullByDefault
    enum Type {
        ERROR, SUCCESS
    }

    
    @Nonnull Type type();

    @Nonnull String message();
}
