/*
 * Builds the view model for the banner promotion popup from its navigation data: a header and a
 * character image picked by locale, translated texts and two buttons. The init block requires the
 * promotion view data to be a Value and throws otherwise. The button handlers track an analytics
 * event first, then ask the delegate provider for the current navigation delegate and navigate. If
 * the provider returns null, the event is still tracked but no navigation happens.
 */
package com.pelranex.common.bannerpromotions.maindialog

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.buttonWithImage
import com.dralanor.trikot.viewmodels.declarative.viewmodel.buttonWithText
import com.dralanor.trikot.viewmodels.declarative.viewmodel.image
import com.dralanor.trikot.viewmodels.declarative.viewmodel.text
import com.pelranex.common.bannerpromotion.BannerPromotionDialogType
import com.pelranex.common.bannerpromotion.BannerPromotionLoginDialogNavigationData
import com.pelranex.common.bannerpromotions.model.BannerPromotionViewData
import com.pelranex.common.helper.RouteBuilder
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.loyalty.model.LoyaltyIdentity
import com.pelranex.common.model.Locale
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.usecase.analytics.AnalyticsUseCase

import org.koin.core.annotation.Factory

@Factory
class BannerPromotionMainDialogViewModelImpl(
    navigationData: BannerPromotionMainDialogNavigationData,
    cancellableManager: CancellableManager,
    private val analyticsUseCase: AnalyticsUseCase,
    private val navigationDelegateProvider: () -> BannerPromotionMainDialogNavigationDelegate?,
    i18N: I18N,
) : VMDViewModelImpl(cancellableManager), BannerPromotionMainDialogViewModel {

    /**
     * Holds the narrowed promotion data used by bottomText for its end-time value.
     */
    private val viewData: BannerPromotionViewData.Value

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this block must
     * stay above bottomText, which reads viewData.
     */
    init {
        // Any other subtype of BannerPromotionViewData stops construction with an
        // IllegalStateException that includes the navigation data.
        viewData = navigationData.bannerPromotionViewData as? BannerPromotionViewData.Value
            ?: throw IllegalStateException("Invalid navigation data $navigationData")
    }

    /**
     * Close button
     */
    override val closeButton = buttonWithImage(CommonImageResource.CLOSE_X_ICON) {
        analyticsUseCase.track(
            "view_promo_popup",
            "close"
        )
        // The provider is called on each click, not at construction, so the delegate present at
        // that moment is used.
        navigationDelegateProvider()?.navigateBack()
    }

    /**
     * Logo
     */
    override val logo = when (navigationData.locale) {
        // The when is used as an expression, so it must cover every Locale value; each locale here
        // gets its own header image.
        Locale.FR -> image(VMDImageDescriptor.Local(CommonImageResource.BANNER_PROMOTION_MAIN_DIALOG_HEADER_FR))
        Locale.EN -> image(VMDImageDescriptor.Local(CommonImageResource.BANNER_PROMOTION_MAIN_DIALOG_HEADER_EN))
    }

    /**
     * Character
     */
    override val character = when (navigationData.locale) {
        Locale.FR -> image(VMDImageDescriptor.Local(CommonImageResource.BANNER_PROMOTION_MAIN_DIALOG_CHARATER_FR))
        Locale.EN -> image(VMDImageDescriptor.Local(CommonImageResource.BANNER_PROMOTION_MAIN_DIALOG_CHARATER_EN))
    }

    /**
     * SubTitle
     */
    override val subTitle = text(i18N[KWordTranslation.BANNER_PROMOTION_DIALOG_SUBTITLE])

    /**
     * See promotions button
     */
    override val button = buttonWithText(
        i18N[KWordTranslation.BANNER_PROMOTION_SEE_PROMOTIONS].uppercase()
    ) {
        analyticsUseCase.track(
            "view_promo_popup",
            "see_offer"
            )
        // Chooses the target from the user's loyalty state. NotLoggedIn opens the login dialog,
        // NotLinked or NotVerified opens the card-linking dialog, and Value opens the offers deep
        // link.
        when (navigationData.loyaltyIdentity) {
            is LoyaltyIdentity.NotLoggedIn -> {
                navigationDelegateProvider()?.navigateToBannerPromotionLoginDialog(
                    navigationData = BannerPromotionLoginDialogNavigationData(
                        dialogType = BannerPromotionDialogType.LOGIN
                    ),
                    isBottomSheet = false
                )
            }

            is LoyaltyIdentity.NotLinked,
            is LoyaltyIdentity.NotVerified -> {
                navigationDelegateProvider()?.navigateToBannerPromotionLoginDialog(
                    navigationData = BannerPromotionLoginDialogNavigationData(
                        dialogType = BannerPromotionDialogType.CARD_LINKING_PROMOTION_DETAIL
                    ),
                    isBottomSheet = false
                )
            }

            is LoyaltyIdentity.Value -> {
                navigationDelegateProvider()?.navigateToDeepLink(RouteBuilder.offers())
            }
        }

    }

    /**
     * Bottom Text
     */
    override val bottomText = text(
        i18N.t(
            KWordTranslation.BANNER_PROMOTION_MAIN_DIALOG_ONLY_VALID_ON,
            "value" to viewData.formattedPostGameEndTime
        )
    )

}
