/*
 * Derives a banner promotion's state from the current time and its optional pre-game and post-game
 * windows, and derives an id from its game start time.
 */
package com.pelranex.common.bannerpromotions.repository

import com.pelranex.common.bannerpromotions.model.BannerPromotionState
import com.pelranex.common.extensions.multiLet
import com.pelranex.common.http.prismic.model.BannerPromotion
import com.soywiz.klock.DateTimeTz

/**
 * Both bounds are inclusive, and when multiLet yields null the window never contains now.
 */
private fun nowIsInRange(now: DateTimeTz, rangeStart: DateTimeTz?, rangeEnd: DateTimeTz?): Boolean {
    return multiLet(rangeStart, rangeEnd) { startTime, endTime -> now >= startTime && now <= endTime } ?: false
}

fun BannerPromotion.getState(now: DateTimeTz): BannerPromotionState {
    return when {
        // Order matters here: when windows overlap, won beats pre-game, which beats lost.
        nowIsInRange(now, postGameStartTime, postGameEndTime) && isVictory -> {
            // The game is over (won)
            BannerPromotionState.POST_GAME_WON
        }
        nowIsInRange(now, preGameStartTime, preGameEndTime) -> {
            // Within the pre-game window
            BannerPromotionState.PRE_GAME
        }
        nowIsInRange(now, postGameStartTime, postGameEndTime) && !isVictory -> {
            // The game is over (lost)
            BannerPromotionState.POST_GAME_LOST
        }
        else -> {
            BannerPromotionState.OUTDATED
        }
    }
}

/**
 * All promotions without a gameStartTime share one fallback id.
 */
val BannerPromotion.uniqueId: String
    get() = gameStartTime?.toStringDefault() ?: ""
