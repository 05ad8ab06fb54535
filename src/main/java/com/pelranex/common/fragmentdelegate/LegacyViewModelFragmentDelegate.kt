/*
 * Connects a legacy fragment to its screen navigation view model. On create, the fragment is
 * registered as the view model's navigation delegate. Becoming visible attaches the view model and
 * tracks a screen view, and becoming hidden detaches it. Results returned from other screens go to
 * the view model. Navigation requests from the view model are forwarded to the hosting base
 * activity and are dropped when no activity is present. viewModel must be assigned before
 * onCreate, and onDestroy clears the delegate so the view model stops calling back into the
 * fragment.
 */
package com.pelranex.common.fragmentdelegate

import android.util.Log
import com.dralanor.coffeeshop.extensions.multiLet
import com.dralanor.scratch.core.route.SCRATCHRoute
import com.dralanor.scratch.viewmodel.components.dialog.DialogViewModel
import com.pelranex.bridge.DialogNavigationDataCore
import com.pelranex.bridge.VoilaAvailabilityTypeCore
import com.pelranex.bridge.transfershoppingcarttovoila.TransferShoppingCartToVoilaSourceCore
import com.pelranex.common.ResultHandlingFragment
import com.pelranex.common.lists.viewmodel.detail.CartNavigationData
import com.pelranex.common.lists.viewmodel.detail.ShoppingListDetailNavigationData
import com.pelranex.common.main.viewmodel.LegacyScreen
import com.pelranex.common.mealplanner.pantryitems.viewmodel.MealPlannerPantryItemsNavigationData
import com.pelranex.common.model.voila.VoilaDialogNavigationData
import com.pelranex.controller.viewdata.ShoppingListViewData
import com.pelranex.main.UpdatableActivity
import com.pelranex.mealplanner.pantry.MealPlannerPantryItemsActivity
import com.pelranex.model.ProductBasicData
import com.pelranex.service.analytics.Screen
import com.pelranex.shoppinglist.ShoppingListDetailFragment
import com.pelranex.util.toDialogType
import com.pelranex.viewmodel.ScreenNavigationDelegate
import com.pelranex.viewmodel.ScreenNavigationViewModel
import com.pelranex.viewmodel.ToastMessage
import com.pelranex.viewmodel.transfer.TransferButtonsNavigationDelegate

class LegacyViewModelFragmentDelegate<VM : ScreenNavigationViewModel<ND>, ND : ScreenNavigationDelegate> : LegacyFragmentDelegate(),
    ResultHandlingFragment, TransferButtonsNavigationDelegate {

    /**
     * Must be set before onCreate; reading it earlier throws UninitializedPropertyAccessException,
     * and every method below reads it.
     */
    lateinit var viewModel: VM

    override fun onCreate(legacyScreen: LegacyScreen) {
        super.onCreate(legacyScreen)

        // Check that the fragment is conforming to the ViewModel's navigation delegate
        val navigationDelegate = fragment as? ScreenNavigationDelegate
        if (navigationDelegate != null) {
            // ND is erased at runtime, so this cast checks nothing beyond the
            // ScreenNavigationDelegate test above.
            @Suppress("UNCHECKED_CAST")
            viewModel.navigationDelegate = navigationDelegate as ND
        } else {
            // A non-conforming fragment is only logged, and the view model's navigation delegate
            // stays as it was.
            Log.e("LegacyViewModelFragmentDelegate", "Fragment ${this::class.simpleName} must conform to its navigation delegate")
        }
    }

    /**
     * Not an override, so the owning fragment has to call it. Afterwards the view model holds no
     * reference to the fragment through its delegate.
     */
    fun onDestroy() {
        viewModel.navigationDelegate = null
    }

    override fun onBecameVisible() {
        super.onBecameVisible()
        // Runs after the base class's visibility handling. Each time the screen becomes visible,
        // it is attached again and a new screen view is tracked.
        viewModel.attach()
        viewModel.trackScreenView()
    }

    override fun onBecameHidden() {
        super.onBecameHidden()
        // Pairs with attach in onBecameVisible, so the view model is attached only while the
        // screen is shown.
        viewModel.detach()
    }

    override fun handleResult(resultKey: String?, resultSerializedData: String?) {
        multiLet(resultKey, resultSerializedData) { resultKey, resultSerializedData ->
            viewModel.handleBackData(resultKey, resultSerializedData)
        }
    }

    override fun showToastMessage(toastMessage: ToastMessage) {
        baseActivity?.showToastMessage(toastMessage)
    }

    override fun showDialog(dialogViewModel: DialogViewModel) {
        baseActivity?.showDialog(dialogViewModel)
    }

    override fun showDialog(dialogNavigationDataCore: DialogNavigationDataCore) {
        baseActivity?.showDialog(dialogNavigationDataCore)
    }

    override fun navigateToLogin(postLoginRoute: SCRATCHRoute, screen: Screen) {
        baseActivity?.navigateToLogin(postLoginRoute, screen)
    }

    override fun navigateToShoppingList(shoppingListViewData: ShoppingListViewData) {
        // Pushes a detail fragment built only from the list's id, name and item count, not the
        // whole view data.
        baseActivity?.let {
            (it as UpdatableActivity).pushFragment(ShoppingListDetailFragment.newInstance(
                ShoppingListDetailNavigationData(
                    shoppingListViewData.listId,
                    shoppingListViewData.name,
                    shoppingListViewData.itemCount
                )
            ))
        }
    }

    override fun navigateToCommonPantryItems(route: SCRATCHRoute) {
        // Launches through the activity's startForResult launcher, so the pantry screen's result
        // comes back through the activity. The navigation data is parsed from the route's params.
        baseActivity?.let { baseActivity ->
            baseActivity.startForResult.launch(
                MealPlannerPantryItemsActivity.intent(
                    baseActivity,
                    MealPlannerPantryItemsNavigationData.fromRouteParams(route.params)
                )
            )
        }
    }

    override fun navigateToCart() {
        // Opens the cart with default CartNavigationData, so no cart-specific parameters are
        // passed.
        baseActivity?.navigateToShoppingCart(CartNavigationData())
    }

    override fun navigateToVoilaTransfer(
        voilaAvailabilityType: VoilaAvailabilityTypeCore,
        typeExtraInfo: String,
        products: List<ProductBasicData>
    ) {
        // The transfer source is fixed to RECIPE here, whatever screen raised the request, and the
        // last argument is passed as null.
        baseActivity?.showVoilaTransferDialogFragment(voilaAvailabilityType, typeExtraInfo, products, TransferShoppingCartToVoilaSourceCore.RECIPE, null)
    }

    override fun navigateToVoilaDialog(voilaAvailabilityTypeCore: VoilaAvailabilityTypeCore) {
        // No postal code is passed, and analytics always attribute the dialog to the meal planner
        // recipe screen.
        baseActivity?.navigateToVoilaDialog(VoilaDialogNavigationData(
            type = voilaAvailabilityTypeCore.toDialogType(),
            postalCode = "",
            originScreen = com.pelranex.common.analytics.Screen.MealPlannerRecipe
        ))
    }
}
