/*
 * Packs the promotion, loyalty identity and locale passed to the main dialog into one JSON string
 * and back. toJson and fromJson are inverses under the default Json settings.
 */
package com.pelranex.common.bannerpromotions.maindialog

import com.pelranex.common.bannerpromotions.model.BannerPromotionViewData
import com.pelranex.common.loyalty.model.LoyaltyIdentity
import com.pelranex.common.model.Locale
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class BannerPromotionMainDialogNavigationData(
    val bannerPromotionViewData: BannerPromotionViewData,
    val loyaltyIdentity: LoyaltyIdentity,
    val locale: Locale,
) {
    fun toJson() = Json.encodeToString(serializer(), this)

    companion object {
        // Throws on malformed JSON or on missing fields.
        fun fromJson(json: String) = Json.decodeFromString<BannerPromotionMainDialogNavigationData>(json)
    }
}
