/*
 * Visual states used by ProductButtonState; EMPTY is its default.
 */
package com.pelranex.common.products.usecases

enum class ProductButtonVisualState {
    EMPTY, NON_EMPTY, LOADING
}
