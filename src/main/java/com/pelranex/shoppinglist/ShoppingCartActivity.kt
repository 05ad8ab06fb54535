/*
 * Shows the shopping cart on a detail screen. onCreate inflates the layout, picks the phone or
 * tablet content view and wraps it in a ShoppingListDetailContentViewController, which the
 * activity then drives through lifecycle, connectivity, scan and menu callbacks. The cart is read
 * once from the shopping cart bridge on the UI queue. That value sets the toolbar title, gives the
 * controller its view data, stores the cart name as listId and triggers fetchData. An activity
 * result with request code 0 and RESULT_OK sets gotoCheckout, which the next doOnResume consumes
 * to start checkout.
 */
package com.pelranex.shoppinglist

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.dralanor.itch.core.ItchInjectable
import com.dralanor.scratch.core.event.SCRATCHPromise
import com.dralanor.trikot.datasources.extensions.filterValue
import com.dralanor.trikot.streams.reactive.first
import com.dralanor.trikot.streams.reactive.observeOn
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.viewmodels.declarative.utilities.VMDDispatchQueues
import com.pelranex.AndroidScope
import com.pelranex.BaseActivity
import com.pelranex.Henson
import com.pelranex.R
import com.pelranex.bootstrap.ServiceLocatorHolder
import com.pelranex.bridge.toCoreCart
import com.pelranex.common.addNavigationData
import com.pelranex.common.analytics.Screen
import com.pelranex.common.bridge.ShoppingCartServiceBridge
import com.pelranex.common.lists.viewmodel.detail.CartNavigationData
import com.pelranex.common.viewmodels.common.navigation.NavigationDataForResult
import com.pelranex.controller.viewdata.PriceValidityViewData
import com.pelranex.controller.viewdata.ProductViewData
import com.pelranex.controller.viewdata.ShoppingListItemViewData
import com.pelranex.controller.viewdata.ShoppingListViewData
import com.pelranex.controller.viewdata.impl.ShoppingListViewDataImpl
import com.pelranex.databinding.ActivityShoppingListDetailsBinding
import com.pelranex.service.analytics.SectionType
import com.pelranex.shared.ToolbarHelper

@ItchInjectable
class ShoppingCartActivity : BaseActivity(), BaseShoppingListDetailContentViewController.ViewControllerListener {
    /**
     * Built in onCreate. Every use goes through ?., so a callback that arrives before it exists
     * does nothing.
     */
    private var shoppingListDetailContentViewController: ShoppingListDetailContentViewController? = null

    /**
     * Parsed on first access from the intent's navigation data. When the intent carries none, an
     * empty string is passed to fromJson.
     */
    private val cartNavigationData: CartNavigationData by lazy {
        CartNavigationData.fromJson(getNavigationData() ?: "")
    }

    private val shoppingCartServiceBridge: ShoppingCartServiceBridge by lazy {
        ServiceLocatorHolder.serviceLocator.shoppingCartServiceBridge
    }

    lateinit var binding: ActivityShoppingListDetailsBinding

    /**
     * Assigned from the cart name when the first cart arrives. Until then, an item click passes
     * null as listName.
     */
    private var listId: String? = null

    /**
     * One-shot flag that is written in onActivityResult and cleared in doOnResume once checkout
     * has been started.
     */
    private var gotoCheckout: Boolean = false

    companion object {
        /**
         * Serializes the navigation data to JSON on the intent, where cartNavigationData reads it
         * back.
         */
        fun intent(context: Context, navigationData: CartNavigationData): Intent =
            Intent(context, ShoppingCartActivity::class.java).apply {
                addNavigationData(navigationData.toJson())
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs after super.onCreate and before any injected member is used below.
        AndroidScope.get().inject(this)

        window.setSharedElementsUseOverlay(false)

        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_shopping_list_details)

        setSupportActionBar(binding.shoppingListDetailsToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // On the tablet layout shoppingListDetailContent is null, so tapping the toolbar does
        // nothing there.
        binding.shoppingListDetailsToolbar.setOnClickListener {
            binding.included.shoppingListDetailContent?.recyclerView?.smoothScrollToPosition(0)
        }
        // The phone content view is preferred and the tablet one is the fallback. Both may be
        // null, and the controller receives the null as is.
        val shoppingListDetailContentView: ShoppingListDetailContentView? = binding.included.shoppingListDetailContent
                ?: binding.included.shoppingListDetailContentTablet
        // Receives the warning message from the navigation data and a fixed false flag.
        shoppingListDetailContentViewController = ShoppingListDetailContentViewController(
                shoppingListDetailContentView,
                this,
                this,
                cartNavigationData.warningMessage,
                false,
                this
        )
        binding.shoppingListHeader.setShoppingListDetailContentViewController(shoppingListDetailContentViewController)

        binding.shoppingListHeader.setupForShoppingCart()

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        showVoilaDialogIfNeeded(Screen.ShoppingCart)
        // filterValue drops empty emissions and first keeps only one cart, so later cart changes
        // never re-run this block. The subscription is cancelled through cancellableManager.
        shoppingCartServiceBridge.shoppingCart().filterValue().observeOn(VMDDispatchQueues.uiQueue).first().subscribe(
                cancellableManager
        ) {
            val cart = it.toCoreCart()
            val shoppingListInfo: ShoppingListViewData = ShoppingListViewDataImpl(cart)
            supportActionBar?.title = shoppingListInfo.name
            shoppingListDetailContentViewController?.setShoppingListViewData(shoppingListInfo)
            // The cart name becomes the listName passed to product details.
            listId = cart.name()
            // Runs after setShoppingListViewData, so the controller already holds the cart info
            // when it fetches.
            shoppingListDetailContentViewController?.fetchData()
        }

    }

    override fun onDestroy() {
        shoppingListDetailContentViewController?.onDestroy()
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The menu is inflated into the toolbar itself and its clicks are routed back to
        // onOptionsItemSelected, so share is handled there.
        binding.shoppingListDetailsToolbar.inflateMenu(R.menu.shopping_list_cart_detail_menu)
        ToolbarHelper.colorToolbarMenu(this, binding.shoppingListDetailsToolbar, false)

        binding.shoppingListDetailsToolbar.setOnMenuItemClickListener {
            onOptionsItemSelected(it)
        }
        return true
    }

    override fun onStart() {
        super.onStart()
        shoppingListDetailContentViewController?.onStart()
    }

    override fun onStop() {
        super.onStop()
        shoppingListDetailContentViewController?.onStop()
    }

    override fun doOnResume() {
        // Clears the indicator that showDelayedLoadingIndicator started before product details was
        // opened.
        hideLoadingIndicator()
        super.doOnResume()
        // Checkout starts on resume rather than in onActivityResult. The flag is then cleared so
        // that a later resume does not start it again.
        if (gotoCheckout) {
            val shoppingListDetailContentView: ShoppingListDetailContentView? = binding.included.shoppingListDetailContent
                    ?: binding.included.shoppingListDetailContentTablet
            shoppingListDetailContentView?.shoppingListDetailPresenter?.startCheckout()
            gotoCheckout = false
        }
    }

    override fun fetchData() {
        shoppingListDetailContentViewController?.fetchData()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_share -> {
                shoppingListDetailContentViewController?.share()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun handleScanResult(productViewData: ProductViewData, navigationData: NavigationDataForResult?) {
        // Without a controller, a promise already resolved to false is used, so the scan falls
        // through to the base handling.
        val promise = shoppingListDetailContentViewController?.handleScanResult(productViewData)
                ?: SCRATCHPromise.resolved(false)
        promise.observeOn(uiThreadDispatchQueue).onSuccess {
            // The base class handles the product only when the controller reports false, meaning
            // it did not handle it.
            if (!it) {
                super.handleScanResult(productViewData, navigationData)
            }
        }
    }

    override fun onConnectivityStateChange(isReachable: Boolean) {
        shoppingListDetailContentViewController?.setConnectivityState(isReachable)
    }

    /**
     * Moves focus to the root view so that whichever field currently has focus loses it.
     */
    private fun ensureCommentIsSavedByRemovingFocus() {
        binding.shoppingListDetailsRoot.requestFocus()
    }

    override fun onShoppingListItemClicked(shoppingListItemViewData: ShoppingListItemViewData, priceValidityViewData: PriceValidityViewData) {
        // Focus is taken away before navigating, while this screen's views are still active.
        ensureCommentIsSavedByRemovingFocus()
        showDelayedLoadingIndicator()
        startActivity(Henson.with(this)
                .gotoProductDetailsActivity()
                .analyticsSectionTypeOrigin(SectionType.ShoppingList)
                .hideAddToCart(true)
                .isReplacingKeyword(false)
                .priceValidityViewData(priceValidityViewData)
                .productViewData(shoppingListItemViewData.productViewData)
                .listName(listId)
                .build())
    }

    /**
     * sideView is nullable, so on a layout without it this call has no effect.
     */
    fun setHeaderFullWidth(fullWidth: Boolean) {
        binding.sideView?.visibility = if (fullWidth) View.GONE else View.VISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result overwrites the flag. For example, requestCode 0 with RESULT_OK gives true,
        // while requestCode 0 with RESULT_CANCELED or any other request code gives false.
        gotoCheckout = requestCode == 0 && resultCode == Activity.RESULT_OK
    }
}
