/*
 * Contract for whatever supplies the main screen's dialog: a stream of which dialog to show, a
 * notice once it is shown, and a result handler that defaults to doing nothing.
 */
package com.pelranex.common.dialog

import com.pelranex.common.main.usecase.MainDialog
import com.pelranex.common.viewmodels.common.BaseNavigationDelegate
import org.reactivestreams.Publisher

interface MainDialogProviderUseCase {
    fun getMainDialog(): Publisher<MainDialog>
    fun onDialogShown(dialog: MainDialog)
    fun handleBackData(
        resultKey: String,
        resultSerializedData: String,
        baseNavigationDelegate: BaseNavigationDelegate
    ) {
    }
}
