/*
 * Keeps the main screen free of dialogs: dialogToShow emits MainDialog.None once. The back-result
 * and dialog-shown callbacks discard their arguments, so no call order matters and no state is
 * kept.
 */
package com.pelranex.common.preview

import com.dralanor.trikot.streams.reactive.just
import com.pelranex.common.main.usecase.MainDialog
import com.pelranex.common.main.usecase.MainDialogUseCase
import com.pelranex.common.viewmodels.common.BaseNavigationDelegate
import org.reactivestreams.Publisher

class MainDialogUseCasePreview: MainDialogUseCase {
    override fun dialogToShow(): Publisher<MainDialog> {
        return just(MainDialog.None)
    }

    override fun handleBackData(resultKey: String, resultSerializedData: String, baseNavigationDelegate: BaseNavigationDelegate) {}

    override fun onDialogShown(rootDialog: MainDialog) {}

}
