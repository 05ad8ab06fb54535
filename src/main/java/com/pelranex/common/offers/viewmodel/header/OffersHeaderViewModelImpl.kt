/*
 * Builds the offers screen header from a stream of loyalty identity data and a flag saying whether
 * loyalty is disconnected. The constructor creates every child view model empty or with fixed
 * content. bindContent must then be called to wire each child to values derived from the same
 * loyaltyIdentity publisher and to set the explore button action. Two published properties, the
 * optional redemption message and the hidden flag, are added to propertyMapping by name.
 */
package com.pelranex.common.offers.viewmodel.header

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDPublishedProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.published
import com.pelranex.common.extensions.animated
import com.pelranex.common.extensions.rangeOf
import com.pelranex.common.helper.LoyaltyCurrencyHelper
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.loyalty.usecase.impl.LoyaltyIdentityViewData
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.viewmodels.common.AttributedTextViewModel
import com.pelranex.common.viewmodels.common.content.AttributedTextContent
import com.pelranex.common.viewmodels.common.content.TextAttribute
import com.pelranex.common.viewmodels.common.content.TextAttributeType
import com.pelranex.common.viewmodels.common.impl.AttributedTextViewModelImpl
import org.reactivestreams.Publisher

class OffersHeaderViewModelImpl(
    private val i18N: I18N,
    cancellableManager: CancellableManager
) : VMDViewModelImpl(cancellableManager),
    OffersHeaderViewModel {

    /**
     * These text models hold no text until bindContent binds them to streams.
     */
    override val greeting: VMDTextViewModelImpl = VMDComponents.Text.empty(cancellableManager)
    override val firstName: VMDTextViewModelImpl = VMDComponents.Text.empty(cancellableManager)
    override val points: VMDTextViewModelImpl = VMDComponents.Text.empty(cancellableManager)
    override val progressBar = OffersHeaderProgressBarViewModelImpl(cancellableManager)
    override val redeemableInfo = OffersHeaderInfoViewModelImpl(
        icon = CommonImageResource.OFFERS_HEADER_REDEEMABLE,
        cancellableManager = cancellableManager
    )
    override val nextMilestoneInfo = OffersHeaderInfoViewModelImpl(
        icon = CommonImageResource.OFFERS_HEADER_MILESTONE,
        cancellableManager = cancellableManager
    )
    /**
     * The button label is resolved and upper-cased once, at construction, and does not follow the
     * loyalty data.
     */
    override val exploreMoreButton: VMDButtonViewModelImpl<VMDTextImagePairContent> = VMDComponents.Button.withTextImage(
        content = VMDTextImagePairContent(
            i18N[KWordTranslation.OFFERS_HEADER_EXPLORE_MORE].uppercase(),
            CommonImageResource.OFFERS_HEADER_EXPLORE
        ),
        cancellableManager = cancellableManager
    )

    /**
     * Starts as null, which means no redemption message is shown, until overLimitPublisher in
     * bindContent emits.
     */
    private val redeemableValueMessageDelegate = published<AttributedTextViewModel?>(null, this)
    override val redeemableValueMessage: AttributedTextViewModel? by redeemableValueMessageDelegate

    /**
     * Starts as false, so the progress bar and redemption info are visible until
     * loyaltyDisconnected emits.
     */
    private val isProgressBarAndRedemptionInfoHiddenDelegate = published(false, this)
    override val isProgressBarAndRedemptionInfoHidden: Boolean by isProgressBarAndRedemptionInfoHiddenDelegate

    /**
     * Lazy, so the parent mapping is copied once on first access, and the two delegates are added
     * under keys that match their property names.
     */
    override val propertyMapping: Map<String, VMDPublishedProperty<*>> by lazy {
        super.propertyMapping.toMutableMap().also {
            it["redeemableValueMessage"] = redeemableValueMessageDelegate
            it["isProgressBarAndRedemptionInfoHidden"] = isProgressBarAndRedemptionInfoHiddenDelegate
        }
    }

    fun bindContent(
        animationCoordinator: OffersHeaderProgressBarAnimationCoordinator,
        loyaltyIdentity: Publisher<LoyaltyIdentityViewData.Value>,
        loyaltyDisconnected: Publisher<Boolean>,
        exploreMoreAction: () -> Unit
    ) {
        greeting.bindText(loyaltyIdentity.map { it.greeting })
        firstName.bindText(loyaltyIdentity.map { it.firstName.uppercase() })
        // Points text depends on both streams. When the disconnected flag is true, the fixed
        // not-available string replaces the count.
        points.bindText(
            loyaltyIdentity.safeCombine(
                loyaltyDisconnected
            ).map { (identity, loyaltyDisconnected) ->
                if (loyaltyDisconnected) {
                    i18N[KWordTranslation.LOYALTY_INFO_POINTS_NOT_AVAILABLE]
                } else {
                    // identity.points is passed as the count argument, and the preformatted value
                    // fills the points placeholder.
                    i18N.t(
                        KWordTranslation.LOYALTY_INFO_POINTS,
                        identity.points,
                        "points" to identity.formattedPoints
                    )
                }
            }
        )

        progressBar.bindContent(
            animationCoordinator,
            loyaltyIdentity
        )

        // The label is a constant wrapped in just, while the amount is the balance turned into
        // currency content by the helper.
        redeemableInfo.bindContent(
            labelContent = just(i18N[KWordTranslation.OFFERS_HEADER_REDEEMABLE]),
            amountContent = loyaltyIdentity.map { LoyaltyCurrencyHelper.buildCurrencyAttributedContent(it.balance.toString(), i18N) }
        )

        nextMilestoneInfo.bindContent(
            labelContent = loyaltyIdentity.map { i18N.t(KWordTranslation.OFFERS_HEADER_NEXT_MILESTONE, "points" to it.pointsToNextMilestone.toString()) },
            amountContent = loyaltyIdentity.map { LoyaltyCurrencyHelper.buildCurrencyAttributedContent(it.milestones.nextMilestoneDollars.toString(), i18N) }
        )

        exploreMoreButton.setAction(exploreMoreAction)

        // Each identity maps to a new attributed text model only when pointsLimitReached is true,
        // and otherwise to null, which clears the message. For example, a redeemable limit of 30
        // is first put into the currency string as value "30". That string is then placed in the
        // single-redemption sentence and bolded there. Every emission creates a fresh model that
        // is registered with this same cancellableManager.
        val overLimitPublisher = loyaltyIdentity.map { identity ->
            if (identity.pointsLimitReached) {
                val redemptionValue = i18N.t(KWordTranslation.CURRENCY_VALUE, "value" to identity.redeemableLimitDollarValue.toString())
                val redemptionText = i18N.t(KWordTranslation.LOYALTY_SINGLE_REDEMPTION, "redemption_amount" to redemptionValue)
                AttributedTextViewModelImpl(
                    cancellableManager = cancellableManager
                ).apply {
                    bindContent(
                        just(
                            buildAttributedTextContent(
                                formattedValue = redemptionText,
                                value = redemptionValue
                            )
                        )
                    )
                } as AttributedTextViewModel
            } else {
                null
            }
        }
        // Pushes each mapped value into redeemableValueMessage through its published delegate,
        // under the lifetime of cancellableManager.
        updatePropertyPublisher(this::redeemableValueMessage, cancellableManager, overLimitPublisher)

        // The disconnected flag drives the hidden property through animated(), so true hides the
        // progress bar and the redemption info.
        updateAnimatedPropertyPublisher(this::isProgressBarAndRedemptionInfoHidden, cancellableManager, loyaltyDisconnected.animated())
    }

    // Bolds the first occurrence of value inside formattedValue
    private fun buildAttributedTextContent(formattedValue: String, value: String): AttributedTextContent =
        AttributedTextContent(
            text = formattedValue,
            attributes = mutableListOf<TextAttribute>().apply {
                // When rangeOf finds no match it returns null, the attribute list stays empty, and
                // the text is shown with no bold.
                formattedValue.rangeOf(value)?.let {
                    add(TextAttribute(range = it, TextAttributeType.BOLD))
                }
            }
        )
}
