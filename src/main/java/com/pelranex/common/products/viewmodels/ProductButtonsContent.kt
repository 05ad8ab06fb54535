/*
 * Describes a product's buttons as either a single choose button or a pair of add-to-cart and
 * add-to-list buttons.
 */
package com.pelranex.common.products.viewmodels

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.pelranex.common.viewmodels.common.content.ImageLoadingContent
import com.pelranex.common.viewmodels.common.content.ImageTextLoadingContent

/**
 * Sealed, so a when over it needs only the Choose and Regular cases.
 */
sealed interface ProductButtonsContent {
    data class Choose(val chooseButton: VMDButtonViewModel<ImageTextLoadingContent>): ProductButtonsContent
    data class Regular(val addToCartButton: VMDButtonViewModel<ImageTextLoadingContent>, val addToListButton: VMDButtonViewModel<ImageLoadingContent>): ProductButtonsContent
}
