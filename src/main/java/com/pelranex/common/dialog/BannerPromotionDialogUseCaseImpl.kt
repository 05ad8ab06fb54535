/*
 * Decides whether the main screen should show the post-game-won banner promotion dialog, and
 * records when it has been shown. getMainDialog combines promotions, loyalty identity,
 * configuration and locale into one stream and maps each combination to a MainDialog.
 * onDialogShown writes a per-promotion flag to settings. The mapping reads that flag on later
 * emissions so the same promotion is not offered again.
 */
package com.pelranex.common.dialog

import com.dralanor.trikot.datasources.flow.extensions.filterValue
import com.dralanor.trikot.kword.I18N
import com.russhwolf.settings.ObservableSettings
import com.pelranex.common.bannerpromotions.maindialog.BannerPromotionMainDialogNavigationData
import com.pelranex.common.bannerpromotions.model.BannerPromotionState
import com.pelranex.common.bannerpromotions.model.toViewData
import com.pelranex.common.bannerpromotions.repository.BannerPromotionRepository
import com.pelranex.common.bannerpromotions.repository.getState
import com.pelranex.common.bannerpromotions.repository.uniqueId
import com.pelranex.common.config.ConfigurationRepository
import com.pelranex.common.extensions.safeCombine
import com.pelranex.common.formatter.DateFormatter
import com.pelranex.common.http.prismic.model.BannerPromotion
import com.pelranex.common.loyalty.repository.LoyaltyIdentityRepository
import com.pelranex.common.main.usecase.MainDialog
import com.pelranex.common.repository.LocaleRepository
import com.pelranex.common.service.TimeProviderTz
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.reactive.asPublisher
import org.koin.core.annotation.Factory
import org.reactivestreams.Publisher

@Factory
class BannerPromotionDialogUseCaseImpl(
    private val bannerPromotionRepository: BannerPromotionRepository,
    private val observableSettings: ObservableSettings,
    private val timeProviderTz: TimeProviderTz,
    private val loyaltyIdentityRepository: LoyaltyIdentityRepository,
    private val localeRepository: LocaleRepository,
    private val dateFormatter: DateFormatter,
    private val i18N: I18N,
    private val configurationRepository: ConfigurationRepository
) : BannerPromotionDialogUseCase {

    /**
     * The mapping runs again whenever any of the four sources emits. The current time is read on
     * each run, so a promotion's state is judged at emission time, not at subscription time.
     */
    override fun getMainDialog(): Publisher<MainDialog> {
        return safeCombine(
            bannerPromotionRepository.getBannerPromotions().filterValue(),
            loyaltyIdentityRepository.loyaltyIdentity.asFlow().filterValue(),
            configurationRepository.configuration(),
            localeRepository.currentLocale().asFlow()
        ).map { (bannerPromotions, loyaltyIdentity, config, currentLocale) ->
            val promo = bannerPromotions.firstOrNull { it.getState(timeProviderTz.now()) == BannerPromotionState.POST_GAME_WON }
            // The checks run in order: feature disabled in config, no promotion in the
            // POST_GAME_WON state, or already seen each give None. Only the first matching
            // promotion is considered, so if it was seen, a later unseen one is not offered.
            if (!config.bannerPromotionEnabled) {
                MainDialog.None
            } else if (promo == null) {
                MainDialog.None
            } else if (!observableSettings.getBoolean(promo.getSeenKey(), false)) {
                MainDialog.BannerPromotion(
                    BannerPromotionMainDialogNavigationData(
                        promo.toViewData(timeProviderTz.now(), dateFormatter, i18N, config.locale),
                        loyaltyIdentity, currentLocale
                    ),
                    promo.getSeenKey()
                )
            } else {
                MainDialog.None
            }
        }.asPublisher()
    }

    override fun onDialogShown(dialog: MainDialog) {
        (dialog as? MainDialog.BannerPromotion)?.let {
            // Other dialog types are ignored. Writing the flag does not trigger a new emission on
            // its own; the next upstream emission picks it up.
            observableSettings.putBoolean(it.seenKey, true)
        }
    }

    /**
     * The key is unique per promotion: a uniqueId of abc gives BannerPromotionDialogSeen_abc, so a
     * seen flag applies to that promotion only.
     */
    private fun BannerPromotion.getSeenKey() = "BannerPromotionDialogSeen_${uniqueId}"
}
