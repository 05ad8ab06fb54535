/*
 * Defines the closed set of dialogs the main screen can show at its root, each carrying the data
 * its dialog needs. None means there is nothing to show.
 */
package com.pelranex.common.main.usecase

import com.pelranex.common.bannerpromotions.maindialog.BannerPromotionMainDialogNavigationData
import com.pelranex.common.model.dialog.ValidityPeriodCommon
import com.pelranex.common.model.voila.VoilaAvailability
import com.pelranex.common.viewmodels.dialog.DialogNavigationData

sealed class MainDialog {

    data class ValidityPeriod(
        val validityPeriod: ValidityPeriodCommon
    ) : MainDialog()

    data class UserComments(
        val resultKey: String
    ) : MainDialog()

    data class LoyaltyProblem(
        val dialogNavigationData: DialogNavigationData
    ) : MainDialog()

    data class BannerPromotion(
        val navigationData: BannerPromotionMainDialogNavigationData,
        val seenKey: String
    ) : MainDialog()

    data class Voila(
        val voilaAvailability: VoilaAvailability
    ) : MainDialog()

    data object Loyalty : MainDialog()

    /**
     * Providers report None when they have nothing to show. MainDialogUseCaseImpl skips None when
     * choosing a dialog and returns it only when every provider reports None.
     */
    data object None : MainDialog()
}
