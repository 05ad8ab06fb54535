/*
 * Banner promotion dialog provider type, adding nothing to MainDialogProviderUseCase.
 */
package com.pelranex.common.dialog

interface BannerPromotionDialogUseCase : MainDialogProviderUseCase
