/*
 * Carries the dialog type as a kotlinx serializable navigation argument.
 */
package com.pelranex.common.bannerpromotion

import kotlinx.serialization.Serializable

@Serializable
data class BannerPromotionLoginDialogNavigationData(
    val dialogType: BannerPromotionDialogType,
)
