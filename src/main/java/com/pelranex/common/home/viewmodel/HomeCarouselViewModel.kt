/*
 * Exposes the carousel content state on top of the base view model contract.
 */
package com.pelranex.common.home.viewmodel

import com.pelranex.common.viewmodels.common.BaseViewModel

interface HomeCarouselViewModel : BaseViewModel {
    val content: HomeCarouselContent
}
