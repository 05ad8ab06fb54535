/*
 * Shows a single order: the activity receives the order data through its public fields, hands them
 * to OrderDetailsViewController to load and render, and gets callbacks back through the Listener
 * interface. The toolbar doubles as the action bar and hosts the share menu. Its title comes first
 * from the incoming data and is updated again once the details have loaded.
 */
package com.pelranex.order

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import androidx.core.app.ActivityOptionsCompat
import com.dralanor.itch.core.ItchInjectable
import com.pelranex.BaseActivity
import com.pelranex.Henson
import com.pelranex.R
import com.pelranex.controller.viewdata.OrderDetailViewData
import com.pelranex.controller.viewdata.PriceValidityViewData
import com.pelranex.controller.viewdata.ShoppingListItemViewData
import com.pelranex.databinding.ActivityOrderDetailsBinding
import com.pelranex.service.analytics.Screen
import com.pelranex.service.analytics.SectionType

@ItchInjectable
class OrderDetailsActivity : BaseActivity(), OrderDetailsViewController.Listener {
    private lateinit var binding: ActivityOrderDetailsBinding

    /**
     * Filled from the intent extra "orderDetailViewData" by the extra injector before use, which
     * is why this is a public JvmField and not a private property; it stays null if the extra was
     * absent.
     */
    @JvmField
    var orderDetailViewData: OrderDetailViewData? = null

    /**
     * Filled from the "orderInfo" extra in the same way; it stays null when the launcher passed no
     * order info.
     */
    @JvmField
    var orderInfo: OrderInfo? = null
    private lateinit var orderDetailsViewController: OrderDetailsViewController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOrderDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The activity is passed both as context and as the Listener that receives product clicks
        // and load results.
        orderDetailsViewController = OrderDetailsViewController(binding.orderDetailsView, this, this)

        setSupportActionBar(binding.orderDetailsView.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Sets the title up front from the passed data so the toolbar is not empty while the
        // details load; onOrderDetailsLoaded replaces it later.
        if (orderDetailViewData != null) {
            supportActionBar?.title = orderDetailViewData!!.title
        }
    }

    override fun onDestroy() {
        // The controller is torn down before super so that it still runs against a live activity.
        orderDetailsViewController.onDestroy()
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        binding.orderDetailsView.toolbar?.inflateMenu(R.menu.order_details)
        // Because the menu is inflated into the toolbar and not into the passed Menu, its clicks
        // are routed by hand into onOptionsItemSelected.
        binding.orderDetailsView.toolbar?.setOnMenuItemClickListener { item: MenuItem ->
            onOptionsItemSelected(
                item
            )
        }
        return true
    }

    override fun doOnResume() {
        fetchData()
    }

    override fun fetchData() {
        orderDetailsViewController.fetchData(orderDetailViewData, orderInfo)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the share action is handled here; any other item, including home-up, falls through
        // to the default handling.
        return if (item.itemId == R.id.action_share) {
            orderDetailsViewController.share()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        analyticsController.trackScreenView(Screen.OrderDetail)
    }

    override fun onProductClicked(
        shoppingListItemViewData: ShoppingListItemViewData,
        imageView: ImageView,
        priceValidityViewData: PriceValidityViewData
    ) {
        // This name must equal the shared-element name given to makeSceneTransitionAnimation
        // below, or the image transition into the product screen will not run.
        imageView.transitionName = "image"

        // Opens product details with add-to-cart shown and the order-history section recorded as
        // the analytics origin.
        val intent = Henson.with(this)
            .gotoProductDetailsActivity()
            .analyticsSectionTypeOrigin(SectionType.OrderHistory)
            .hideAddToCart(false)
            .isReplacingKeyword(false)
            .priceValidityViewData(priceValidityViewData)
            .productViewData(shoppingListItemViewData.productViewData)
            .build()
        val options =
            ActivityOptionsCompat.makeSceneTransitionAnimation(this, imageView, "image")
        startActivity(intent, options.toBundle())
    }

    override fun onOrderDetailsLoaded(orderDetailViewData: OrderDetailViewData) {
        supportActionBar?.title = orderDetailViewData.title
    }
}
