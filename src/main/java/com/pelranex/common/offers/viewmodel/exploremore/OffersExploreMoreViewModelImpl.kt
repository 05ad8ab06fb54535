/*
 * Builds the explore-more screen: a two-state segmented control, a header, history and close
 * buttons, partner banner sections and a program details page, all created with the constructor's
 * cancellable manager. None of these parts receive data or actions until bindContent runs, so it
 * must be called once the view model exists. bindContent wires the loyalty identity stream into
 * the header and hands the banner streams, the details stream and the callbacks to the child view
 * models. The header is hidden unless the identity state's value is a Value, and its content is
 * fed only by data states that carry a Value.
 */
package com.pelranex.common.offers.viewmodel.exploremore

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.filterIsData
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.loyalty.usecase.impl.LoyaltyIdentityViewData
import com.pelranex.common.offers.usecase.LoyaltyPartnerBannerAction
import com.pelranex.common.offers.usecase.LoyaltyPartnerBannerViewData
import com.pelranex.common.offers.usecase.LoyaltyPartnerProgramDetailsPageViewData
import com.pelranex.common.offers.viewmodel.filterNotNull
import com.pelranex.common.offers.viewmodel.header.OffersHeaderProgressBarAnimationCoordinatorImpl
import com.pelranex.common.offers.viewmodel.header.OffersHeaderViewModelImpl
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.viewmodels.components.segmented.TwoStateSegmentedControlViewModelImpl
import org.reactivestreams.Publisher

class OffersExploreMoreViewModelImpl(
    val i18N: I18N,
    val banner: Banner,
    cancellableManager: CancellableManager
) : VMDViewModelImpl(cancellableManager), OffersExploreMoreViewModel {

    /**
     * Both segment labels are read from i18N once, inside the also block, so they stay fixed for
     * the life of this view model.
     */
    override val segmentedControl =
        TwoStateSegmentedControlViewModelImpl(
            cancellableManager
        ).also {
            it.firstItemButton.content = (
                VMDTextContent(
                    i18N.get(KWordTranslation.OFFERS_EARN_AND_REDEEM)
                )
            )
            it.secondItemButton.content = (
                VMDTextContent(
                    i18N.get(KWordTranslation.OFFERS_PROGRAM_DETAILS)
                )
            )
        }

    override val header = OffersHeaderViewModelImpl(i18N, cancellableManager)

    override val viewHistoryButton = VMDComponents.Button.withTextImage(
        VMDTextImagePairContent(
            i18N.get(KWordTranslation.OFFERS_VIEW_HISTORY),
            CommonImageResource.OFFERS_VIEW_HISTORY
        ),
        cancellableManager
    )

    override val closeButton = VMDComponents.Button.withImage(
        CommonImageResource.CLOSE_X_ICON,
        cancellableManager
    )

    override val loyaltyPartnerBanners = LoyaltyPartnerBannersViewModelImpl(
        i18N,
        banner,
        cancellableManager
    )
    override val loyaltyProgramDetailsPage = LoyaltyPartnerProgramDetailsPageViewModelImpl(
        cancellableManager,
        i18N
    )

    fun bindContent(
        loyaltyIdentity: Publisher<DataState<LoyaltyIdentityViewData, Throwable>>,
        earnMoreBanners: Publisher<List<LoyaltyPartnerBannerViewData>>,
        redeemBanners: Publisher<List<LoyaltyPartnerBannerViewData>>,
        partnerProgramDetailsPage: Publisher<LoyaltyPartnerProgramDetailsPageViewData>,
        viewHistoryAction: () -> Unit,
        closeAction: () -> Unit,
        onCta: (LoyaltyPartnerBannerAction) -> Unit,
        contactSupportAction: () -> Unit
    ) {
        // The private exploreMoreAction is passed as a function reference, so the header's
        // explore-more action runs that method.
        bindHeader(loyaltyIdentity, ::exploreMoreAction)
        // The callbacks are wrapped in lambdas, so the functions passed to bindContent are invoked
        // only when the buttons are pressed.
        viewHistoryButton.setAction { viewHistoryAction() }
        closeButton.setAction { closeAction() }
        // The same onCta callback is given to both the banner sections and the program details
        // page, so their calls-to-action share one handler.
        loyaltyPartnerBanners.bindContent(earnMoreBanners, redeemBanners, onCta, contactSupportAction)
        loyaltyProgramDetailsPage.bindContent(partnerProgramDetailsPage, onCta)
    }

    private fun bindHeader(
        loyaltyIdentity: Publisher<DataState<LoyaltyIdentityViewData, Throwable>>,
        exploreMoreAction: () -> Unit
    ) {
        // Any state whose value is not a Value, such as a pending state with no value, maps to
        // true and hides the header; a data state holding a Value maps to false and shows it.
        header.bindHidden(loyaltyIdentity.map { it.value !is LoyaltyIdentityViewData.Value })

        // Pending and error states are dropped first, then null values, then values that are not a
        // Value, and the cast after the filter is safe for every item that passes it.
        val loyaltyIdentityValueStream = loyaltyIdentity
            .filterIsData()
            .map {
                // Widens the value to a nullable type so that the package's filterNotNull helper
                // can remove null before the type check.
                it.value as LoyaltyIdentityViewData?
            }
            .filterNotNull()
            .filter { it is LoyaltyIdentityViewData.Value }
            .map { it as LoyaltyIdentityViewData.Value }

        // The coordinator and the header subscribe to the same filtered stream, and the third
        // argument is a constant false stream.
        header.bindContent(
            OffersHeaderProgressBarAnimationCoordinatorImpl(
                i18N,
                loyaltyIdentityValueStream
            ),
            loyaltyIdentityValueStream,
            just(false),
            exploreMoreAction
        )
    }
    private fun exploreMoreAction() {
    }
}
