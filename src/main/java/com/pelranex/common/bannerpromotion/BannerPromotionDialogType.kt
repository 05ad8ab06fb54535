/*
 * Lists the four kinds of banner promotion dialog this package distinguishes.
 */
package com.pelranex.common.bannerpromotion

enum class BannerPromotionDialogType {
    LOGIN, CARD_LINKING, OFFERS, CARD_LINKING_PROMOTION_DETAIL
}
