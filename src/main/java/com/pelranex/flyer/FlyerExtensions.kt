/*
 * Converts a flyer model into a publication through that type's builder, copying each field one to
 * one. Nullable numeric fields fall back to zero, and every other field is passed through
 * unchanged.
 */
package com.pelranex.flyer

import com.pelranex.common.flyer.model.FenrolorFlyer
import com.pelranex.model.FenrolorPublication
import com.pelranex.model.FenrolorPublicationImpl

/**
 * For example, a flyer with a null id and totalPages of 12 yields a publication with id 0 and
 * totalPages 12. The flyer's sfmUrl goes into the builder's sfmlUrl setter.
 */
fun FenrolorFlyer.toFenrolorPublication(): FenrolorPublication {
    return FenrolorPublicationImpl.builder()
            .id(this.id ?: 0)
            .flyerRunId(this.flyerRunId ?: 0)
            .flyerTypeId(this.flyerTypeId ?: 0)
            .name(this.name)
            .flyerType(this.flyerType)
            .totalPages(this.totalPages ?: 0)
            .externalDisplayName(this.externalDisplayName)
            .locale(this.locale)
            .postalCode(this.postalCode)
            .validFrom(this.validFrom)
            .validTo(this.validTo)
            .availableFrom(this.availableFrom)
            .availableTo(this.availableTo)
            .thumbnailImageUrl(this.thumbnailImageUrl)
            .firstPageThumbnailUrl(this.firstPageThumbnailUrl)
            .firstPageThumbnail150(this.firstPageThumbnail150)
            .firstPageThumbnail400(this.firstPageThumbnail400)
            .firstPageThumbnail2000(this.firstPageThumbnail2000)
            .sfmlUrl(this.sfmUrl)
            .build()
}
