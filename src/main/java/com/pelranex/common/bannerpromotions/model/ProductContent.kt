/*
 * Bundles a product's image view model with the display strings describing that product.
 */
package com.pelranex.common.bannerpromotions.model

import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel

data class ProductContent(
    val image: VMDImageViewModel,
    val brand: String,
    val name: String,
    val quantity: String
)
