/*
 * Hosts the mass offer details screen as an activity whose view model controller is built on first
 * use from navigation data carried in its Intent. The companion intent() writes optional
 * navigation data as JSON, and the controller reads it back with fromJson, so both sides depend on
 * that format. The activity also serves as its own navigation delegate. Bar styling depends on the
 * modalsAreModal boolean resource.
 */
package com.pelranex.offers

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.core.view.WindowInsetsControllerCompat
import com.dralanor.coffeeshop.extensions.resBool
import com.dralanor.coffeeshop.extensions.resColor
import com.dralanor.itch.core.ItchInjectable
import com.pelranex.common.ModalPelranexViewModelActivity
import com.pelranex.common.addNavigationData
import com.pelranex.common.offers.viewmodel.details.MassOfferDetailsNavigationData
import com.pelranex.common.offers.viewmodel.details.MassOfferDetailsNavigationDelegate
import com.pelranex.common.offers.viewmodel.details.MassOfferDetailsViewModel
import com.pelranex.common.offers.viewmodel.details.MassOfferDetailsViewModelController
import com.pelranex.extensions.getViewModelController

@ItchInjectable
class MassOfferDetailsActivity : ModalPelranexViewModelActivity<MassOfferDetailsViewModelController, MassOfferDetailsViewModel, MassOfferDetailsNavigationDelegate>(), MassOfferDetailsNavigationDelegate {

    /**
     * Being lazy, this reads navigation data only on first access; when none was attached, null is
     * passed to getViewModelController.
     */
    override val viewModelController: MassOfferDetailsViewModelController by lazy { getViewModelController(MassOfferDetailsViewModelController::class, getNavigationData()?.let { MassOfferDetailsNavigationData.fromJson(it) }) }

    @Composable
    override fun ModalContent(isModal: Boolean) {
        MassOfferDetailsView(viewModel)
    }

    override fun setupSystemBars(windowInsetsController: WindowInsetsControllerCompat) {
        super.setupSystemBars(windowInsetsController)
        val isModal = this.resBool(com.pelranex.R.bool.modalsAreModal)
        // Only when modals are not modal do both bars get light appearance, which means dark icons
        // over the surface colour.
        if (!isModal) {
            updateStatusBarColor(this.resColor(com.pelranex.R.color.surface))
            windowInsetsController.isAppearanceLightStatusBars = true
            windowInsetsController.isAppearanceLightNavigationBars = true
        }
    }

    override val navigationBarColor: Int get() {
        val isModal = this.resBool(com.pelranex.R.bool.modalsAreModal)
        return if (!isModal) {
            // This returns the colour resource ID, whereas setupSystemBars resolves the colour
            // through resColor.
            com.pelranex.R.color.surface
        } else {
            super.navigationBarColor
        }
    }

    companion object {
        fun intent(context: Context, navigationData: MassOfferDetailsNavigationData? = null) = Intent(context, MassOfferDetailsActivity::class.java).apply {
            // A null navigationData adds nothing, so the controller later receives null.
            navigationData?.let { addNavigationData(it.toJson()) }
        }
    }
}
