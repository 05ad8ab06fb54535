/*
 * Turns one LoyaltyPartnerBannerViewData into banner components. It passes each optional piece a
 * hiddenWhen predicate that is true when that piece's data is missing. Each button tap calls the
 * supplied action callback with that button's own action value from the data. All components share
 * the caller's cancellableManager, so they live and are cancelled with the banner.
 */
package com.pelranex.common.offers.viewmodel.exploremore

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.pelranex.common.extensions.hiddenWhen
import com.pelranex.common.offers.usecase.LoyaltyPartnerBannerAction
import com.pelranex.common.offers.usecase.LoyaltyPartnerBannerViewData

class LoyaltyPartnerBannerViewModelImpl(
    private val bannerViewData: LoyaltyPartnerBannerViewData,
    action: (LoyaltyPartnerBannerAction) -> Unit,
    cancellableManager: CancellableManager
) : VMDViewModelImpl(cancellableManager = cancellableManager), LoyaltyPartnerBannerViewModel {

    override val identifier = bannerViewData.identifier

    /**
     * The image is loaded from imageUrl as given; there is no null or blank check here.
     */
    override val image = VMDComponents.Image.remote(url = bannerViewData.imageUrl, cancellableManager = cancellableManager)

    /**
     * A null title becomes "", and the predicate is true for null or blank. For example, a title
     * of "  " yields a text component with hiddenWhen's predicate true.
     */
    override val title = VMDComponents.Text.withContent(
        text = bannerViewData.title ?: "",
        cancellableManager = cancellableManager
    ).hiddenWhen { bannerViewData.title.isNullOrBlank() }

    override val subtitle = VMDComponents.Text.withContent(
        text = bannerViewData.subtitle ?: "",
        cancellableManager = cancellableManager
    ).hiddenWhen { bannerViewData.subtitle.isNullOrBlank() }

    /**
     * The action is only attached when primaryCtaAction is non-null. The predicate is true if
     * either the title is blank or the action is null. So a title "Join" with a null action has no
     * action set and its predicate is true.
     */
    override val primaryButton = VMDComponents.Button.withText(
        text = bannerViewData.primaryCtaTitle ?: "",
        cancellableManager = cancellableManager,
        configurer = {
            bannerViewData.primaryCtaAction?.let { primaryCtaAction ->
                setAction {
                    // Forwards the action value read from bannerViewData when this button was
                    // built, not a fresh lookup.
                    action(primaryCtaAction)
                }
            }
        }
    ).hiddenWhen { bannerViewData.primaryCtaTitle.isNullOrBlank() ||
            bannerViewData.primaryCtaAction == null }

    /**
     * Applies the same rule as the primary button to the secondary title and action.
     */
    override val secondaryButton = VMDComponents.Button.withText(
        text = bannerViewData.secondaryCtaTitle?:"",
        cancellableManager = cancellableManager,
        configurer = {
            bannerViewData.secondaryCtaAction?.let { secondaryCtaAction ->
                setAction {
                    action(secondaryCtaAction)
                }
            }
        }
    ).hiddenWhen { bannerViewData.secondaryCtaTitle.isNullOrBlank() ||
            bannerViewData.secondaryCtaAction == null }
}
