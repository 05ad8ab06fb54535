/*
 * Hosts the food journey fragment as a full-screen activity and acts as its callback, turning the
 * fragment's login and transfer requests into navigation or activity results. The first creation
 * adds the fragment to the content view. Recreation looks up the restored fragment and sets its
 * exit callback and listener again, because the restored instance does not carry them. Cart and
 * shopping-list transfers finish with RESULT_OK and an intent keyed by RESULT_ACTION, and cart
 * transfers also carry their products as JSON under RESULT_DATA. Voila transfers keep the activity
 * open and show a dialog instead.
 */
package com.pelranex

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.view.WindowInsetsControllerCompat

import com.dralanor.coffeeshop.extensions.resColor
import com.dralanor.itch.core.ItchInjectable
import com.pelranex.common.analytics.Screen
import com.pelranex.common.gigya.GigyaNavigationData
import com.pelranex.common.lists.model.UPCQuantity
import com.pelranex.common.main.viewmodel.TransferToCartResult
import com.pelranex.common.model.voila.TransferShoppingCartToVoilaSource
import com.pelranex.common.model.voila.VoilaDialogType
import com.pelranex.common.viewmodels.voila.transfer.VoilaTransferNavigationData
import com.pelranex.common.viewmodels.voila.transfer.VoilaTransferProductNavigationData
import com.pelranex.foodjourney.FJFragment
import com.pelranex.foodjourney.common.configuration.TransferDestination

@ItchInjectable
class FoodJourneyActivity : BaseActivity(),
    FJFragment.FoodJourneyCallback {

    companion object {
        fun intent(context: Context) = Intent(context, FoodJourneyActivity::class.java)

        const val RESULT_ACTION = "food_journey_result_action"
        const val RESULT_DATA = "food_journey_result_data"
    }

    /**
     * The enum's name is what goes into the result intent, so renaming a constant changes the
     * string that receivers compare against.
     */
    enum class ResultAction { SHOW_FAVORITE_SHOPPING_LIST, TRANSFER_TO_CART }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null saved state means a fresh start. Adding the fragment only then prevents a second
        // fragment from stacking on top of the restored one after recreation.
        if (savedInstanceState == null) {
            val fragment = FJFragment()
            fragment.setExitCallback { finish() }
            fragment.setCallback(this)

            supportFragmentManager.beginTransaction().apply {
                add(android.R.id.content, fragment)
                commit()
            }
        } else {
            // If no FJFragment is found in the content view, the safe cast gives null and no
            // callbacks are attached.
            val fragment = (supportFragmentManager.findFragmentById(android.R.id.content) as? FJFragment)
            fragment?.setExitCallback { finish() }
            fragment?.setCallback(this)
        }
    }

    override fun setupSystemBars(windowInsetsController: WindowInsetsControllerCompat) {
        super.setupSystemBars(windowInsetsController)
        // This runs after the default setup so the background colour replaces whatever status bar
        // colour the base class applied.
        updateStatusBarColor(resColor(R.color.background))
    }

    override fun onLogin() {
        // Login starts from the meal-planner onboarding screen and passes no post-login route.
        navigateToGigya(
            GigyaNavigationData.Login(
                screen = Screen.MealPlannerOnboarding
            )
        )
    }

    override fun onTransfer(destination: TransferDestination) {
        when (destination) {
            is TransferDestination.Voila -> {
                // Each shopping-list item becomes a Voila product, using its raw SKU as the sku.
                // The dialog is generic and has no type data or postal code.
                showVoilaTransferDialogFragment(
                    VoilaTransferNavigationData(
                        products = destination.products.map { shoppingListItem ->
                            VoilaTransferProductNavigationData(
                                upc = shoppingListItem.upc,
                                sku = shoppingListItem.rawSku,
                                quantity = shoppingListItem.quantity,
                                unitPrice = shoppingListItem.unitPrice,
                                displayName = shoppingListItem.displayName,
                                imageUrl = shoppingListItem.imageUrl
                            )
                        },
                        source = TransferShoppingCartToVoilaSource.ShoppingList,
                        type = VoilaDialogType.GENERIC,
                        typeData = null,
                        postalCode = null
                    )
                )
            }

            is TransferDestination.Cart -> {
                val transferToCartResult = TransferToCartResult(
                    products = destination.products.map {
                        UPCQuantity(
                            upc = it.sku ?: it.upc,
                            quantity = it.quantity
                        )
                    }
                )

                val intent = Intent().apply {
                    putExtra(
                        RESULT_ACTION,
                        ResultAction.TRANSFER_TO_CART.name
                    )
                    // The products are serialized to a JSON string so they can travel in the
                    // result intent as a plain extra.
                    putExtra(RESULT_DATA, transferToCartResult.toJson())
                }

                setResult(RESULT_OK, intent)
                finish()
            }

            is TransferDestination.ShoppingList -> {
                val intent = Intent().apply {
                    putExtra(
                        RESULT_ACTION,
                        ResultAction.SHOW_FAVORITE_SHOPPING_LIST.name
                    )
                }

                // The shopping-list result carries only the action and no data, so the receiver
                // decides which list to show.
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }
}
