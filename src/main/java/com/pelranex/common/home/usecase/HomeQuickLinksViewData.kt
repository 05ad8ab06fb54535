/*
 * Wraps the list of quick link items emitted as one value.
 */
package com.pelranex.common.home.usecase

data class HomeQuickLinksViewData(
    val quickLinks: List<HomeQuickLinkItemViewData>
)
