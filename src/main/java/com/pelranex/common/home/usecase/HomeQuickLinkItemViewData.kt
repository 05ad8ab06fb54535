/*
 * Holds one home quick link: its content type, title, image and a flow of navigation targets.
 */
package com.pelranex.common.home.usecase

import com.pelranex.common.resource.CommonImageResource

import kotlinx.coroutines.flow.Flow

data class HomeQuickLinkItemViewData(
    val type: HomePromotionalContentType,
    val title: String,
    val imageResource: CommonImageResource,
    val navigation: Flow<QuickLinkNavigation>
)
