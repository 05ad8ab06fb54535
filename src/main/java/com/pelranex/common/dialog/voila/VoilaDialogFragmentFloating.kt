/*
 * Shows the Voila dialog as a floating dialog. Navigation data is parsed lazily and passed to the
 * view-model controller on its first read. The Compose view is then drawn with true as its second
 * argument.
 */
package com.pelranex.common.dialog.voila

import androidx.compose.runtime.Composable
import com.pelranex.common.PelranexViewModelDialogFragment
import com.pelranex.common.model.voila.VoilaDialogNavigationData
import com.pelranex.common.viewmodels.voila.VoilaNavigationDelegate
import com.pelranex.common.viewmodels.voila.dialog.VoilaDialogViewModel
import com.pelranex.common.viewmodels.voila.dialog.VoilaDialogViewModelController
import com.pelranex.extensions.getViewModelController
import com.pelranex.extensions.navigationDataFromJson
import com.pelranex.voila.VoilaDialogView

class VoilaDialogFragmentFloating :
    PelranexViewModelDialogFragment<VoilaDialogViewModelController, VoilaDialogViewModel, VoilaNavigationDelegate>() {

    /**
     * Nothing is parsed until the controller below first reads this value, which needs the
     * factory's arguments in place.
     */
    private val navigationData: VoilaDialogNavigationData by lazy {
        navigationDataFromJson { VoilaDialogNavigationData.fromJson(it) }
    }

    override val viewModelController: VoilaDialogViewModelController by lazy {
        getViewModelController(VoilaDialogViewModelController::class, navigationData)
    }

    @Composable
    override fun ComposableContent(viewModel: VoilaDialogViewModel) {
        // The bottom-sheet variant passes false; this flag and the base class are all that set the
        // two apart.
        VoilaDialogView(viewModel, true)
    }
}
