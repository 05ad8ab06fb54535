/*
 * Enumerates three states a banner promotion dialog tile can take.
 */
package com.pelranex.common.bannerpromotion

enum class BannerPromotionDialogTileState {
    LOGIN,
    SHOWN,
    DEFAULT,
}
