/*
 * Answers the no-store-selected dialog bridge for previews: the dialog is never requested and
 * marking it shown does nothing.
 */
package com.pelranex.common.ui.preview

import com.pelranex.common.bridge.NoStoreSelectedDialogUseCaseBridge

class NoStoreSelectedDialogUseCaseBridgePreview : NoStoreSelectedDialogUseCaseBridge {
    override fun mustShowNoStoreSelectedDialog(): Boolean = false

    override fun markNoStoreSelectedDialogAsShown() {}
}
