/*
 * Holds display data for one curated list, with its sponsor, share link and product rows. products
 * may be null while productCount is stored separately, and each Product row carries its full
 * ProductDetails.
 */
package com.pelranex.common.lists.curatedlist

import com.pelranex.common.lists.usecase.PriceViewData
import com.pelranex.common.products.model.ProductDetails

data class CuratedListViewData(
    val id: String,
    val name: String,
    val imageUrl: String,
    val sponsorLogoUrl: String?,
    val products: List<Product>?,
    val productCount: Int,
    val shareableUrl: String?
) {

    data class Product(
        val productId: String,
        val imageUrl: String?,
        val brand: String?,
        val name: String,
        val overriddenName: String?,
        val size: String?,
        val price: PriceViewData?,
        val internalProductDetails: ProductDetails
    )
}
