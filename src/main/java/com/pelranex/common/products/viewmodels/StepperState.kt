/*
 * Models a stepper as hidden, or holding a quantity for list or cart.
 */
package com.pelranex.common.products.viewmodels

sealed interface StepperState {
    data object Hidden : StepperState
    data class List(val quantity: Int) : StepperState
    data class Cart(val quantity: Int) : StepperState
}
