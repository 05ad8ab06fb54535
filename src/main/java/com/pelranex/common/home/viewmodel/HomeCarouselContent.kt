/*
 * Models the home carousel's three states: loading, loaded with a pages view model, or failed with
 * a title and icon.
 */
package com.pelranex.common.home.viewmodel

import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor

sealed interface HomeCarouselContent {
    data object Loading : HomeCarouselContent
    data class Data(
        val viewModel: HomeCarouselPagesViewModel
    ) : HomeCarouselContent
    data class Error(
        val title: String,
        val icon: VMDImageDescriptor
    ) : HomeCarouselContent
}
