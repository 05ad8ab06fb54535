/*
 * Declares a check and a marker for whether the no-store-selected dialog should be shown.
 */
package com.pelranex.usecase.store;

public interface NoStoreSelectedDialogUseCase {
    boolean mustShowNoStoreSelectedDialog();

    void markNoStoreSelectedDialogAsShown();
}
