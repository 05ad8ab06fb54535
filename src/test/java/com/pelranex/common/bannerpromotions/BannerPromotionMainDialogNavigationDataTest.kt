/*
 * Round-trips the banner promotion main dialog's navigation data through toJson and fromJson,
 * expecting an equal object back for each loyalty identity variant.
 */
package com.pelranex.common.bannerpromotions

import com.pelranex.common.bannerpromotions.maindialog.BannerPromotionMainDialogNavigationData
import com.pelranex.common.loyalty.model.LoyaltyIdentity
import com.pelranex.common.preview.PreviewData
import org.junit.Assert.assertEquals
import org.junit.Test

class BannerPromotionMainDialogNavigationDataTest {
    /** The main dialog's data goes to its fragment as JSON, whatever the member's loyalty state. */
    @Test
    fun navigationDataComesBackFromItsJsonWithEachLoyaltyState() {
        val data = PreviewData.bannerPromotionMainDialogNavigationData()
        // Starting from the preview's own identity, each listed variant in turn replaces the
        // identity in a copy of the same data.
        listOf(data.loyaltyIdentity, LoyaltyIdentity.NotVerified("3087654326"), LoyaltyIdentity.NotLinked, LoyaltyIdentity.NotLoggedIn).forEach {
            val sent = data.copy(loyaltyIdentity = it)
            // The comparison uses data-class equality, so any field that is lost or altered by the
            // JSON form fails the assertion.
            assertEquals(sent, BannerPromotionMainDialogNavigationData.fromJson(sent.toJson()))
        }
    }
}
