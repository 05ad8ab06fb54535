/*
 * Shows the Voila dialog as a bottom sheet. The navigation data is parsed lazily through
 * navigationDataFromJson and VoilaDialogNavigationData.fromJson. It is then handed to the
 * view-model controller the first time the controller is read. The Compose view is drawn with
 * false as its second argument.
 */
package com.pelranex.common.dialog.voila

import androidx.compose.runtime.Composable
import com.pelranex.common.PelranexViewModelBottomSheetDialogFragment
import com.pelranex.common.model.voila.VoilaDialogNavigationData
import com.pelranex.common.viewmodels.voila.VoilaNavigationDelegate
import com.pelranex.common.viewmodels.voila.dialog.VoilaDialogViewModel
import com.pelranex.common.viewmodels.voila.dialog.VoilaDialogViewModelController
import com.pelranex.extensions.getViewModelController
import com.pelranex.extensions.navigationDataFromJson
import com.pelranex.voila.VoilaDialogView

class VoilaDialogFragmentBottomSheet :
    PelranexViewModelBottomSheetDialogFragment<VoilaDialogViewModelController, VoilaDialogViewModel, VoilaNavigationDelegate>() {

    /**
     * Parsing waits until first use, so the arguments from newVoilaDialogFragmentInstance must
     * already be attached by then.
     */
    private val navigationData: VoilaDialogNavigationData by lazy {
        navigationDataFromJson { VoilaDialogNavigationData.fromJson(it) }
    }

    override val viewModelController: VoilaDialogViewModelController by lazy {
        getViewModelController(VoilaDialogViewModelController::class, navigationData)
    }

    @Composable
    override fun ComposableContent(viewModel: VoilaDialogViewModel) {
        // The floating variant passes true here; apart from the base class, this flag is the only
        // difference between the two fragments.
        VoilaDialogView(viewModel, false)
    }
}
