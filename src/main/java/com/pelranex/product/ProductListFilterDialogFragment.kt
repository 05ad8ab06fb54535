/*
 * Builds the product list's filter dialog as either a bottom sheet or a drawer, chosen from the
 * screen width. The navigation data is stored as JSON in the fragment arguments.
 */
package com.pelranex.product

import android.content.Context
import androidx.fragment.app.DialogFragment
import com.dralanor.coffeeshop.extensions.dpToPx
import com.dralanor.coffeeshop.util.screen.DimenUtils
import com.pelranex.common.products.viewmodels.dialogs.filter.ProductListFilterDialogNavigationData
import com.pelranex.extensions.jsonToNavigationDataBundle
import kotlinx.serialization.json.Json

fun newProductListFilterDialogFragment(context: Context, navigationData: ProductListFilterDialogNavigationData): DialogFragment {
    // Bottom sheet on narrow screens, side drawer otherwise
    val fragment = if(DimenUtils.getScreenWidth(context) < 600.dpToPx) {
        ProductListFilterDialogFragmentBottomSheet()
    } else {
        ProductListDialogFilterFragmentDrawer()
    }
    // Both forms get the same arguments bundle and read the data back the same way.
    fragment.arguments = jsonToNavigationDataBundle(Json.encodeToString(ProductListFilterDialogNavigationData.serializer(), navigationData))
    return fragment
}
