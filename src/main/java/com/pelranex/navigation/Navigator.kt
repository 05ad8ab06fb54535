/*
 * Opens the loyalty, offer and scanner screens from a BaseActivity. Every method takes a nullable
 * activity and, through safe calls, does nothing when it is null. The card details, code
 * verification and scanner paths go through result launchers held by the activity, so their
 * outcome returns there. The rest use startActivity with no result. Two loyalty card paths add a
 * scene transition.
 */
package com.pelranex.navigation

import android.app.ActivityOptions
import androidx.core.app.ActivityOptionsCompat
import com.pelranex.BaseActivity
import com.pelranex.common.card.LoyaltyCardDetailsNavigationData
import com.pelranex.common.card.LoyaltyCardDetailsTrigger
import com.pelranex.common.loyalty.viewmodels.CodeValidationNavigationData
import com.pelranex.common.offers.viewmodel.details.MassOfferDetailsNavigationData
import com.pelranex.common.offers.viewmodel.details.OfferDetailsNavigationData
import com.pelranex.common.viewmodels.common.navigation.NavigationDataForResult
import com.pelranex.loyalty.LoyaltyCardDetailsActivity
import com.pelranex.loyalty.LoyaltyCodeVerificationActivity
import com.pelranex.loyalty.LoyaltyHorizontalCardDetailsActivity
import com.pelranex.offers.MassOfferDetailsActivity
import com.pelranex.offers.OfferDetailsActivity
import com.pelranex.offers.exploremore.OffersExploreMoreActivity
import com.pelranex.scan.ScanActivity
import kotlin.jvm.JvmStatic

object Navigator {
    fun navigateToLoyaltyCardDetails(baseActivity: BaseActivity?) {
        // Also does nothing if the activity has no startForResult launcher. The MANUAL trigger
        // marks this opening; the compat options object goes to the launcher itself.
        baseActivity?.startForResult?.launch(
            LoyaltyCardDetailsActivity.intent(
                context = baseActivity,
                navigationData = LoyaltyCardDetailsNavigationData(openingTrigger = LoyaltyCardDetailsTrigger.MANUAL)
            ), options = ActivityOptionsCompat.makeSceneTransitionAnimation(baseActivity)
        )
    }

    /**
     * The data travels as navigationDataForResult, and the screen starts through startForResult,
     * so its outcome reaches the activity's launcher callback.
     */
    fun navigateToLoyaltyCodeVerification(baseActivity: BaseActivity?, navigationData: CodeValidationNavigationData) {
        baseActivity?.startForResult?.launch(
            LoyaltyCodeVerificationActivity.intent(
                context = baseActivity,
                navigationDataForResult = navigationData
            )
        )
    }

    fun navigateToOfferDetails(baseActivity: BaseActivity?, navigationData: OfferDetailsNavigationData) {
        baseActivity?.startActivity(
            OfferDetailsActivity.intent(
                context = baseActivity,
                navigationData = navigationData
            )
        )
    }

    fun navigateToOffersExploreMore(baseActivity: BaseActivity?) {
        baseActivity?.startActivity(
            OffersExploreMoreActivity.intent(
                context = baseActivity
            )
        )
    }

    fun navigateToMassOfferDetails(baseActivity: BaseActivity?, navigationData: MassOfferDetailsNavigationData) {
        baseActivity?.startActivity(
            MassOfferDetailsActivity.intent(
                context = baseActivity,
                navigationData = navigationData
            )
        )
    }

    /**
     * Uses the AUTOMATIC trigger, unlike the portrait path. The transition options are passed as a
     * Bundle to startActivity rather than to a launcher.
     */
    fun navigateToLandscapeLoyaltyCardDetails(baseActivity: BaseActivity?) {
        baseActivity?.startActivity(
            LoyaltyHorizontalCardDetailsActivity.intent(
                context = baseActivity,
                navigationData = LoyaltyCardDetailsNavigationData(openingTrigger = LoyaltyCardDetailsTrigger.AUTOMATIC)
            ),
            ActivityOptions.makeSceneTransitionAnimation(baseActivity).toBundle()
        )
    }

    /**
     * Uses the activity's dedicated scan launcher, not startForResult. navigationData defaults to
     * null, so callers may open the scanner without result data.
     */
    fun navigateToScanner(baseActivity: BaseActivity?, navigationData: NavigationDataForResult? = null) {
        baseActivity?.scanProductForResult?.launch(
            ScanActivity.intent(
                context = baseActivity,
                navigationData = navigationData
            )
        )
    }

    /**
     * Java cannot use Kotlin default arguments, so this static overload gives Java callers a
     * one-argument entry. It takes a non-null activity.
     */
    @JvmStatic
    fun navigateToScanner(baseActivity: BaseActivity) {
        navigateToScanner(baseActivity, null)
    }
}
