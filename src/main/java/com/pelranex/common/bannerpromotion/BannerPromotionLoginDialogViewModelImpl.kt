/*
 * Builds the view model for a promotional banner dialog whose content depends on the dialog type
 * carried in its navigation data. At construction, the init block picks one of four fixed layouts
 * and loads it into content. Each layout is a list of text and button components whose labels come
 * from I18N, and any other type leaves content as initialized. The close icon and every
 * call-to-action button route through private tap handlers. Each handler asks
 * navigationDelegateProvider for the current delegate at tap time and calls navigateBack,
 * navigateToDeepLink or navigateToGigya on it, so nothing navigates while the provider returns
 * null.
 */
package com.pelranex.common.bannerpromotion

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.viewmodel.buttonWithImage
import com.dralanor.trikot.viewmodels.declarative.viewmodel.localImage
import com.pelranex.common.analytics.Screen
import com.pelranex.common.gigya.GigyaNavigationData
import com.pelranex.common.helper.RouteBuilder
import com.pelranex.common.localization.KWordTranslation.BANNER_PROMOTION_DIALOG_CARD_LINKING_CTA_TITLE
import com.pelranex.common.localization.KWordTranslation.BANNER_PROMOTION_DIALOG_CARD_LINKING_DESCRIPTION
import com.pelranex.common.localization.KWordTranslation.BANNER_PROMOTION_DIALOG_CARD_LINKING_SECOND_CTA_TITLE
import com.pelranex.common.localization.KWordTranslation.BANNER_PROMOTION_DIALOG_CARD_LINKING_TITLE
import com.pelranex.common.localization.KWordTranslation.BANNER_PROMOTION_DIALOG_DESCRIPTION1
import com.pelranex.common.localization.KWordTranslation.BANNER_PROMOTION_DIALOG_DESCRIPTION2
import com.pelranex.common.localization.KWordTranslation.BANNER_PROMOTION_DIALOG_DESCRIPTION3
import com.pelranex.common.localization.KWordTranslation.BANNER_PROMOTION_DIALOG_LOGIN_CTA_TITLE
import com.pelranex.common.localization.KWordTranslation.BANNER_PROMOTION_DIALOG_OFFERS_CTA_TITLE
import com.pelranex.common.resource.CommonImageResource
import org.koin.core.annotation.Factory

/**
 * Registered with Koin as a factory, so every request for the view model builds a fresh instance
 * with its own content list. The base class starts on the LOGIN type before init replaces it with
 * the navigated type.
 */
@Factory
class BannerPromotionLoginDialogViewModelImpl(
    navigationData: BannerPromotionLoginDialogNavigationData,
    private val navigationDelegateProvider: () -> BannerPromotionLoginNavigationDelegate?,
    cancellableManager: CancellableManager,
    i18N: I18N,
) : BaseBannerPromotionLoginDialogViewModelImpl(
    dialogTypeInitialValue = BannerPromotionDialogType.LOGIN,
    cancellableManager = cancellableManager
), BannerPromotionLoginDialogViewModel {

    /**
     * The close icon shares onCloseTapped with the secondary buttons of both card linking layouts,
     * so all of them leave the dialog the same way.
     */
    override val closeButton = buttonWithImage(CommonImageResource.CLOSE_X_ICON, ::onCloseTapped)

    /**
     * Both logos are fixed local resources and do not change with the dialog type.
     */
    override val image = localImage(CommonImageResource.BANNER_PROMOTION_LOGO)

    override val brandImage = localImage(CommonImageResource.BANNER_PROMOTION_BRAND_LOGO)

    private var items: List<BannerPromotionLoginDialogContent> = emptyList()

    /**
     * The builder lambda sets items, which is empty here, so content holds nothing until the init
     * block below replaces its elements.
     */
    override var content = VMDComponents.List.empty(CancellableManager()) {
        setElements(items)
    }

    init {
        // Overrides the LOGIN value given to the base constructor, so the stored type matches the
        // layout chosen below. For example, an OFFERS navigation stores OFFERS even though the
        // base started at LOGIN.
        dialogType = navigationData.dialogType

        // Each branch replaces the whole element list in a single setElements call, so the order
        // inside each listOf is the display order. LOGIN, OFFERS and CARD_LINKING_PROMOTION_DETAIL
        // share the same three bullet texts and differ only in their buttons.
        when (navigationData.dialogType) {
            BannerPromotionDialogType.LOGIN -> {
                // The login layout has three bullets and one primary button whose title is
                // uppercased, the only title in this class that is.
                content.setElements(listOf(
                    BannerPromotionLoginDialogContent.BulletPoint(
                        VMDComponents.Text.withContent(
                            i18N.get(BANNER_PROMOTION_DIALOG_DESCRIPTION1),
                            cancellableManager,
                        ),
                        "1",
                        "description1"
                    ),
                    BannerPromotionLoginDialogContent.BulletPoint(
                        VMDComponents.Text.withContent(
                            i18N.get(BANNER_PROMOTION_DIALOG_DESCRIPTION2),
                            cancellableManager,
                        ),
                        "2",
                        "description2"
                    ),
                    BannerPromotionLoginDialogContent.BulletPoint(
                        VMDComponents.Text.withContent(
                            i18N.get(BANNER_PROMOTION_DIALOG_DESCRIPTION3),
                            cancellableManager,
                        ),
                        "3",
                        "description3"
                    ),
                    BannerPromotionLoginDialogContent.PrimaryButton(
                        VMDComponents.Button.withText(
                            i18N.get(BANNER_PROMOTION_DIALOG_LOGIN_CTA_TITLE).uppercase(),
                            cancellableManager,
                        ).apply {
                            // Tapping starts the Gigya login flow through onLoginTapped.
                            setAction(::onLoginTapped)
                        }, "button"
                    )
                ))
            }

            // Uses the same bullets as LOGIN, but the primary button keeps its translated title
            // unchanged and opens the offers deep link directly, with no login step.
            BannerPromotionDialogType.OFFERS -> {
                content.setElements(listOf(
                    BannerPromotionLoginDialogContent.BulletPoint(
                        VMDComponents.Text.withContent(
                            i18N.get(BANNER_PROMOTION_DIALOG_DESCRIPTION1),
                            cancellableManager,
                        ),
                        "1",
                        "description1"
                    ),
                    BannerPromotionLoginDialogContent.BulletPoint(
                        VMDComponents.Text.withContent(
                            i18N.get(BANNER_PROMOTION_DIALOG_DESCRIPTION2),
                            cancellableManager,
                        ),
                        "2",
                        "description2"
                    ),
                    BannerPromotionLoginDialogContent.BulletPoint(
                        VMDComponents.Text.withContent(
                            i18N.get(BANNER_PROMOTION_DIALOG_DESCRIPTION3),
                            cancellableManager,
                        ),
                        "3",
                        "description3"
                    ),
                    BannerPromotionLoginDialogContent.PrimaryButton(
                        VMDComponents.Button.withText(
                            i18N.get(BANNER_PROMOTION_DIALOG_OFFERS_CTA_TITLE),
                            cancellableManager,
                        ).apply {
                            setAction(::onOffersTapped)
                        }, "button"
                    )
                ))
            }

            // The card linking layout has no bullets: a title and a description, then a primary
            // button to card linking and a secondary button that only closes the dialog.
            BannerPromotionDialogType.CARD_LINKING -> {
                content.setElements(listOf(
                    BannerPromotionLoginDialogContent.Title(
                        VMDComponents.Text.withContent(
                            i18N.get(BANNER_PROMOTION_DIALOG_CARD_LINKING_TITLE),
                            cancellableManager,
                        ),
                        "title"
                    ),
                    BannerPromotionLoginDialogContent.Description(
                        VMDComponents.Text.withContent(
                            i18N.get(BANNER_PROMOTION_DIALOG_CARD_LINKING_DESCRIPTION),
                            cancellableManager,
                        ),
                        "description"
                    ),
                    BannerPromotionLoginDialogContent.PrimaryButton(
                        VMDComponents.Button.withText(
                            i18N.get(BANNER_PROMOTION_DIALOG_CARD_LINKING_CTA_TITLE),
                            cancellableManager,
                        ).apply {
                            // Opens the loyalty card linking route.
                            setAction(::onCardLinkingTapped)
                        },
                        "primaryButton",
                    ),
                    BannerPromotionLoginDialogContent.SecondaryButton(
                        VMDComponents.Button.withText(
                            i18N.get(BANNER_PROMOTION_DIALOG_CARD_LINKING_SECOND_CTA_TITLE),
                            cancellableManager,
                        ).apply {
                            // The secondary button dismisses the dialog exactly as the close icon
                            // does.
                            setAction(::onCloseTapped)
                        },
                        "secondaryButton",
                    ),
                ))
            }

            // Combines the three LOGIN bullets with the CARD_LINKING button pair, using the same
            // titles and actions as CARD_LINKING.
            BannerPromotionDialogType.CARD_LINKING_PROMOTION_DETAIL -> {
                content.setElements(listOf(
                    BannerPromotionLoginDialogContent.BulletPoint(
                        VMDComponents.Text.withContent(
                            i18N.get(BANNER_PROMOTION_DIALOG_DESCRIPTION1),
                            cancellableManager,
                        ),
                        "1",
                        "description1"
                    ),
                    BannerPromotionLoginDialogContent.BulletPoint(
                        VMDComponents.Text.withContent(
                            i18N.get(BANNER_PROMOTION_DIALOG_DESCRIPTION2),
                            cancellableManager,
                        ),
                        "2",
                        "description2"
                    ),
                    BannerPromotionLoginDialogContent.BulletPoint(
                        VMDComponents.Text.withContent(
                            i18N.get(BANNER_PROMOTION_DIALOG_DESCRIPTION3),
                            cancellableManager,
                        ),
                        "3",
                        "description3"
                    ),
                    BannerPromotionLoginDialogContent.PrimaryButton(
                        VMDComponents.Button.withText(
                            i18N.get(BANNER_PROMOTION_DIALOG_CARD_LINKING_CTA_TITLE),
                            cancellableManager,
                        ).apply {
                            setAction(::onCardLinkingTapped)
                        },
                        "primaryButton",
                    ),
                    BannerPromotionLoginDialogContent.SecondaryButton(
                        VMDComponents.Button.withText(
                            i18N.get(BANNER_PROMOTION_DIALOG_CARD_LINKING_SECOND_CTA_TITLE),
                            cancellableManager,
                        ).apply {
                            setAction(::onCloseTapped)
                        },
                        "secondaryButton",
                    ),
                ))
            }

            else -> Unit
        }
    }

    /**
     * Every handler calls the provider again on each tap rather than holding a delegate, so it
     * always uses whichever delegate is current. If the provider returns null, the safe call skips
     * navigation and the tap does nothing.
     */
    private fun onCloseTapped() {
        navigationDelegateProvider.invoke()?.navigateBack()
    }

    /**
     * Sends the user to the offers route built by RouteBuilder.
     */
    private fun onOffersTapped() {
        navigationDelegateProvider.invoke()?.navigateToDeepLink(RouteBuilder.offers())
    }

    /**
     * Asks the delegate to open the Gigya login flow, passing the offers route as postLoginRoute
     * and Screen.Home as the screen. The offers route is the same one the OFFERS button opens
     * directly.
     */
    private fun onLoginTapped() {
        navigationDelegateProvider.invoke()?.navigateToGigya(
            GigyaNavigationData.Login(
                postLoginRoute = RouteBuilder.offers(),
                screen = Screen.Home,
            )
        )
    }

    /**
     * Shared by the primary buttons of both card linking layouts.
     */
    private fun onCardLinkingTapped() {
        navigationDelegateProvider.invoke()?.navigateToDeepLink(RouteBuilder.loyaltyCardLinking())
    }
}
