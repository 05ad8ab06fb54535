/*
 * Builds the admin panel's list of sections from the stored admin settings and the current user,
 * and sends each edit made in the panel to a single backing store. The sections publisher combines
 * the admin panel stream from AdminPanelRepository with the user stream, and maps each pair of
 * values to a fresh list. The private section builders turn one settings group each into switches,
 * inputs, pickers, buttons and text items. Almost every override method forwards one value to the
 * repository; card unlinking goes to the loyalty use case instead, and token corruption rewrites
 * the stored access token.
 */
package com.pelranex.common.admin.usecase

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.admin.model.AdminPanel
import com.pelranex.common.admin.repository.AdminPanelRepository
import com.pelranex.common.admin.repository.OvertureProblemType
import com.pelranex.common.authentication.OvertureAccessToken
import com.pelranex.common.authentication.OvertureAccessTokenRepository
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.gigya.GigyaRepository
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.loyalty.model.LoyaltyAccountStatus
import com.pelranex.common.loyalty.usecase.LoyaltyUnlinkCardUseCase
import com.pelranex.common.model.gigya.CommonGigyaUser
import kotlinx.coroutines.reactive.asPublisher
import org.koin.core.annotation.Factory
import org.reactivestreams.Publisher

/**
 * Koin's factory scope gives every injection its own instance, so each instance builds its own
 * sections publisher and reads the banner once.
 */
@Factory
class AdminPanelUseCaseImpl(
    private val i18N: I18N,
    private val unlinkCardUseCase: LoyaltyUnlinkCardUseCase,
    private val adminPanelRepository: AdminPanelRepository,
    gigyaRepository: GigyaRepository,
    private val overtureAccessTokenRepository: OvertureAccessTokenRepository
) : AdminPanelUseCase {

    /**
     * Fixed section keys. Titles come from translations, except the Firebase title, so these
     * strings are the only stable way to tell one section from another.
     */
    companion object {
        const val generalSectionIdentifier = "general"
        const val networkSectionIdentifier = "network"
        const val userSectionIdentifier = "user"
        const val firebaseSectionIdentifier = "firebase"
        const val stampsSectionIdentifier = "stamps"
        const val loyaltySectionIdentifier = "loyalty"
    }

    /**
     * Read once at construction. If the current banner changes later, the stamps section keeps its
     * old presence or absence until a new instance is created.
     */
    private val isStampsAvailableForBanner: Boolean = Banner.current.value == Banner.IGA

    /**
     * Created once and returned by every getSections call. gigyaRepository is used only here,
     * which is why it is a plain constructor parameter rather than a property.
     */
    private val sections: Publisher<List<AdminPanelSectionViewData>> = safeCombine(
        adminPanelRepository.getAdminPanel(),
        gigyaRepository.user().asPublisher()
    ).map { (adminPanel, gigyaUser) ->
        val sectionList = mutableListOf<AdminPanelSectionViewData>()

        // The order of the add calls is the display order: general, network, user, firebase,
        // stamps, loyalty. The list therefore holds four sections at least and six at most.
        sectionList.add(generalSection(adminPanel.general))
        sectionList.add(networkSection(adminPanel.network))

        // Any user state other than Value leaves out the user section entirely, so the list does
        // not keep an empty placeholder for it.
        if (gigyaUser is CommonGigyaUser.Value) {
            sectionList.add(userSection(gigyaUser))
        }

        // Built inline with a literal, untranslated title and a single crash button.
        sectionList.add(
            AdminPanelSectionViewData(
                identifier = firebaseSectionIdentifier,
                title = "Firebase",
                items = listOf(
                    AdminPanelItemViewData.Button(
                        AdminPanelItemType.CRASH,
                        "Crash"
                    )
                )
            )
        )

        if (isStampsAvailableForBanner) {
            sectionList.add(stampsSection(adminPanel.stamps))
        }

        // Each input or picker here is enabled only when its matching override switch is on. For
        // example, with overrideLoyaltyPointsBalance false, the points field still shows the
        // stored balance, such as "250", but it cannot be edited.
        sectionList.add(
            AdminPanelSectionViewData(
                identifier = loyaltySectionIdentifier,
                title = i18N.get(KWordTranslation.ADMIN_PANEL_LOYALTY_SECTION),
                items = listOf(
                    AdminPanelItemViewData.Switch(
                        type = AdminPanelItemType.FORCE_OFFERS_POP_UP,
                        text = i18N.get(KWordTranslation.ADMIN_PANEL_LOYALTY_FORCE_OFFERS_POP_UP),
                        currentValue = adminPanel.loyalty.forceOffersPopup
                    ),
                    AdminPanelItemViewData.Switch(
                        type = AdminPanelItemType.OVERRIDE_LINK_STATUS,
                        text = i18N.get(KWordTranslation.ADMIN_PANEL_LOYALTY_OVERRIDE_LINK_STATUS),
                        currentValue = adminPanel.loyalty.overrideLoyaltyLinkStatus
                    ),
                    AdminPanelItemViewData.Switch(
                        type = AdminPanelItemType.OVERWRITE_POINTS_BALANCE,
                        text = i18N.get(KWordTranslation.ADMIN_PANEL_LOYALTY_OVERRIDE_POINTS_BALANCE),
                        currentValue = adminPanel.loyalty.overrideLoyaltyPointsBalance
                    ),
                    AdminPanelItemViewData.Input(
                        type = AdminPanelItemType.POINTS_BALANCE,
                        title = i18N.get(KWordTranslation.ADMIN_PANEL_LOYALTY_POINTS_BALANCE),
                        defaultValue = adminPanel.loyalty.loyaltyPointsBalance.toString(),
                        enabled = adminPanel.loyalty.overrideLoyaltyPointsBalance
                    ),
                    AdminPanelItemViewData.Switch(
                        type = AdminPanelItemType.OVERWRITE_ACCOUNT_STATUS,
                        text = i18N.get(KWordTranslation.ADMIN_PANEL_LOYALTY_OVERRIDE_ACCOUNT_STATUS),
                        currentValue = adminPanel.loyalty.overrideLoyaltyAccountStatus
                    ),
                    AdminPanelItemViewData.Picker(
                        type = AdminPanelItemType.ACCOUNT_STATUS,
                        title = i18N.get(KWordTranslation.ADMIN_PANEL_LOYALTY_ACCOUNT_STATUS),
                        currentValue = adminPanel.loyalty.loyaltyAccountStatus,
                        choices = listOf(
                            "SUSPENDED",
                            "GHOST",
                            "DEFAULT",
                            "CLOSED",
                            "ENROLLED"
                        ),
                        enabled = adminPanel.loyalty.overrideLoyaltyAccountStatus
                    ),
                    AdminPanelItemViewData.Button(
                        AdminPanelItemType.UNLINK_CARD,
                        i18N.get(KWordTranslation.ADMIN_PANEL_LOYALTY_UNLINK_CARD)
                    )
                )
            )
        )


        // The labelled return exits only the map lambda. The built list becomes the value emitted
        // for this pair of admin panel and user.
        return@map sectionList
    }

    override fun getSections(): Publisher<List<AdminPanelSectionViewData>> {
        return sections
    }

    /**
     * The arguments are positional: item type, translated label, then the stored flag that sets
     * the switch's initial state.
     */
    private fun generalSection(general: AdminPanel.General): AdminPanelSectionViewData {

        return AdminPanelSectionViewData(
            identifier = generalSectionIdentifier,
            title = i18N.get(KWordTranslation.ADMIN_PANEL_GENERAL_SECTION),
            items = listOf(
                AdminPanelItemViewData.Switch(
                    AdminPanelItemType.ALLOW_PREVIEW,
                    i18N.get(KWordTranslation.ADMIN_PANEL_PREVIEW_MODE_TITLE),
                    general.allowPreviewMode
                ),
                AdminPanelItemViewData.Switch(
                    AdminPanelItemType.VALIDITY_PERIOD_DIALOG,
                    i18N.get(KWordTranslation.ADMIN_PANEL_VALIDITY_DIALOG_TITLE),
                    general.alwaysShowValidityPeriodDialogAtLaunch
                ),
                AdminPanelItemViewData.Switch(
                    AdminPanelItemType.SHOW_UPDATE_CARD,
                    i18N.get(KWordTranslation.ADMIN_PANEL_SHOW_UPDATE_CARD),
                    general.alwaysShowUpdateCard
                )
            )
        )
    }

    /**
     * Unlike the other sections, the network input and picker are always enabled. An Int count of
     * 3 is shown as "3". The picker choices follow the declaration order of OvertureProblemType,
     * so adding an enum constant adds a choice here without further changes.
     */
    private fun networkSection(network: AdminPanel.Network): AdminPanelSectionViewData {
        return AdminPanelSectionViewData(
            identifier = networkSectionIdentifier,
            title = i18N.get(KWordTranslation.ADMIN_PANEL_NETWORK_SECTION),
            items = listOf(
                AdminPanelItemViewData.Input(
                    type = AdminPanelItemType.OVERTURE_PROBLEM_COUNT,
                    title = i18N.get(KWordTranslation.ADMIN_PANEL_NETWORK_OVERTURE_PROBLEM_COUNT),
                    defaultValue = network.simulateOvertureProblemCount.toString(),
                    enabled = true
                ),
                AdminPanelItemViewData.Picker(
                    type = AdminPanelItemType.OVERTURE_PROBLEM_TYPE,
                    title = i18N.get(KWordTranslation.ADMIN_PANEL_NETWORK_OVERTURE_PROBLEM_TYPE),
                    currentValue = network.overtureProblemType,
                    choices = OvertureProblemType.entries.map { it.name },
                    enabled = true
                ),

                AdminPanelItemViewData.Button(
                    AdminPanelItemType.CORRUPT_OVERTURE_TOKEN,
                    i18N.get(KWordTranslation.ADMIN_PANEL_NETWORK_CORRUPT_OVERTURE_TOKEN)
                ),
                AdminPanelItemViewData.Switch(
                    AdminPanelItemType.DISABLE_CACHE,
                    i18N.get(KWordTranslation.ADMIN_PANEL_NETWORK_DISABLE_CACHE),
                    network.disableCache
                )
            )
        )
    }

    /**
     * Shows the user identifier as a read-only text item, keyed by a literal string rather than an
     * AdminPanelItemType.
     */
    private fun userSection(user: CommonGigyaUser.Value): AdminPanelSectionViewData {
        return AdminPanelSectionViewData(
            identifier = userSectionIdentifier,
            title = i18N.get(KWordTranslation.ADMIN_PANEL_USER_SECTION),
            items = listOf(
                AdminPanelItemViewData.Text(
                    "gigya_id",
                    i18N.get(KWordTranslation.ADMIN_PANEL_USER_SECTION_GIGYA_ID),
                    user.identifier
                )
            )
        )
    }

    /**
     * The last positional argument of the input and the picker is overrideStampsCampaign. Both are
     * enabled only while that switch is on.
     */
    private fun stampsSection(stamps: AdminPanel.Stamps): AdminPanelSectionViewData {
        return AdminPanelSectionViewData(
            identifier = stampsSectionIdentifier,
            title = i18N.get(KWordTranslation.ADMIN_PANEL_STAMPS_SECTION_TITLE),
            items = listOf(
                AdminPanelItemViewData.Switch(
                    AdminPanelItemType.OVERRIDE_STAMPS_CAMPAIGN,
                    i18N.get(KWordTranslation.ADMIN_PANEL_STAMPS_OVERRIDE),
                    stamps.overrideStampsCampaign
                ),
                AdminPanelItemViewData.Input(
                    AdminPanelItemType.STAMPS_CAMPAIGN_ID,
                    i18N.get(KWordTranslation.ADMIN_PANEL_STAMPS_CAMPAIGN_ID),
                    stamps.stampsCampaignId,
                    stamps.overrideStampsCampaign
                ),
                AdminPanelItemViewData.Picker(
                    AdminPanelItemType.STAMPS_CAMPAIGN_STATUS,
                    i18N.get(KWordTranslation.ADMIN_PANEL_STAMPS_CAMPAIGN_STATUS),
                    stamps.stampsCampaignStatus,
                    choices = listOf(
                        "INACTIVE".uppercase(),
                        "TEASER".uppercase(),
                        "PRE".uppercase(),
                        "ACTIVE".uppercase(),
                        "POST".uppercase()
                    ),
                    stamps.overrideStampsCampaign
                )
            )
        )
    }

    /**
     * Each update method passes its value through unchanged, with no checks in this class. How the
     * new value reaches the sections list depends on the repository's stream.
     */
    override fun updateAllowPreviewMode(newValue: Boolean) {
        adminPanelRepository.updateAllowPreviewMode(newValue)
    }

    override fun updateOverrideStampsCampaign(newValue: Boolean) {
        adminPanelRepository.updateOverrideStampsCampaign(newValue)
    }

    override fun updateStampsCampaignId(newValue: String) {
        adminPanelRepository.updateStampsCampaignId(newValue)
    }

    override fun updateStampsCampaignStatus(newValue: String) {
        adminPanelRepository.updateStampsCampaignStatus(newValue)
    }

    /**
     * This forwards to the repository method whose name ends in AtLaunch, matching the general
     * section's validity-dialog switch.
     */
    override fun updateAlwaysShowValidityPeriodDialog(newValue: Boolean) {
        adminPanelRepository.updateAlwaysShowValidityPeriodAtLaunch(newValue)
    }

    /**
     * Returns the loyalty use case's promise as is, so the caller sees that use case's own success
     * or failure.
     */
    override fun unlinkLoyaltyCard(): Promise<Unit> {
        return unlinkCardUseCase.unlinkLoyaltyCard()
    }

    override fun updateOverwriteLoyaltyPointsBalance(newValue: Boolean) {
        adminPanelRepository.updateOverrideLoyaltyPointsBalance(newValue)
    }

    /**
     * Any Int is accepted, including negative values. The points input shows this number as text
     * via toString.
     */
    override fun updateLoyaltyPointsBalance(newValue: Int) {
        adminPanelRepository.updateLoyaltyPointsBalance(newValue)
    }

    override fun updateOverwriteLoyaltyAccountStatus(newValue: Boolean) {
        adminPanelRepository.updateOverrideLoyaltyAccountStatus(newValue)
    }

    /**
     * Stores the enum's name as a String, the same form as the picker's choices. For example,
     * LoyaltyAccountStatus.CLOSED becomes "CLOSED".
     */
    override fun updateLoyaltyAccountStatus(newStatus: LoyaltyAccountStatus) {
        adminPanelRepository.updateLoyaltyAccountStatus(newStatus.name)
    }

    override fun updateOverwriteLoyaltyLinkStatus(newValue: Boolean) {
        adminPanelRepository.updateOverrideLinkStatus(newValue)
    }

    override fun updateForceOffersPopup(newValue: Boolean) {
        adminPanelRepository.updateForceOffersPopup(newValue)
    }

    /**
     * The count is stored as given. The network input shows it again as its decimal text.
     */
    override fun updateSimulateOvertureProblemCount(newValue: Int) {
        adminPanelRepository.updateSimulateOvertureProblemCount(newValue)
    }

    /**
     * Takes the picker's chosen string, which is an OvertureProblemType name, and does not check
     * it against the enum here.
     */
    override fun updateOvertureProblemType(newValue: String) {
        adminPanelRepository.updateOvertureProblemType(newValue)
    }

    /**
     * Keeps the token's kind and replaces only its value with a literal string. For example, an
     * Authorized token becomes Authorized("CorruptedUserTokenSimulation"). Any other state, such
     * as no token, is left untouched.
     */
    override fun corruptOvertureToken() {
        when (overtureAccessTokenRepository.accessToken.value) {
            is OvertureAccessToken.Authenticated -> overtureAccessTokenRepository.setAccessToken(OvertureAccessToken.Authenticated("CorruptedAnonymousTokenSimulation"))

            is OvertureAccessToken.Authorized -> overtureAccessTokenRepository.setAccessToken(OvertureAccessToken.Authorized("CorruptedUserTokenSimulation"))
            else -> {}
        }
    }

    /**
     * Backs the network section's disable-cache switch.
     */
    override fun updateDisableCache(newValue: Boolean) {
        adminPanelRepository.updateDisableCache(newValue)
    }

    /**
     * Backs the general section's show-update-card switch.
     */
    override fun updateShowUpdateCard(newValue: Boolean) {
        adminPanelRepository.updateShowUpdateCard(newValue)
    }
}
