/*
 * Turns a stream of loading, error and data states for the home loyalty section into screen
 * content and an optional header button. The init block maps the same publisher twice: once to
 * choose among loading, error, call-to-action, offer list and empty content, and once to decide
 * whether a "view all" button appears. Every navigation asks the delegate provider at tap time, so
 * a null delegate makes navigation calls do nothing. Offer cells also route taps to the
 * shopping-list use case.
 */
package com.pelranex.common.home.viewmodel

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.dralanor.trikot.viewmodels.declarative.viewmodel.buttonWithText
import com.pelranex.common.analytics.Screen
import com.pelranex.common.extensions.rangeOf
import com.pelranex.common.gigya.GigyaNavigationData
import com.pelranex.common.helper.RouteBuilder
import com.pelranex.common.home.HomeNavigationDelegate
import com.pelranex.common.home.usecase.HomeLoyaltyViewData
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.loyalty.usecase.impl.LoyaltyIdentityViewData
import com.pelranex.common.loyalty.viewmodels.linking.LoyaltyCardLinkNavigationData
import com.pelranex.common.offers.usecase.OfferContext
import com.pelranex.common.offers.usecase.OfferViewData
import com.pelranex.common.offers.usecase.OffersShoppingListUseCase
import com.pelranex.common.offers.viewmodel.cells.OfferContentImpl
import com.pelranex.common.offers.viewmodel.details.OfferDetailsNavigationData
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.viewmodels.common.content.AttributedTextContent
import com.pelranex.common.viewmodels.common.content.TextAttribute
import com.pelranex.common.viewmodels.common.content.TextAttributeType
import org.reactivestreams.Publisher

/**
 * The base class starts with Loading content, so the section shows a loading state before the
 * publisher emits anything.
 */
class HomeLoyaltyViewModelImpl(
    cancellableManager: CancellableManager,
    private val navigationDelegateProvider: () -> HomeNavigationDelegate?,
    data: Publisher<DataState<HomeLoyaltyViewData, Throwable>>,
    private val i18N: I18N,
    private val analyticsUseCase: AnalyticsUseCase,
    private val offersShoppingListUseCase: OffersShoppingListUseCase
) : BaseHomeLoyaltyViewModelImpl(contentInitialValue = HomeLoyaltyContent.Loading, cancellableManager = cancellableManager) {

    /**
     * The title is the translated section name in upper case, paired with the logo variant that
     * has no text.
     */
    override val title = VMDTextImagePairContent(
        text = i18N.get(KWordTranslation.HOME_OFFERS_SECTION_TITLE).uppercase(),
        image = CommonImageResource.LOYALTY_LOGO_NO_TEXT
    )

    init {
        // Pending always maps back to Loading, so a later reload replaces offers or errors with
        // the loading state again.
        bindContent(
            data.map { state ->
                when (state) {
                    is DataState.Pending -> HomeLoyaltyContent.Loading

                    is DataState.Error -> {
                        HomeLoyaltyContent.Error(
                            image = VMDImageDescriptor.Local(CommonImageResource.LOYALTY_ERROR_EXCLAMATION),
                            title = i18N.get(KWordTranslation.LOYALTY_HOME_ERROR_TITLE).uppercase(),
                            description = i18N.get(KWordTranslation.LOYALTY_HOME_ERROR_DESCRIPTION)
                        )
                    }

                    is DataState.Data -> {
                        val identity = state.value.identity
                        // Identity is compared by equality against NotLoggedIn and NotLinked only;
                        // any other identity, a Value included, goes to the offer list.
                        when {
                            identity == LoyaltyIdentityViewData.NotLoggedIn -> {
                                HomeLoyaltyContent.CallToAction(
                                    logo = VMDImageDescriptor.Local(CommonImageResource.LOYALTY_LOGO),
                                    text = buildCallToActionTitle(),
                                    button = buttonWithText(i18N.get(KWordTranslation.OFFERS_UNLINKED_BUTTON_LOGIN)) {
                                        // The provider is called when the button is tapped, not
                                        // when content is built, so the delegate current at tap
                                        // time is used.
                                        navigationDelegateProvider()?.navigateToGigya(
                                            GigyaNavigationData.Login(screen = Screen.Home)
                                        )
                                    }
                                )
                            }
                            identity == LoyaltyIdentityViewData.NotLinked -> {
                                HomeLoyaltyContent.CallToAction(
                                    logo = VMDImageDescriptor.Local(CommonImageResource.LOYALTY_LOGO),
                                    text = buildCallToActionTitle(),
                                    button = buttonWithText(i18N.get(KWordTranslation.HOME_OFFERS_LINK_YOUR_CARD_BUTTON)) {
                                        // Not linked differs from not logged in only in button
                                        // text and destination; both share the logo and bold
                                        // call-to-action text.
                                        navigationDelegateProvider()?.navigateToLoyaltyCardLinking(
                                            navigationData = LoyaltyCardLinkNavigationData("", Screen.Home)
                                        )
                                    }
                                )
                            }
                            else -> buildOfferList(state.value)
                        }
                    }
                }
            }
        )
        // For Pending, Error or any identity that is not a Value this emits null, which means no
        // header button is shown.
        bindHeaderButton(
            data.map { viewDataValue ->
                when (viewDataValue.value()?.identity) {
                    is LoyaltyIdentityViewData.Value -> {
                        buttonWithText(
                            i18N.get(KWordTranslation.HOME_SCREENS_OFFERS_VIEW_ALL_BUTTON).lowercase()
                        ) {
                            // The tap is tracked before navigating, so it is recorded even when no
                            // delegate is available.
                            analyticsUseCase.track("view_all_button", "home_offers")
                            navigationDelegateProvider()?.navigateToDeepLink(RouteBuilder.offers())
                        }
                    }
                    else -> null
                }
            }
        )
    }

    private fun buildOfferList(
        viewData: HomeLoyaltyViewData,
    ): HomeLoyaltyContent {
        // A non-empty list produces offer cells; an empty list falls through to the Empty content.
        return if (viewData.personalizedOffers.any()) {
            // Each cell gets two callbacks: the first goes to the shopping list, the second opens
            // details using the offer's position, e.g. the third offer passes index 2 with the
            // PERSONALIZED context.
            HomeLoyaltyContent.Offers(
                offerList = viewData.personalizedOffers.mapIndexed { index, item ->
                    OfferContentImpl.fromOfferViewData(
                        offerViewData = item, i18N = i18N, {
                            onOfferListTapped(item)
                        }, {
                            navigationDelegateProvider()?.navigateToOfferDetails(
                                offerDetailsNavigationData = OfferDetailsNavigationData(index, OfferContext.PERSONALIZED)
                            )
                        },
                    )
                },
            )
        } else {
            // Empty is chosen only for a linked identity with no personalized offers; other
            // identities never reach here.
            HomeLoyaltyContent.Empty(
                image = VMDImageDescriptor.Local(CommonImageResource.OFFERS_EMPTY_VIEW),
                title = i18N.get(KWordTranslation.OFFERS_EMPTY_VIEW_TITLE),
                message = i18N.get(KWordTranslation.OFFERS_EMPTY_VIEW_SUBTITLE)
            )
        }
    }

    private fun onOfferListTapped(offerViewData: OfferViewData) {
        // Offers with a null keywordForList are ignored, so tapping them changes no shopping list.
        offerViewData.keywordForList?.let { keyword ->
            offersShoppingListUseCase.updateFavoriteShoppingList(keyword, navigationDelegateProvider())
        }
    }

    /**
     * Builds the call-to-action text and marks the bold phrase inside it, e.g. message "Link your
     * card to save" with bold phrase "your card" yields one BOLD attribute over that span.
     */
    private fun buildCallToActionTitle(): AttributedTextContent {
        return AttributedTextContent(
            text = i18N.get(KWordTranslation.LOYALTY_HOME_LINK_CARD_MESSAGE),
            attributes = mutableListOf<TextAttribute>().apply {
                // When the bold phrase is not found in the message, the null result skips add and
                // the text has no attributes.
                i18N.get(KWordTranslation.LOYALTY_HOME_LINK_CARD_MESSAGE).rangeOf(
                    i18N.get(KWordTranslation.LOYALTY_HOME_LINK_CARD_MESSAGE_BOLD)
                )?.let { range ->
                    add(
                        TextAttribute(
                            range = range,
                            type = listOf(TextAttributeType.BOLD)
                        )
                    )
                }
            }
        )
    }
}
