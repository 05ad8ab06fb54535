/*
 * Holds the sections a menu screen shows, in display order.
 */
package com.pelranex.common.more.usecase

data class MoreViewData(
    val sections: List<MoreSectionViewData>
)
