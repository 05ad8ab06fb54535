/*
 * Builds the Voila dialog fragment, choosing the bottom-sheet or floating variant by screen width,
 * and gives both the same navigation data as their arguments.
 */
package com.pelranex.common.dialog.voila

import android.content.Context
import androidx.fragment.app.DialogFragment
import com.dralanor.coffeeshop.extensions.getDpToPx
import com.dralanor.coffeeshop.util.screen.DimenUtils
import com.pelranex.common.model.voila.VoilaDialogNavigationData
import com.pelranex.extensions.toBundle

fun newVoilaDialogFragmentInstance(
    context: Context,
    navigationData: VoilaDialogNavigationData,
): DialogFragment {
    // Screens narrower than 600dp get a bottom sheet, wider ones a floating dialog
    return if (DimenUtils.getScreenWidth(context) < 600.getDpToPx()) {
        VoilaDialogFragmentBottomSheet()
    } else {
        VoilaDialogFragmentFloating()
    }.apply {
        // Both variants parse this bundle in their lazy navigationData, so it must be set before
        // either reads it.
        this.arguments = navigationData.toBundle()
    }
}
