/*
 * Hosts the loyalty card linking fragment, built from JSON navigation data that the companion
 * intent factory puts in the intent. It sets up edge-to-edge system bars with the background
 * colour and light status bar icons.
 */
package com.pelranex.loyalty

import android.content.Context
import android.content.Intent
import androidx.core.view.WindowInsetsControllerCompat
import com.dralanor.coffeeshop.extensions.resBool
import com.dralanor.coffeeshop.extensions.resColor
import com.dralanor.itch.core.ItchInjectable
import com.pelranex.BaseFragmentContainerActivity
import com.pelranex.R
import com.pelranex.common.addNavigationData
import com.pelranex.common.loyalty.viewmodels.linking.LoyaltyCardLinkNavigationData

@ItchInjectable
class LoyaltyLinkCardActivity : BaseFragmentContainerActivity() {
    override fun initialFragment(): LoyaltyCardLinkingFragment {
        // The navigation data is mandatory here, so the intent that starts this activity must
        // carry it, as the companion intent factory ensures.
        return LoyaltyCardLinkingFragment.newInstance(LoyaltyCardLinkNavigationData.fromJson(getMandatoryNavigationData()))
    }

    override fun setupSystemBars(windowInsetsController: WindowInsetsControllerCompat) {
        setupEdgeToEdge()
        updateStatusBarColor(resColor(R.color.background))
        windowInsetsController.isAppearanceLightStatusBars = true
        // Light navigation bar icons come from a resource flag, unlike the status bar icons, which
        // are always light.
        windowInsetsController.isAppearanceLightNavigationBars = resBool(
            R.bool.navigationBarIsLight
        )
    }

    override val navigationBarColor: Int get() {
        return R.color.background
    }

    companion object {
        fun intent(context: Context, navigationData: LoyaltyCardLinkNavigationData) = Intent(context, LoyaltyLinkCardActivity::class.java).apply {
            addNavigationData(navigationData.toJson())
        }
    }
}
