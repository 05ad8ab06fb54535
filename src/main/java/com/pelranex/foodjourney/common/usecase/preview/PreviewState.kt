/*
 * Lists the four outcomes a preview use case can be built to show: data, empty data, error or
 * loading.
 */
package com.pelranex.foodjourney.common.usecase.preview

enum class PreviewState {
    DATA,
    EMPTY,
    ERROR,
    LOADING
}
