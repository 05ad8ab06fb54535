/*
 * The modes a stepper can be shown in.
 */
package com.pelranex.common.lists.viewmodel.detail.component.stepper

enum class StepperStyle {
    ADD_TO_CART,
    ADD_TO_LIST,
    UPDATE_LIST
}
