/*
 * Defines the IGA layout of the More screen as a fixed order of sections: an update row, three
 * menu groups, the loyalty link, a logout group and a version row. Each group is rebuilt from the
 * login and stamps flags on every emission of the base stream. listOfNotNull drops the items whose
 * condition is false.
 */
package com.pelranex.common.more.usecase

import com.dralanor.trikot.kword.I18N
import com.pelranex.common.config.ConfigurationRepository
import com.pelranex.common.environment.PelranexEnvironment
import com.pelranex.common.gigya.GigyaRepository
import com.pelranex.common.model.Locale
import com.pelranex.common.model.Platform
import com.pelranex.common.usecase.user.UserStatusUseCase

class MoreUseCaseIGA(
    userStatusUseCase: UserStatusUseCase,
    private val platform: Platform,
    private val i18N: I18N,
    gigyaRepository: GigyaRepository,
    configurationRepository: ConfigurationRepository,
    environment: PelranexEnvironment
) : MoreUseCaseBase(
    userStatusUseCase,
    gigyaRepository,
    configurationRepository,
    environment
) {
    /**
     * Example: when logged out with stamps off, all seven entries remain, because fifthSection
     * returns a Standard with no items rather than Empty.
     */
    override fun buildSections(loggedIn: Boolean, stampsAvailable: Boolean, locale: Locale): List<MoreSectionViewData> {
        return listOf(
            MoreSectionViewData.ApplicationUpdate,
            firstSection(loggedIn),
            secondSection(loggedIn),
            thirdSection(loggedIn, stampsAvailable),
            visitLoyaltySection(locale),
            fifthSection(loggedIn),
            MoreSectionViewData.ApplicationVersion
        ).filter { it !is MoreSectionViewData.Empty }
    }

    /**
     * Logged out gives the banner, store locator, order history, subscribe, push notifications and
     * settings; logged in swaps the banner for profile update and subscribe for preference center,
     * six items either way.
     */
    override fun firstSection(loggedIn: Boolean): MoreSectionViewData {
        // The identifier embeds the flag, giving "firstSectiontrue" or "firstSectionfalse", so the
        // two variants never share an identifier.
        return MoreSectionViewData.Standard(
            "firstSection$loggedIn",
            listOfNotNull(
                if (loggedIn.not()) {
                    // If not logged in, display in-section banner explaining the benefits of login/registration
                    MoreMenuItems.loginOrRegisterWithBanner
                } else {
                    null
                },
                if (loggedIn) {
                    MoreMenuItems.profileUpdate
                } else {
                    null
                },
                MoreMenuItems.storeLocator,
                MoreMenuItems.orderHistory,
                if (loggedIn) {
                    MoreMenuItems.preferenceCenter
                } else {
                    // If not logged in, display join our mailing list
                    MoreMenuItems.subscribe
                },
                MoreMenuItems.pushNotifications,
                MoreMenuItems.settings
            )
        )
    }

    /**
     * loggedIn only changes the identifier here; the catering and gift card items are the same in
     * both states and are built with i18N.
     */
    override fun secondSection(loggedIn: Boolean): MoreSectionViewData {
        return MoreSectionViewData.Standard(
            "secondSection$loggedIn",
            listOfNotNull(
                MoreMenuItems.orderCatering(i18N),
                MoreMenuItems.giftCard(i18N)
            )
        )
    }

    /**
     * The stamps item comes last and only when stampsEnabled is true, so the section has five
     * items when stamps are off and six when on.
     */
    override fun thirdSection(loggedIn: Boolean, stampsAvailable: Boolean): MoreSectionViewData {
        return MoreSectionViewData.Standard(
            "thirdSection$loggedIn",
            listOfNotNull(
                MoreMenuItems.about,
                MoreMenuItems.contactUs,
                MoreMenuItems.submitAppRating(platform, i18N),
                MoreMenuItems.privacyPolicies,
                if (stampsAvailable) {
                    MoreMenuItems.stamps
                } else {
                    null
                }
            )
        )
    }

    /**
     * When logged out this still returns a Standard with an empty item list rather than Empty, so
     * buildSections keeps it.
     */
    override fun fifthSection(loggedIn: Boolean): MoreSectionViewData {
        return MoreSectionViewData.Standard(
            "fifthSection$loggedIn",
            listOfNotNull(
                // only displayed if already logged in
                if (loggedIn) {
                    MoreMenuItems.logout
                } else {
                    null
                }
            )
        )
    }

}
