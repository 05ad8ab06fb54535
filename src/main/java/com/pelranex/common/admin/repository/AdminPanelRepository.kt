/*
 * Declares the contract for reading and changing admin panel settings: the whole panel and two of
 * its flags are read as reactive-streams Publishers, while each update method takes the new value
 * and returns nothing.
 */
package com.pelranex.common.admin.repository

import com.pelranex.common.admin.model.AdminPanel
import org.reactivestreams.Publisher

interface AdminPanelRepository {

    fun getAdminPanel(): Publisher<AdminPanel>
    fun getAllowPreviewMode(): Publisher<Boolean>
    fun updateAllowPreviewMode(newValue: Boolean)
    fun getAlwaysShowUpdateCard(): Publisher<Boolean>
    fun updateShowUpdateCard(newValue: Boolean)
    fun updateForceOffersPopup(newValue: Boolean)
    fun updateDisableCache(newValue: Boolean)
    fun updateOverrideLoyaltyPointsBalance(newValue: Boolean)
    fun updateLoyaltyPointsBalance(newValue: Int)
    fun updateOverrideLoyaltyAccountStatus(newValue: Boolean)
    /**
     * Status arrives as a plain String, as the stamps campaign status does below.
     */
    fun updateLoyaltyAccountStatus(newStatus: String)
    fun updateAlwaysShowValidityPeriodAtLaunch(newValue: Boolean)
    fun updateStampsCampaignId(newValue: String)
    fun updateOverrideStampsCampaign(newValue: Boolean)
    fun updateOverrideLinkStatus(newValue: Boolean)
    fun updateStampsCampaignStatus(newValue: String)

    /**
     * Unlike the Publisher-based reads above, this returns its value directly, yet its setter
     * below takes a String.
     */
    fun getOvertureProblemType(): OvertureProblemType
    fun updateOvertureProblemType(newValue: String)
    fun updateSimulateOvertureProblemCount(newValue: Int)
    fun applyOvertureProblem(): Boolean
}
