/*
 * Lists a promotion's phases: pre-game, post-game won or lost, and outdated.
 */
package com.pelranex.common.bannerpromotions.model

enum class BannerPromotionState {
    PRE_GAME,
    POST_GAME_WON,
    POST_GAME_LOST,
    OUTDATED
}
