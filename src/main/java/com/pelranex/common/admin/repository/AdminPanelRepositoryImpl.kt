/*
 * Stores admin override flags and values in the injected ObservableSettings and exposes them as
 * reactive publishers. Each update method writes one key, and the observed keys are combined into
 * four section models (general, stamps, loyalty, network), which are combined again into one
 * AdminPanel stream. Because the publishers observe the same settings the setters write, any write
 * to an observed key reaches subscribers without a separate notification. The init block
 * subscribes to the network section so that the cache flag is copied into the shared
 * DataSourceCacheValues.
 */
package com.pelranex.common.admin.repository

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.subscribe
import com.russhwolf.settings.ObservableSettings
import com.pelranex.common.extensions.observe
import com.pelranex.common.admin.model.AdminPanel
import com.pelranex.common.repository.datasource.DataSourceCacheValues
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
class AdminPanelRepositoryImpl(
    private val settings: ObservableSettings
) : AdminPanelRepository {

    /**
     * These strings are the persisted setting names, so renaming one leaves values stored under
     * the old name unread. Some keys have no default constant here: the points balance, campaign
     * id, problem type and disable-cache defaults are written inline where they are observed or
     * read.
     */
    companion object {
        const val allowPreviewModeKey = "admin_AllowPreviewContent"
        const val allowPreviewModeDefaultValue = false
        const val overrideLoyaltyLinkStatusKey = "admin_OverrideLoyaltyLinkStatusKey"
        const val overrideLoyaltyLinkStatusKeyDefaultValue = false
        const val forceOffersPopupKey = "admin_ForceOffersPopup"
        const val forceOffersPopupDefaultValue = false
        const val overrideLoyaltyPointsBalanceKey = "admin_OverrideLoyaltyPointsBalance"
        const val overrideLoyaltyPointsBalanceDefaultValue = false
        const val loyaltyPointsBalanceKey = "admin_LoyaltyPointsBalance"
        const val overrideLoyaltyAccountStatusKey = "admin_OverrideLoyaltyAccountStatusKey"
        const val overrideLoyaltyAccountStatusKeyDefaultValue = false
        const val loyaltyAccountStatusKey = "admin_loyaltyAccountStatusKey"
        const val loyaltyAccountStatusDefaultValue = "DEFAULT"
        const val overrideStampsCampaignKey = "admin_overrideStampsCampaign"
        const val overrideStampsCampaignDefaultValue = false
        const val stampsCampaignIdKey = "admin_stampsCampaignId"
        const val stampsCampaignStatusKey = "admin_stampsCampaignStatus"
        const val stampsCampaignStatusDefaultValue = "INACTIVE"
        const val alwaysShowValidityPeriodAtLaunchKey = "admin_alwaysShowValidityPeriodAtLaunchKey"
        const val alwaysShowValidityPeriodAtLaunchDefaultValue = false
        const val enableFoodJourneyKey = "admin_enableFoodJourney"
        const val enableFoodJourneyDefaultValue = false
        const val simulateOvertureProblemCount = "admin_simulateOvertureProblemCount"
        const val overtureProblemType = "admin_overtureProblemType"
        const val disableCacheKey = "admin_disableCache"
        const val showUpdateCardDefaultValue = false
        const val showUpdateCard = "admin_show_update_card"
    }

    override fun updateAllowPreviewMode(newValue: Boolean) {
        settings.putBoolean(allowPreviewModeKey, newValue)
    }

    override fun updateOverrideLoyaltyPointsBalance(newValue: Boolean) {
        settings.putBoolean(overrideLoyaltyPointsBalanceKey, newValue)
    }

    override fun updateLoyaltyPointsBalance(newValue: Int) {
        settings.putInt(loyaltyPointsBalanceKey, newValue)
    }

    override fun updateOverrideLoyaltyAccountStatus(newValue: Boolean) {
        settings.putBoolean(overrideLoyaltyAccountStatusKey, newValue)
    }

    override fun updateLoyaltyAccountStatus(newStatus: String) {
        settings.putString(loyaltyAccountStatusKey, newStatus)
    }

    override fun updateOverrideStampsCampaign(newValue: Boolean) {
        settings.putBoolean(overrideStampsCampaignKey, newValue)
    }

    override fun updateStampsCampaignId(newValue: String) {
        settings.putString(stampsCampaignIdKey, newValue)
    }

    override fun updateStampsCampaignStatus(newValue: String) {
        settings.putString(stampsCampaignStatusKey, newValue)
    }

    override fun updateAlwaysShowValidityPeriodAtLaunch(newValue: Boolean) {
        settings.putBoolean(alwaysShowValidityPeriodAtLaunchKey, newValue)
    }

    override fun updateForceOffersPopup(newValue: Boolean) {
        settings.putBoolean(forceOffersPopupKey, newValue)
    }

    override fun updateOverrideLinkStatus(newValue: Boolean) {
        settings.putBoolean(overrideLoyaltyLinkStatusKey, newValue)
    }

    override fun updateSimulateOvertureProblemCount(newValue: Int) {
        settings.putInt(simulateOvertureProblemCount, newValue)
    }

    override fun updateOvertureProblemType(newValue: String) {
        settings.putString(overtureProblemType, newValue)
    }

    // Consumes one simulated problem if any remain; returns whether one was applied.
    override fun applyOvertureProblem(): Boolean {
        // applied is only set inside the let block, so it stays false when no decrement happens.
        var applied = false
        // Example: a stored count of 2 becomes 1 and the method returns true. An unset key reads
        // as 0, and 0 or a negative count writes nothing and returns false. The decrement is a
        // write to an observed key, so the network publisher also sees the new count.
        settings.getInt(simulateOvertureProblemCount, 0).takeIf { it > 0 }
            ?.let { currentCount ->
                settings.putInt(simulateOvertureProblemCount, currentCount - 1)
                applied = true
            }
        return applied
    }

    /**
     * An unset key is read with the empty-string default, and how that maps to a type is left to
     * OvertureProblemType.fromName.
     */
    override fun getOvertureProblemType(): OvertureProblemType {
        return OvertureProblemType.fromName(
            settings.getString(overtureProblemType, "")
        )
    }

    override fun updateDisableCache(newValue: Boolean) {
        settings.putBoolean(disableCacheKey, newValue)
    }

    override fun updateShowUpdateCard(newValue: Boolean) {
        settings.putBoolean(showUpdateCard, newValue)
    }

    /**
     * The destructured names follow the combine order: the receiver first, then the arguments in
     * order. Reordering the sources without also reordering the lambda parameters would silently
     * swap fields. The third value comes from the showUpdateCard key and fills
     * alwaysShowUpdateCard.
     */
    private val general: Publisher<AdminPanel.General> = settings.observe(allowPreviewModeKey, allowPreviewModeDefaultValue)
        .safeCombine(
            settings.observe(alwaysShowValidityPeriodAtLaunchKey, alwaysShowValidityPeriodAtLaunchDefaultValue),
            settings.observe(showUpdateCard, showUpdateCardDefaultValue)
        )
        .map { (allowPreviewMode, alwaysShowValidityPeriodAtLaunch, alwaysShowUpdateCard) ->
            AdminPanel.General(
                allowPreviewMode = allowPreviewMode,
                alwaysShowValidityPeriodDialogAtLaunch = alwaysShowValidityPeriodAtLaunch,
                alwaysShowUpdateCard = alwaysShowUpdateCard,
            )
        }

    /**
     * The campaign id is observed with an inline empty default, while the status uses the INACTIVE
     * constant.
     */
    private val stamps: Publisher<AdminPanel.Stamps> = settings.observe(overrideStampsCampaignKey, overrideStampsCampaignDefaultValue)
        .safeCombine(
            settings.observe(stampsCampaignIdKey, ""),
            settings.observe(stampsCampaignStatusKey, stampsCampaignStatusDefaultValue)
        )
        .map { (shouldOverrideStampsCampaign, stampsCampaignId, stampsCampaignStatus) ->
            AdminPanel.Stamps(
                overrideStampsCampaign = shouldOverrideStampsCampaign,
                stampsCampaignId = stampsCampaignId,
                stampsCampaignStatus = stampsCampaignStatus,
            )
        }

    /**
     * Six sources feed this section. The lambda's positional parameters must stay in the same
     * order as the safeCombine arguments. The constructor uses named arguments, so its own order
     * does not matter.
     */
    private val loyalty: Publisher<AdminPanel.Loyalty> = settings.observe(overrideLoyaltyLinkStatusKey, overrideLoyaltyLinkStatusKeyDefaultValue)
        .safeCombine(
            settings.observe(forceOffersPopupKey, forceOffersPopupDefaultValue),
            settings.observe(overrideLoyaltyPointsBalanceKey, overrideLoyaltyPointsBalanceDefaultValue),
            settings.observe(loyaltyPointsBalanceKey, 0),
            settings.observe(overrideLoyaltyAccountStatusKey, overrideLoyaltyAccountStatusKeyDefaultValue),
            settings.observe(loyaltyAccountStatusKey, loyaltyAccountStatusDefaultValue),
        )
        .map { (
                   shouldOverrideLinkStatus,
                   shouldForceOffersPopup,
                   shouldOverrideLoyaltyPointsBalance,
                   loyaltyPointsBalance,
                   shouldOverrideLoyaltyAccountStatus,
                   loyaltyAccountStatus
               ) ->
            AdminPanel.Loyalty(
                forceOffersPopup = shouldForceOffersPopup,
                overrideLoyaltyLinkStatus = shouldOverrideLinkStatus,
                overrideLoyaltyPointsBalance = shouldOverrideLoyaltyPointsBalance,
                loyaltyPointsBalance = loyaltyPointsBalance,
                overrideLoyaltyAccountStatus = shouldOverrideLoyaltyAccountStatus,
                loyaltyAccountStatus = loyaltyAccountStatus
            )
        }

    /**
     * Inside this map, the lambda parameters simulateOvertureProblemCount and overtureProblemType
     * shadow the companion key constants with the same names.
     */
    private val network: Publisher<AdminPanel.Network> = settings.observe(simulateOvertureProblemCount, 0)
        .safeCombine(
            settings.observe(overtureProblemType, ""),
            settings.observe(disableCacheKey, false)
        )
        .map { (simulateOvertureProblemCount, overtureProblemType, disableCache) ->
            AdminPanel.Network(
                simulateOvertureProblemCount = simulateOvertureProblemCount,
                overtureProblemType = overtureProblemType,
                disableCache = disableCache
            )
        }

    /**
     * The four sections are merged into one AdminPanel, so a change in any observed key reaches
     * consumers of getAdminPanel through the section it belongs to.
     */
    private val adminPanel: Publisher<AdminPanel> = general.safeCombine(stamps, loyalty, network)
        .map { (general, stamps, loyalty, network) ->
            AdminPanel(
                general = general,
                stamps = stamps,
                loyalty = loyalty,
                network = network
            )
        }

    /**
     * These derived streams are built once as fields, so each getter returns the same publisher
     * instance instead of building a new chain per call.
     */
    private val allowPreviewMode: Publisher<Boolean> = adminPanel.map { it.general.allowPreviewMode }
    private val alwaysShowUpdateCard: Publisher<Boolean> = adminPanel.map { it.general.alwaysShowUpdateCard }

    override fun getAdminPanel(): Publisher<AdminPanel> = adminPanel
    override fun getAllowPreviewMode(): Publisher<Boolean> = allowPreviewMode
    override fun getAlwaysShowUpdateCard(): Publisher<Boolean> = alwaysShowUpdateCard

    /**
     * This block must stay below the network property, because Kotlin runs property initializers
     * and init blocks in textual order and network would still be uninitialized if the block came
     * first.
     */
    init {
        network.subscribe(CancellableManager()) {
            // The current disableCache value is mirrored into the shared flag that the data-source
            // layer reads. A later updateDisableCache write flows through the network publisher
            // back to this line.
            DataSourceCacheValues.isCacheDisabled.value = it.disableCache
        }
    }
}
