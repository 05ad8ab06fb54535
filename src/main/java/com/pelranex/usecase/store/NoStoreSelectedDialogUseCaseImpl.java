/*
 * Tracks, per instance, whether the no-store-selected dialog was shown. The flag starts false, so
 * the dialog is due until markNoStoreSelectedDialogAsShown sets it, and nothing resets it.
 */
package com.pelranex.usecase.store;

import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;

@FieldsAndParametersAreNonnullByDefault
public class NoStoreSelectedDialogUseCaseImpl implements NoStoreSelectedDialogUseCase {
    private boolean dialogShown;

    public NoStoreSelectedDialogUseCaseImpl() {
    }

    @Override
    public boolean mustShowNoStoreSelectedDialog() {
        return !dialogShown;
    }

    @Override
    public void markNoStoreSelectedDialogAsShown() {
        dialogShown = true;
    }
}
