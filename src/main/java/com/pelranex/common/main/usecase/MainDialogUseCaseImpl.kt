/*
 * Chooses one root dialog by combining the dialog streams of six provider use cases. It also
 * routes shown events and returned dialog results back to those providers. combine turns the
 * providers' publishers into one list in provider order, and dialogToShow takes the first entry
 * that is not None. onDialogShown passes the dialog to the provider for its subtype, while
 * handleBackData passes each result to every provider.
 */
package com.pelranex.common.main.usecase

import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.combine
import com.pelranex.common.dialog.BannerPromotionDialogUseCase
import com.pelranex.common.dialog.LoyaltyDialogUseCase
import com.pelranex.common.dialog.LoyaltyProblemDialogUseCase
import com.pelranex.common.dialog.MainDialogProviderUseCase
import com.pelranex.common.dialog.UserCommentsDialogUseCase
import com.pelranex.common.dialog.ValidityDatesDialogUseCase
import com.pelranex.common.viewmodels.common.BaseNavigationDelegate
import com.pelranex.common.voila.usecase.VoilaDialogProviderUseCase

import org.koin.core.annotation.Factory
import org.reactivestreams.Publisher

@Factory
class MainDialogUseCaseImpl(
    private val voilaDialogProviderUseCase: VoilaDialogProviderUseCase,
    private val validityDatesDialogUseCase: ValidityDatesDialogUseCase,
    private val userCommentsDialogUseCase: UserCommentsDialogUseCase,
    private val loyaltyDialogUseCase: LoyaltyDialogUseCase,
    private val loyaltyProblemDialogUseCase: LoyaltyProblemDialogUseCase,
    private val bannerPromotionDialogUseCase: BannerPromotionDialogUseCase
) : MainDialogUseCase {

    /**
     * The order of this list is the priority order: Loyalty beats Voila, which beats
     * ValidityPeriod, and so on, because dialogToShow picks the first non-None entry.
     */
    private val dialogProviders: List<MainDialogProviderUseCase> = listOf(
        loyaltyDialogUseCase,
        voilaDialogProviderUseCase,
        validityDatesDialogUseCase,
        userCommentsDialogUseCase,
        loyaltyProblemDialogUseCase,
        bannerPromotionDialogUseCase
    )

    private val mainDialogs: Publisher<List<MainDialog>> = combine(dialogProviders.map { it.getMainDialog() })

    override fun dialogToShow(): Publisher<MainDialog> {
        // For example, [None, Voila, ValidityPeriod, None, None, None] emits the Voila dialog, and
        // a list of six None entries emits None.
        return mainDialogs.map { rootDialogs ->
            rootDialogs.firstOrNull { it != MainDialog.None } ?: MainDialog.None
        }
    }

    override fun onDialogShown(rootDialog: MainDialog) {
        // A when over the sealed class must cover every subtype, so a new MainDialog subtype needs
        // a branch here.
        when (rootDialog) {
            MainDialog.None -> {
                // Nothing to do
            }

            is MainDialog.UserComments -> {
                userCommentsDialogUseCase.onDialogShown(rootDialog)
            }

            is MainDialog.Voila -> {
                voilaDialogProviderUseCase.onDialogShown(rootDialog)
            }

            is MainDialog.LoyaltyProblem -> {
                loyaltyProblemDialogUseCase.onDialogShown(rootDialog)
            }

            is MainDialog.ValidityPeriod -> {
                validityDatesDialogUseCase.onDialogShown(rootDialog)
            }

            MainDialog.Loyalty -> {
                loyaltyDialogUseCase.onDialogShown(rootDialog)
            }

            is MainDialog.BannerPromotion -> {
                bannerPromotionDialogUseCase.onDialogShown(rootDialog)
            }
        }
    }

    override fun handleBackData(resultKey: String, resultSerializedData: String, baseNavigationDelegate: BaseNavigationDelegate) {
        // No filtering by resultKey happens here; each provider receives every result and decides
        // for itself.
        dialogProviders.forEach {
            it.handleBackData(resultKey, resultSerializedData, baseNavigationDelegate)
        }
    }
}
