/*
 * Defines the fixed set of states a banner promotion's view data can take.
 */
package com.pelranex.common.bannerpromotions.model

enum class BannerPromotionViewDataState {
    UPCOMING,
    WON,
    LOST
}
