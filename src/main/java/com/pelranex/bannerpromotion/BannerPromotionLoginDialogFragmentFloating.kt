/*
 * Shows the same login content as a floating dialog. Its width handling depends on isWide. The
 * navigation data is decoded from the arguments and turned into the view-model controller, as in
 * the bottom-sheet variant. isWide is restored in onCreate and written back in
 * onSaveInstanceState. It is then applied to the window width in onResume and passed to the
 * composable view.
 */
package com.pelranex.bannerpromotion

import android.os.Bundle
import androidx.compose.runtime.Composable
import com.pelranex.common.PelranexViewModelDialogFragment
import com.pelranex.common.bannerpromotion.BannerPromotionLoginDialogNavigationData
import com.pelranex.common.bannerpromotion.BannerPromotionLoginDialogViewModel
import com.pelranex.common.bannerpromotion.BannerPromotionLoginNavigationDelegate
import com.pelranex.common.bannerpromotion.BannerPromotionLoginViewModelController
import com.pelranex.common.setWidthPercent
import com.pelranex.extensions.getViewModelController
import com.pelranex.extensions.navigationDataFromJson
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * isWide is a constructor argument; it is kept in the saved instance state so it survives
 * when the system recreates the fragment.
 */
class BannerPromotionLoginDialogFragmentFloating(private var isWide: Boolean = false) :
        PelranexViewModelDialogFragment<BannerPromotionLoginViewModelController, BannerPromotionLoginDialogViewModel, BannerPromotionLoginNavigationDelegate>(),
        BannerPromotionLoginNavigationDelegate {


    private val navigationData by lazy {
        navigationDataFromJson {
            data: String ->
            Json.decodeFromString<BannerPromotionLoginDialogNavigationData>(data)
        }
    }

    override val viewModelController by lazy {
        getViewModelController(BannerPromotionLoginViewModelController::class, navigationData)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The current value serves as the default, so a bundle without the key leaves it
        // unchanged. A recreated instance starts from the default false, so this restore is what
        // keeps a wide dialog wide.
        savedInstanceState?.let { isWide = it.getBoolean(KEY_IS_WIDE, isWide) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_IS_WIDE, isWide)
    }

    private companion object {
        const val KEY_IS_WIDE = "isWide"
    }

    override fun onResume() {
        super.onResume()
        // Narrow dialogs are stretched to the full window width, while wide ones keep the width
        // the base dialog gives them.
        if(!isWide) {
            this.setWidthPercent(100)
        }
    }

    @Composable
    override fun ComposableContent(viewModel: BannerPromotionLoginDialogViewModel) {
        BannerPromotionLoginDialogView(viewModel, isFloating = true, isWide)
    }
}
