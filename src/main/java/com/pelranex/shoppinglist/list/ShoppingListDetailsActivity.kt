/*
 * Hosts the shopping list detail fragment in a fragment container activity. The navigation data
 * travels inside the launching intent as JSON.
 */
package com.pelranex.shoppinglist.list

import android.content.Context
import android.content.Intent

import com.dralanor.itch.core.ItchInjectable
import com.pelranex.BaseFragmentContainerActivity
import com.pelranex.common.addNavigationData
import com.pelranex.common.lists.viewmodel.detail.ShoppingListDetailNavigationData
import com.pelranex.shoppinglist.ShoppingListDetailFragment

@ItchInjectable
class ShoppingListDetailsActivity : BaseFragmentContainerActivity() {

    override fun initialFragment(): ShoppingListDetailFragment {
        val navigationData = getNavigationData()?.let { ShoppingListDetailNavigationData.fromJson(it) }
        // If no navigation data was attached, or fromJson yields null, the activity throws instead
        // of creating the fragment.
        return navigationData?.let { ShoppingListDetailFragment.newInstance(it) }
            ?: throw IllegalStateException("Missing ShoppingListDetailNavigationData")
    }

    companion object {
        /**
         * Build launch intents here so that the JSON written by toJson is what initialFragment
         * later reads back with fromJson.
         */
        fun intent(context: Context, navigationData: ShoppingListDetailNavigationData): Intent {
            val intent = Intent(context, ShoppingListDetailsActivity::class.java)
            intent.addNavigationData(navigationData.toJson())
            return intent
        }
    }
}
