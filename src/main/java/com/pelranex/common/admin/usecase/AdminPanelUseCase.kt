/*
 * Defines the admin panel contract. getSections streams the section list as a Publisher, and each
 * other method takes one setting from the controls. unlinkLoyaltyCard is the only method that
 * returns a Promise, so callers can wait for it; the rest return nothing.
 */
package com.pelranex.common.admin.usecase

import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.loyalty.model.LoyaltyAccountStatus
import org.reactivestreams.Publisher

interface AdminPanelUseCase {

    fun getSections(): Publisher<List<AdminPanelSectionViewData>>

    fun updateAllowPreviewMode(newValue: Boolean)

    fun unlinkLoyaltyCard(): Promise<Unit>

    /**
     * Takes an Int, while Input items hold strings, so entered text must be parsed before this
     * call.
     */
    fun updateLoyaltyPointsBalance(newValue: Int)

    fun updateOverwriteLoyaltyPointsBalance(newValue: Boolean)

    fun updateOverwriteLoyaltyAccountStatus(newValue: Boolean)

    fun updateLoyaltyAccountStatus(newStatus: LoyaltyAccountStatus)

    fun updateOverrideStampsCampaign(newValue: Boolean)

    fun updateStampsCampaignId(newValue: String)

    fun updateStampsCampaignStatus(newValue: String)

    fun updateAlwaysShowValidityPeriodDialog(newValue: Boolean)

    fun updateForceOffersPopup(newValue: Boolean)

    fun updateOverwriteLoyaltyLinkStatus(newValue: Boolean)

    fun updateOvertureProblemType(newValue: String)

    fun corruptOvertureToken()

    fun updateSimulateOvertureProblemCount(newValue: Int)

    fun updateDisableCache(newValue: Boolean)

    fun updateShowUpdateCard(newValue: Boolean)
}
