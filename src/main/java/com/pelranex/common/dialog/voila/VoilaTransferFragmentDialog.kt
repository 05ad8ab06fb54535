/*
 * Shows the Voila transfer screen as a full-screen dialog driven by its own view-model controller.
 * newInstance stores the transfer navigation data as the fragment's arguments. On first access,
 * the lazy navigationData parses those arguments and the controller is built from the result.
 * onCreate sets the no-title style before the base create runs, and getTheme supplies the transfer
 * theme.
 */
package com.pelranex.common.dialog.voila

import android.os.Bundle
import androidx.compose.runtime.Composable
import com.pelranex.R
import com.pelranex.common.PelranexViewModelDialogFragment
import com.pelranex.common.viewmodels.voila.VoilaNavigationDelegate
import com.pelranex.common.viewmodels.voila.transfer.VoilaTransferNavigationData
import com.pelranex.common.viewmodels.voila.transfer.VoilaTransferViewModel
import com.pelranex.common.viewmodels.voila.transfer.VoilaTransferViewModelController
import com.pelranex.extensions.getViewModelController
import com.pelranex.extensions.navigationDataFromJson
import com.pelranex.extensions.setUpDialogFullScreen
import com.pelranex.extensions.toBundle
import com.pelranex.voila.VoilaTransferView

class VoilaTransferFragmentDialog : PelranexViewModelDialogFragment<VoilaTransferViewModelController, VoilaTransferViewModel, VoilaNavigationDelegate>() {

    private val navigationData: VoilaTransferNavigationData by lazy {
        navigationDataFromJson { VoilaTransferNavigationData.fromJson(it) }
    }

    override val viewModelController: VoilaTransferViewModelController by lazy {
        getViewModelController(VoilaTransferViewModelController::class, navigationData)
    }

    override fun getTheme(): Int = R.style.VoilaTransferDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must run before super.onCreate so the dialog is built without a title. With theme
        // 0, the dialog uses the style from getTheme.
        setStyle(STYLE_NO_TITLE, 0)
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // This runs after super.onResume, once the dialog window exists, and it reapplies the
        // full-screen setup each time the dialog comes back to the foreground.
        setUpDialogFullScreen()
    }

    @Composable
    override fun ComposableContent(viewModel: VoilaTransferViewModel) {
        VoilaTransferView(viewModel)
    }

    companion object {
        fun newInstance(navigationData: VoilaTransferNavigationData): VoilaTransferFragmentDialog {
            return VoilaTransferFragmentDialog().apply {
                arguments = navigationData.toBundle()
            }
        }
    }
}
