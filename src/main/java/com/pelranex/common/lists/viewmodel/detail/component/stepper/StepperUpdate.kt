/*
 * Pairs a product id with its stepper; the cache matches entries by id.
 */
package com.pelranex.common.lists.viewmodel.detail.component.stepper

data class StepperUpdate(
    internal val productId: String,
    val stepper: StepperViewModel
)
