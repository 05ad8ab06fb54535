/*
 * Defines the flyer view types and the mapper that fills a RegularFlyer from a Fenrolor flyer plus
 * values the caller has already worked out.
 */
package com.pelranex.common.flyer.usecase

import com.pelranex.common.flyer.model.FenrolorFlyer
import kotlinx.datetime.Instant

sealed interface FlyerViewData {
    /** A flyer publication, with its dates parsed and its validity already written out. */
    data class RegularFlyer(
        val flyerId: Int?,
        val flyerType: String?,
        val externalDisplayName: String?,
        val validity: String?,
        val image: String?,
        val sfmlUrl: String?,
        val validFrom: Instant?,
        val validTo: Instant?,
        val availableFrom: Instant?,
        val availableTo: Instant?,
        val fenrolorPublication: FenrolorFlyer,
        val timezone: String,
    ) : FlyerViewData

    /** No flyer to show. */
    data object EmptyFlyer : FlyerViewData
}

/**
 * Dates and validity text come from the arguments, not from the flyer's own string fields, so the
 * caller must parse them. The image prefers the 400h first-page thumbnail and falls back to
 * thumbnail_image_url, and the source flyer is kept whole in fenrolorPublication.
 */
internal fun FenrolorFlyer.toFlyerViewData(
    validFrom: Instant?,
    validTo: Instant?,
    availableFrom: Instant?,
    availableTo: Instant?,
    validity: String?,
    timezone: String,
): FlyerViewData.RegularFlyer = FlyerViewData.RegularFlyer(
    flyerId = id,
    flyerType = flyerType,
    externalDisplayName = externalDisplayName,
    validity = validity,
    image = firstPageThumbnail400 ?: thumbnailImageUrl,
    sfmlUrl = sfmUrl,
    validFrom = validFrom,
    validTo = validTo,
    availableFrom = availableFrom,
    availableTo = availableTo,
    fenrolorPublication = this,
    timezone = timezone,
)
