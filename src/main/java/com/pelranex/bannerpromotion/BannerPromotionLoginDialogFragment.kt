/*
 * Chooses and builds the banner-promotion login dialog, and passes the navigation data to it as
 * JSON in its arguments.
 */
package com.pelranex.bannerpromotion

import android.content.Context
import androidx.fragment.app.DialogFragment
import com.dralanor.coffeeshop.extensions.dpToPx
import com.dralanor.coffeeshop.util.screen.DimenUtils
import com.pelranex.common.bannerpromotion.BannerPromotionLoginDialogNavigationData
import com.pelranex.extensions.jsonToNavigationDataBundle
import kotlinx.serialization.json.Json

fun newBannerPromotionLoginDialogFragment(context: Context, navigationData: BannerPromotionLoginDialogNavigationData, isBottomSheet: Boolean): DialogFragment {
    val breakpoint = 600 //Used to determine if we should use the Bottom sheet or a Dialog fragment
    val fragment =
        if (isBottomSheet && DimenUtils.getScreenWidth(context) < breakpoint.dpToPx) {
            BannerPromotionLoginDialogFragmentBottomSheet()
        } else {
            // Measured again here because this branch is also reached on narrow screens when
            // isBottomSheet is false, and isWide must then be false.
            val isWide = DimenUtils.getScreenWidth(context) >= breakpoint.dpToPx
            BannerPromotionLoginDialogFragmentFloating(isWide)
        }
    fragment.arguments = jsonToNavigationDataBundle(Json.encodeToString(BannerPromotionLoginDialogNavigationData.serializer(), navigationData))

    return fragment
}
