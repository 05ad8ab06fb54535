/*
 * Hosts the code verification flow in its own activity. The intent() method packs
 * CodeValidationNavigationData as JSON into the Intent, and initialFragment parses it back to
 * create LoyaltyCodeVerificationFragment. setupSystemBars draws edge to edge, colors the status
 * bar with the background color and uses light status bar appearance. The navigation bar
 * appearance comes from a boolean resource.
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
import com.pelranex.common.loyalty.viewmodels.CodeValidationNavigationData

@ItchInjectable
class LoyaltyCodeVerificationActivity : BaseFragmentContainerActivity() {

    /**
     * Parses the JSON string that intent() attached back into the fragment's navigation data.
     */
    override fun initialFragment() = LoyaltyCodeVerificationFragment.newInstance(
        navigationData = CodeValidationNavigationData.fromJson(getMandatoryNavigationData()),
    )

    override fun setupSystemBars(windowInsetsController: WindowInsetsControllerCompat) {
        setupEdgeToEdge()
        val context: Context = this
        updateStatusBarColor(context.resColor(R.color.background))
        windowInsetsController.isAppearanceLightStatusBars = true
        windowInsetsController.isAppearanceLightNavigationBars = context.resBool(R.bool.navigationBarIsLight)
    }

    override val navigationBarColor: Int get() = R.color.background

    companion object {
        fun intent(context: Context, navigationDataForResult: CodeValidationNavigationData): Intent =
            Intent(context, LoyaltyCodeVerificationActivity::class.java).apply {
                addNavigationData(navigationDataForResult.toJson())
            }
    }
}
