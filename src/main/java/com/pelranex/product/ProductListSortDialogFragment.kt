/*
 * Builds the product-list sort dialog. It picks a bottom sheet or a floating dialog based on
 * screen width, and stores the navigation data as JSON in the fragment arguments for the chosen
 * class to decode.
 */
package com.pelranex.product

import android.content.Context
import androidx.fragment.app.DialogFragment
import com.dralanor.coffeeshop.extensions.dpToPx
import com.dralanor.coffeeshop.util.screen.DimenUtils
import com.pelranex.common.products.viewmodels.dialogs.sort.ProductListSortDialogNavigationData
import com.pelranex.extensions.jsonToNavigationDataBundle
import kotlinx.serialization.json.Json

fun Context.newProductListSortDialogFragment(navigationData: ProductListSortDialogNavigationData): DialogFragment {
    // Narrow screens get a bottom sheet, wider ones a floating dialog
    val dialogFragment = if (DimenUtils.getScreenWidth(this) < 600.dpToPx) {
        ProductListSortDialogFragmentBottomSheet()
    } else {
        ProductListSortDialogFragmentFloating()
    }
    // Both fragment classes decode this string lazily with Json.decodeFromString.
    dialogFragment.arguments = jsonToNavigationDataBundle(Json.encodeToString(ProductListSortDialogNavigationData.serializer(), navigationData))
    return dialogFragment
}
