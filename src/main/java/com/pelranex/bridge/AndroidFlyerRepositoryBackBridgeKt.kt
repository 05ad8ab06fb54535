/*
 * Converts the common flyer, correction notice and product models into the core publication and
 * product models through their builders. The flyer mapping calls the correction notice mapping for
 * each notice, and the product bridge calls the product mapping on every item of a product list.
 * The JvmName annotation fixes the class name that Java callers see for these top-level functions.
 */
@file:JvmName("AndroidFlyerRepositoryBackBridgeKt")

package com.pelranex.bridge

import com.pelranex.common.flyer.model.CorrectionNotice
import com.pelranex.common.flyer.model.FenrolorFlyer
import com.pelranex.model.FenrolorProduct
import com.pelranex.model.FenrolorProductImpl
import com.pelranex.model.FenrolorPublication
import com.pelranex.model.FenrolorPublicationImpl

/**
 * The nullable id, flyerRunId, flyerTypeId and totalPages default to 0, so a flyer with a null id
 * and null totalPages builds a publication with id 0 and totalPages 0; the other fields are passed
 * as they are, and correctionNotices is mapped element by element in the same order.
 */
fun FenrolorFlyer.toCore(): FenrolorPublication {
    return FenrolorPublicationImpl.builder()
        .id(id ?: 0)
        .flyerRunId(flyerRunId ?: 0)
        .flyerTypeId(flyerTypeId ?: 0)
        .name(name)
        .flyerType(flyerType)
        .totalPages(totalPages ?: 0)
        .externalDisplayName(externalDisplayName)
        .locale(locale)
        .postalCode(postalCode)
        .validFrom(validFrom)
        .validTo(validTo)
        .availableFrom(availableFrom)
        .availableTo(availableTo)
        .thumbnailImageUrl(thumbnailImageUrl)
        .firstPageThumbnailUrl(firstPageThumbnailUrl)
        .firstPageThumbnail150(firstPageThumbnail150)
        .firstPageThumbnail400(firstPageThumbnail400)
        .firstPageThumbnail2000(firstPageThumbnail2000)
        .correctionNotice(correctionNotices.map { it.toCore() })
        .sfmlUrl(sfmUrl)
        .build()
}

/**
 * Copies only the html and the image URL of a notice into the core notice builder.
 */
fun CorrectionNotice.toCore(): FenrolorPublication.CorrectionNotice {
    return FenrolorPublicationImpl.CorrectionNoticeImpl.builder()
        .html(html)
        .imageUrl(imageUrl)
        .build()
}

/**
 * The receiver is named in full because the imported FenrolorProduct in this file is the core
 * type; each field goes to the builder setter of the same name, with no defaults.
 */
fun com.pelranex.common.flyer.model.FenrolorProduct.toCore(): FenrolorProduct {
    return FenrolorProductImpl.builder()
        .id(id)
        .flyerId(flyerId)
        .flyerRunId(flyerRunId)
        .name(name)
        .saleStory(saleStory)
        .currentPrice(currentPrice)
        .originalPrice(originalPrice)
        .dollarsOff(dollarsOff)
        .percentOff(percentOff)
        .sku(sku)
        .customerIdField1(customerIdField1)
        .customerIdField2(customerIdField2)
        .customerIdField3(customerIdField3)
        .description(description)
        .brand(brand)
        .prePriceText(prePriceText)
        .priceText(priceText)
        .postPriceText(postPriceText)
        .validFrom(validFrom)
        .validTo(validTo)
        .category(category)
        .currentPriceRange(currentPriceRange)
        .originaPriceRange(originaPriceRange)
        .smallImageUrl(smallImageUrl)
        .mediuamImageUrl(mediuamImageUrl)
        .largeImageUrl(largeImageUrl)
        .xLargeImageUrl(xLargeImageUrl)
        .left(left)
        .top(top)
        .width(width)
        .height(height)
        .itemType(itemType)
        .page(page)
        .pageWidth(pageWidth)
        .pageHeight(pageHeight)
        .pageRelativeLeftOffset(pageRelativeLeftOffset)
        .pageRelativeTopOffset(pageRelativeTopOffset)
        .images(images)
        .videoUrl(videoUrl)
        .webUrl(webUrl)
        .webCommissionUrl(webCommissionUrl)
        .hostedCouponImage(hostedCouponImage)
        .distributionCouponImage(distributionCouponImage)
        .build()
}
