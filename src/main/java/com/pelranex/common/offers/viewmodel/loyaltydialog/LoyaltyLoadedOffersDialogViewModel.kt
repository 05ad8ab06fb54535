/*
 * Contract that the loaded-offers loyalty dialog's view reads from: ready-made display strings, a
 * logo and an icon, plus one navigation call for its single button.
 */
package com.pelranex.common.offers.viewmodel.loyaltydialog

import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.viewmodels.common.BaseViewModel

interface LoyaltyLoadedOffersDialogViewModel : BaseViewModel {
    val title: String
    val titleSecondary: String
    val subtitle: String
    val description: String
    val loyaltyLogo: VMDImageResource
    val offersLoadedIcon: CommonImageResource
    val buttonText: String
    fun navigateToOffers()
}
