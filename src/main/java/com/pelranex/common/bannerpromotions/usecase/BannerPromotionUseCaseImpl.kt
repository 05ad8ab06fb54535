/*
 * Picks the banner promotion to display by combining the configuration with the loyalty identity,
 * then loading promotions and choosing one by its state. getBannerPromotion gates loading on the
 * feature flag and on the identity. getPromotions ranks the loaded list at a single instant and
 * turns the chosen promotion into view data, using the date formatter, I18N and the configured
 * locale.
 */
package com.pelranex.common.bannerpromotions.usecase

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.extensions.filterValue
import com.dralanor.trikot.datasources.flow.extensions.mapValue
import com.dralanor.trikot.kword.I18N
import com.pelranex.common.bannerpromotions.model.BannerPromotionState
import com.pelranex.common.bannerpromotions.model.BannerPromotionViewData
import com.pelranex.common.bannerpromotions.model.toViewData
import com.pelranex.common.bannerpromotions.repository.BannerPromotionRepository
import com.pelranex.common.bannerpromotions.repository.getState
import com.pelranex.common.config.ConfigurationRepository
import com.pelranex.common.extensions.safeCombine
import com.pelranex.common.formatter.DateFormatter
import com.pelranex.common.http.prismic.model.BannerPromotion
import com.pelranex.common.helper.stateDataData
import com.pelranex.common.loyalty.model.LoyaltyIdentity
import com.pelranex.common.loyalty.repository.LoyaltyIdentityRepository
import com.pelranex.common.model.Locale
import com.pelranex.common.service.TimeProviderTz
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.reactive.asFlow
import org.koin.core.annotation.Factory

@Factory
class BannerPromotionUseCaseImpl(
    private val bannerPromotionRepository: BannerPromotionRepository,
    private val configurationRepository: ConfigurationRepository,
    private val loyaltyIdentityRepository: LoyaltyIdentityRepository,
    private val timeProviderTz: TimeProviderTz,
    private val dateFormatter: DateFormatter,
    private val i18N: I18N
) : BannerPromotionUseCase {

    override fun getBannerPromotion(): Flow<DataState<BannerPromotionViewData, Throwable>> {
        // Any new configuration or identity restarts the inner flow through flatMapLatest, which
        // drops the previous promotions subscription.
        return safeCombine(
            configurationRepository.configuration(),
            loyaltyIdentityRepository.loyaltyIdentity.asFlow().filterValue()
        ).flatMapLatest { result ->
            val (configuration, loyaltyIdentity) = result
            // Promotions are loaded only when the flag is on and the identity is
            // LoyaltyIdentity.Value; otherwise None is emitted once as data.
            if (configuration.bannerPromotionEnabled && loyaltyIdentity is LoyaltyIdentity.Value) {
                bannerPromotionRepository.getBannerPromotions().mapValue { bannerPromotions ->
                    getPromotions(bannerPromotions, configuration.locale)
                }
            } else {
                flowOf(stateDataData(BannerPromotionViewData.None))
            }
        }
    }

    private fun getPromotions(bannerPromotions: List<BannerPromotion>, locale: Locale): BannerPromotionViewData {
        // now is read once, so every getState call below judges all promotions at the same
        // instant.
        val now = timeProviderTz.now()

        // Outdated promotions are dropped here, so the searches below see only active states.
        val filtered = bannerPromotions.filter { bannerPromotion -> bannerPromotion.getState(now) != BannerPromotionState.OUTDATED }

        // The priority is won, then pre-game, then lost, and each search takes the first match in
        // list order; for example, [lost A, pre-game B] selects B. When nothing matches, including
        // for an empty list, the result is Placeholder.
        val selectedBannerPromotion = filtered.find { bannerPromotion ->
            bannerPromotion.getState(now) == BannerPromotionState.POST_GAME_WON
        } ?: filtered.find { bannerPromotion ->
            bannerPromotion.getState(now) == BannerPromotionState.PRE_GAME
        } ?: filtered.find { bannerPromotion ->
            bannerPromotion.getState(now) == BannerPromotionState.POST_GAME_LOST
        } ?: return BannerPromotionViewData.Placeholder

        return selectedBannerPromotion.toViewData(now, dateFormatter, i18N, locale)
    }
}
