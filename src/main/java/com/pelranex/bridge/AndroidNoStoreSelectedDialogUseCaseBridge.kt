/*
 * Forwards both dialog calls straight to the store use case, so the decision to show the no-store
 * dialog and the record that it was shown both live there.
 */
package com.pelranex.bridge

import com.pelranex.common.bridge.NoStoreSelectedDialogUseCaseBridge
import com.pelranex.usecase.store.NoStoreSelectedDialogUseCase

class AndroidNoStoreSelectedDialogUseCaseBridge(private val noStoreSelectedDialogUseCase: NoStoreSelectedDialogUseCase) :
    NoStoreSelectedDialogUseCaseBridge {

    override fun mustShowNoStoreSelectedDialog(): Boolean {
        return noStoreSelectedDialogUseCase.mustShowNoStoreSelectedDialog()
    }

    override fun markNoStoreSelectedDialogAsShown() {
        return noStoreSelectedDialogUseCase.markNoStoreSelectedDialogAsShown()
    }
}
