package com.pelranex.common.products.viewmodels

import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.pelranex.common.lists.viewmodel.detail.component.stepper.StepperViewModel
import com.pelranex.common.viewmodels.common.LoadableContent

/**
 * Cell state for one product row. Only isLoading, image, displayName, buttons and stepper are
 * required; every other field defaults to null, so the cell can be built while details are still
 * loading.
 */
data class ProductCellContent(
    /**
     * Indicates whether the product is loading or not.
     */
    override val isLoading: Boolean,
    /**
     * The image of the product.
     */
    val image: VMDImageDescriptor,
    /**
     * The display name of the product.
     */
    val displayName: String,
    /**
     * The image of where it comes from.
     */
    val madeInImage: VMDImageDescriptor? = null,
    /**
     * The brand of a product.
     */
    val brand: String? = null,
    /**
     * The format of the product.
     */
    val format: String? = null,
    /**
     * The promotion banner image.
     */
    val promotionBannerImage: VMDImageDescriptor? = null,
    /**
     * The main price of the product.
     */
    val mainPrice: ProductPrice? = null,
    /**
     * The secondary price of the product.
     */
    val secondaryPrice: ProductPrice? = null,

    /**
     * The comparison price string.
     */
    val comparisonPrice: String? = null,

    /**
     * The Buttons of the product.
     */
    val buttons: ProductButtonsContent,

    /**
     * The Stepper of the product.
     */
    val stepper: StepperViewModel,
) : LoadableContent
