package com.pelranex.common.http.prismic.model

import kotlinx.serialization.Serializable

/**
 * Represents a curated list of products
 *
 * @property id The id of the curated list
 * @property name The name of the curated list
 * @property imageUrl The image URL for the curated list
 * @property sponsorLogoUrl The sponsor logo URL for the curated list, if any
 * @property deepLinkIdentifier The deep link for the curated list, if any
 * @property shareableUrl The shareable URL for the curated list, if any
 * @property productList The list of curated products
 */
@Serializable
data class CuratedList(
    val id: String,
    val name: String,
    val imageUrl: String,
    val sponsorLogoUrl: String?,
    val productList: List<CuratedProduct>,
    val deepLinkIdentifier: String?,
    val shareableUrl: String?,
)
