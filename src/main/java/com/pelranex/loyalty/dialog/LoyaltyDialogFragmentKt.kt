@file:JvmName("LoyaltyDialogFragmentKt")

package com.pelranex.loyalty.dialog

import android.content.Context
import androidx.fragment.app.DialogFragment
import com.dralanor.coffeeshop.extensions.getDpToPx
import com.dralanor.coffeeshop.util.screen.DimenUtils

internal fun newLoyaltyDialogFragmentInstance(context: Context): DialogFragment {
    // Determine if the device is a tablet based on the screen width
    val isTablet = DimenUtils.getScreenWidth(context) >= 600.getDpToPx()

    return if (isTablet) {
        LoyaltyDialogFragmentFloating()
    } else {
        LoyaltyDialogFragmentBottomSheet()
    }
}
