package com.pelranex.common.main.usecase

import com.pelranex.common.viewmodels.common.BaseNavigationDelegate

import org.reactivestreams.Publisher

/**
 * Picks one root dialog among several providers and routes shown events and returned data back to
 * them.
 */
interface MainDialogUseCase {

    /**
     * Fetch the first (root) [MainDialog] to show.
     *
     * @return a [Publisher] of [MainDialog]
     *         whenever a new [MainDialog] must be shown.
     */
    fun dialogToShow(): Publisher<MainDialog>

    /**
     * Marks the [rootDialog] as shown.
     */
    fun onDialogShown(rootDialog: MainDialog)

    /**
     * Handle data that comes back from the dialogs.
     */
    fun handleBackData(resultKey: String, resultSerializedData: String, baseNavigationDelegate: BaseNavigationDelegate)
}
