/*
 * Gives preview tooling two banners, IGA and THRIFTY_FOODS, so a Banner-parameter preview renders
 * once for each.
 */
package com.pelranex.common.ui.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.pelranex.common.bootstrap.Banner

class PreviewBannerParameterProvider : PreviewParameterProvider<Banner> {
    override val values: Sequence<Banner> = sequenceOf(Banner.IGA, Banner.THRIFTY_FOODS)
}
