package com.pelranex.common.flyer.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A flyer publication of the Fenrolor API; the dates are ISO-8601 strings. */
@Serializable
data class FenrolorFlyer(
    val id: Int? = null,
    @SerialName("flyer_run_id") val flyerRunId: Long? = null,
    @SerialName("flyer_type_id") val flyerTypeId: Int? = null,
    val name: String? = null,
    @SerialName("flyer_type") val flyerType: String? = null,
    @SerialName("total_pages") val totalPages: Int? = null,
    @SerialName("external_display_name") val externalDisplayName: String? = null,
    val locale: String? = null,
    @SerialName("postal_code") val postalCode: String? = null,
    @SerialName("valid_from") val validFrom: String? = null,
    @SerialName("valid_to") val validTo: String? = null,
    @SerialName("available_from") val availableFrom: String? = null,
    @SerialName("available_to") val availableTo: String? = null,
    @SerialName("thumbnail_image_url") val thumbnailImageUrl: String? = null,
    @SerialName("first_page_thumbnail_url") val firstPageThumbnailUrl: String? = null,
    @SerialName("first_page_thumbnail_150h_url") val firstPageThumbnail150: String? = null,
    @SerialName("first_page_thumbnail_400h_url") val firstPageThumbnail400: String? = null,
    @SerialName("first_page_thumbnail_2000h_url") val firstPageThumbnail2000: String? = null,
    @SerialName("correction_notices") val correctionNotices: List<CorrectionNotice> = emptyList(),
    @SerialName("sfml_url") val sfmUrl: String? = null,
)
