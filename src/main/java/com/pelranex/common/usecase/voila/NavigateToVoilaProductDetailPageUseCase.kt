/*
 * Turns a near-match product id into a product detail page URL.
 */
package com.pelranex.common.usecase.voila

interface NavigateToVoilaProductDetailPageUseCase {
    fun getVoilaProductDetailPageUrl(voilaNearMatchProductId: String): String
}
