/*
 * Hosts the explore-more offers screen as a modal activity. The class also implements the loyalty
 * partner banners navigation delegate, so its navigateToExternalLoyalty handles requests to open a
 * loyalty partner outside the app. The controller is looked up lazily on first access.
 * ModalContent then draws OffersExploreMoreView with the inherited viewModel.
 */
package com.pelranex.offers.exploremore

import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.compose.runtime.Composable

import com.dralanor.itch.core.ItchInjectable
import com.pelranex.common.ModalPelranexViewModelActivity
import com.pelranex.common.offers.viewmodel.exploremore.LoyaltyPartnerBannersNavigationDelegate
import com.pelranex.common.offers.viewmodel.exploremore.OffersExploreMoreViewModel
import com.pelranex.common.offers.viewmodel.exploremore.OffersExploreMoreViewModelController
import com.pelranex.extensions.getViewModelController
import com.pelranex.util.ExternalNavigationHelper

@ItchInjectable
class OffersExploreMoreActivity : ModalPelranexViewModelActivity<OffersExploreMoreViewModelController, OffersExploreMoreViewModel, LoyaltyPartnerBannersNavigationDelegate>(), LoyaltyPartnerBannersNavigationDelegate {
    /**
     * lazy defers the controller lookup until its first access.
     */
    override val viewModelController by lazy { getViewModelController(OffersExploreMoreViewModelController::class) }

    @Composable
    override fun ModalContent(isModal: Boolean) {
        OffersExploreMoreView(viewModel)
    }

    companion object {
        /**
         * Only builds an explicit intent for this activity, and callers start it themselves.
         */
        fun intent(context: Context): Intent {
            return Intent(context, OffersExploreMoreActivity::class.java)
        }
    }

    override fun navigateToExternalLoyalty(appLink: String, webLink: String) {
        // Android 9 (API 28) and older open the web link. Newer versions open the app link aimed
        // at a fixed package name.
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.P){
         ExternalNavigationHelper.navigateToExternalLink(webLink, applicationContext)
        } else {
            ExternalNavigationHelper.navigateToExternalAppLink(appLink, "com.scene.mobile", applicationContext)
        }
    }

}
