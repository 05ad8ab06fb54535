/*
 * Display data summarizing one curated list; the image and sponsor logo URLs may be null.
 */
package com.pelranex.common.lists.curatedlist

data class CuratedListSummaryViewData(
    val id: String,
    val name: String,
    val imageUrl: String?,
    val sponsorLogoUrl: String?,
)
