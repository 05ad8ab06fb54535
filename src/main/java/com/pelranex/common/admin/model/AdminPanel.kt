/*
 * Immutable holder of flags, identifiers, statuses and counts grouped into four nested sections;
 * as data classes, they are changed through copy and compared field by field.
 */
package com.pelranex.common.admin.model

data class AdminPanel(
    val general: General,
    val stamps: Stamps,
    val loyalty: Loyalty,
    val network: Network) {
    
    data class General(
        val allowPreviewMode: Boolean,
        val alwaysShowValidityPeriodDialogAtLaunch: Boolean,
        val alwaysShowUpdateCard: Boolean
    )
    
    /**
     * Nothing here validates these strings, so any value, empty included, is stored as given.
     */
    data class Stamps(
        val overrideStampsCampaign: Boolean,
        val stampsCampaignId: String,
        val stampsCampaignStatus: String)
    
    data class Loyalty(
        val forceOffersPopup: Boolean,
        val overrideLoyaltyLinkStatus: Boolean,
        val overrideLoyaltyPointsBalance: Boolean,
        val loyaltyPointsBalance: Int,
        val overrideLoyaltyAccountStatus: Boolean,
        val loyaltyAccountStatus: String)
    
    /**
     * No range check applies, so a negative count is kept unchanged.
     */
    data class Network(
        val simulateOvertureProblemCount: Int,
        val overtureProblemType: String,
        val disableCache: Boolean)
}
