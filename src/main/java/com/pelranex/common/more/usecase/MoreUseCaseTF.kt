/*
 * Builds the ordered sections of the More menu and picks some rows by login state. buildSections
 * calls the section builders in a fixed order, puts ApplicationUpdate first and ApplicationVersion
 * last, and then drops Empty entries. Each identifier includes the login flag, so the logged-in
 * and logged-out variants of a section get different identifiers. Platform and i18N are kept here
 * for the catering and app-rating rows; the other dependencies go straight to MoreUseCaseBase.
 */
package com.pelranex.common.more.usecase

import com.dralanor.trikot.kword.I18N
import com.pelranex.common.config.ConfigurationRepository
import com.pelranex.common.environment.PelranexEnvironment
import com.pelranex.common.gigya.GigyaRepository
import com.pelranex.common.model.Locale
import com.pelranex.common.model.Platform
import com.pelranex.common.usecase.user.UserStatusUseCase

class MoreUseCaseTF(
    userStatusUseCase: UserStatusUseCase,
    private val platform: Platform,
    private val i18N: I18N,
    gigyaRepository: GigyaRepository,
    configurationRepository: ConfigurationRepository,
    environment: PelranexEnvironment,
) : MoreUseCaseBase(userStatusUseCase, gigyaRepository, configurationRepository, environment) {

    /**
     * Only Empty is filtered out. A Standard with no items stays in the list, for example
     * fifthSection(false).
     */
    override fun buildSections(
        loggedIn: Boolean,
        stampsAvailable: Boolean,
        locale: Locale,
    ): List<MoreSectionViewData> = listOf(
        MoreSectionViewData.ApplicationUpdate,
        firstSection(loggedIn),
        secondSection(loggedIn),
        thirdSection(loggedIn, stampsAvailable),
        visitLoyaltySection(locale),
        fifthSection(loggedIn),
        MoreSectionViewData.ApplicationVersion,
    ).filterNot { it is MoreSectionViewData.Empty }

    /**
     * The login flag swaps two rows: true gives profileUpdate and preferenceCenter, false gives
     * loginOrRegister and subscribe. The identifier becomes "firstSectiontrue" or
     * "firstSectionfalse".
     */
    override fun firstSection(loggedIn: Boolean) = MoreSectionViewData.Standard(
        identifier = "firstSection$loggedIn",
        items = listOf(
            if (loggedIn) MoreMenuItems.profileUpdate else MoreMenuItems.loginOrRegister,
            MoreMenuItems.storeLocator,
            MoreMenuItems.orderHistory,
            if (loggedIn) MoreMenuItems.preferenceCenter else MoreMenuItems.subscribe,
            MoreMenuItems.pushNotifications,
            MoreMenuItems.settings,
        )
    )

    /**
     * listOfNotNull drops the catering row when orderCatering yields null, which leaves the
     * section with no items.
     */
    override fun secondSection(loggedIn: Boolean): MoreSectionViewData {
        return MoreSectionViewData.Standard(
            identifier = "secondSection$loggedIn",
            items = listOfNotNull(MoreMenuItems.orderCatering(i18N))
        )
    }

    /**
     * If submitAppRating yields null, listOfNotNull removes it and the other three rows stay in
     * order.
     */
    override fun thirdSection(loggedIn: Boolean, stampsAvailable: Boolean): MoreSectionViewData = MoreSectionViewData.Standard(
        identifier = "thirdSection$loggedIn",
        items = listOfNotNull(
            MoreMenuItems.about,
            MoreMenuItems.contactUs,
            MoreMenuItems.submitAppRating(platform, i18N),
            MoreMenuItems.privacyPolicies
        )
    )

    /**
     * Logged out, this returns a Standard with an empty item list, and buildSections keeps it.
     */
    override fun fifthSection(loggedIn: Boolean): MoreSectionViewData {
        return MoreSectionViewData.Standard(
            identifier = "fourthSection$loggedIn",
            items = listOfNotNull(
                if (loggedIn) MoreMenuItems.logout else null,
            )
        )
    }
}
