/*
 * Checks whether the no-store-selected dialog must show, and records that it has been shown.
 */
package com.pelranex.common.bridge

interface NoStoreSelectedDialogUseCaseBridge {
    fun mustShowNoStoreSelectedDialog(): Boolean
    fun markNoStoreSelectedDialogAsShown()
}
