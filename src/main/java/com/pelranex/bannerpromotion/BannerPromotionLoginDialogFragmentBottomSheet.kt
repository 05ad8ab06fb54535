/*
 * Shows the banner-promotion login content as a bottom sheet. The navigation data stored as JSON
 * in the arguments is decoded into its typed form. That form is passed to getViewModelController
 * to get the controller the base class works with, and the view is drawn as neither floating nor
 * wide.
 */
package com.pelranex.bannerpromotion

import androidx.compose.runtime.Composable
import com.pelranex.common.PelranexViewModelBottomSheetDialogFragment
import com.pelranex.common.bannerpromotion.BannerPromotionLoginDialogNavigationData
import com.pelranex.common.bannerpromotion.BannerPromotionLoginDialogViewModel
import com.pelranex.common.bannerpromotion.BannerPromotionLoginNavigationDelegate
import com.pelranex.common.bannerpromotion.BannerPromotionLoginViewModelController
import com.pelranex.extensions.getViewModelController
import com.pelranex.extensions.navigationDataFromJson
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class BannerPromotionLoginDialogFragmentBottomSheet :
        PelranexViewModelBottomSheetDialogFragment<BannerPromotionLoginViewModelController, BannerPromotionLoginDialogViewModel, BannerPromotionLoginNavigationDelegate>(),
        BannerPromotionLoginNavigationDelegate {


    /**
     * Decoded lazily on first access, so the arguments must already be set, as the builder
     * function does before it returns the fragment.
     */
    private val navigationData by lazy {
        navigationDataFromJson {
            data: String ->
            Json.decodeFromString<BannerPromotionLoginDialogNavigationData>(data)
        }
    }

    override val viewModelController by lazy {
        getViewModelController(BannerPromotionLoginViewModelController::class, navigationData)
    }


    @Composable
    override fun ComposableContent(viewModel: BannerPromotionLoginDialogViewModel) {
        BannerPromotionLoginDialogView(viewModel, isFloating=false, isWide = false)
    }
}
