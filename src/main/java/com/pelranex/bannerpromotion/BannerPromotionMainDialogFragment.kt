/*
 * The factory decides once whether the dialog is wide and stores the navigation data as JSON
 * arguments. The fragment decodes them lazily, builds its view model controller from them and
 * draws its Compose view with the width flag. Going to login shows the login dialog, then removes
 * this one.
 */
package com.pelranex.bannerpromotion

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.fragment.app.DialogFragment
import com.dralanor.coffeeshop.extensions.dpToPx
import com.dralanor.coffeeshop.util.screen.DimenUtils
import com.pelranex.common.PelranexViewModelDialogFragment
import com.pelranex.common.bannerpromotion.BannerPromotionLoginDialogNavigationData
import com.pelranex.common.bannerpromotions.maindialog.BannerPromotionMainDialogNavigationData
import com.pelranex.common.bannerpromotions.maindialog.BannerPromotionMainDialogNavigationDelegate
import com.pelranex.common.bannerpromotions.maindialog.BannerPromotionMainDialogViewModel
import com.pelranex.common.bannerpromotions.maindialog.BannerPromotionMainDialogViewModelController
import com.pelranex.common.setWidthPercent
import com.pelranex.extensions.getViewModelController
import com.pelranex.extensions.jsonToNavigationDataBundle
import com.pelranex.extensions.navigationDataFromJson

/**
 * The banner promotion dialog, wide from 600dp of screen width (as the login dialog).
 */
fun newBannerPromotionMainDialogFragmentInstance(context: Context, navigationData: BannerPromotionMainDialogNavigationData): DialogFragment {
    val breakpoint = 600
    // The breakpoint goes through dpToPx before the comparison, so both sides are in pixels.
    val fragment = BannerPromotionMainDialogFragment(DimenUtils.getScreenWidth(context) >= breakpoint.dpToPx)
    fragment.arguments = jsonToNavigationDataBundle(navigationData.toJson())
    return fragment
}

/**
 * Shows the banner promotion; its login button opens the login dialog, which replaces this one.
 */
class BannerPromotionMainDialogFragment(private var isWide: Boolean = false) :
    PelranexViewModelDialogFragment<BannerPromotionMainDialogViewModelController, BannerPromotionMainDialogViewModel, BannerPromotionMainDialogNavigationDelegate>(),
    BannerPromotionMainDialogNavigationDelegate {

    /**
     * Lazy, so the arguments are decoded on first use, not at construction, when none are set yet.
     */
    private val navigationData by lazy {
        navigationDataFromJson { data: String -> BannerPromotionMainDialogNavigationData.fromJson(data) }
    }

    override val viewModelController by lazy {
        getViewModelController(BannerPromotionMainDialogViewModelController::class, navigationData)
    }

    // isWide is kept in the saved instance state so it survives when the system recreates the fragment.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no saved state the constructor's value stands; the saved value is read with the
        // current one as default.
        savedInstanceState?.let { isWide = it.getBoolean("isWide", isWide) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("isWide", isWide)
    }

    override fun onResume() {
        super.onResume()
        // Only the narrow dialog is set to full width, on each resume; the wide one keeps its own
        // width.
        if (!isWide) {
            this.setWidthPercent(100)
        }
    }

    @Composable
    override fun ComposableContent(viewModel: BannerPromotionMainDialogViewModel) {
        BannerPromotionMainDialogView(viewModel, isWide)
    }

    override fun navigateToBannerPromotionLoginDialog(navigationData: BannerPromotionLoginDialogNavigationData, isBottomSheet: Boolean) {
        val context = context ?: return
        // Shown through parentFragmentManager so the login dialog does not belong to this
        // fragment, which is dismissed next. Its tag is the floating class name whatever
        // isBottomSheet is.
        newBannerPromotionLoginDialogFragment(context, navigationData, isBottomSheet)
            .show(parentFragmentManager, BannerPromotionLoginDialogFragmentFloating::class.java.name)
        // dismissAllowingStateLoss lets the dismissal go through even after the state has been
        // saved.
        dismissAllowingStateLoss()
    }
}
