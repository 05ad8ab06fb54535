/*
 * Shows the user's order history. OrderHistoryViewController renders the list, restores its state
 * from the saved bundle, and reports row taps through a lambda that opens OrderDetailsActivity.
 * The activity forwards its resume, save-state and destroy events to the controller. It also sets
 * up the toolbar, records screen views, and may show a dialog for this screen.
 */
package com.pelranex.order

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dralanor.itch.core.ItchInjectable
import com.pelranex.BaseActivity
import com.pelranex.Henson
import com.pelranex.R
import com.pelranex.common.analytics.Screen
import com.pelranex.controller.viewdata.OrderViewData
import com.pelranex.core.LocalizedString
import com.pelranex.databinding.ActivityOrderHistoryBinding
import com.pelranex.shared.TintHelper

@ItchInjectable
class OrderHistoryActivity : BaseActivity() {

    private lateinit var binding: ActivityOrderHistoryBinding
    private lateinit var orderHistoryViewController: OrderHistoryViewController
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOrderHistoryBinding.inflate(layoutInflater)
        setContentView (binding.root)
        // Only orderDetailViewData is passed to the details screen, so its orderInfo field stays
        // null.
        orderHistoryViewController = OrderHistoryViewController(binding.orderHistoryView,
            savedInstanceState,
            localizedStringSource
        ) { data: OrderViewData ->
            startActivity(Henson.with(baseContext)
                .gotoOrderDetailsActivity()
                .orderDetailViewData(data.orderDetailViewData)
                .build())
        }
        setSupportActionBar(binding.orderHistoryView.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(TintHelper.createDrawable(R.color.toolbarText, R.drawable.md_nav_back, this))
        supportActionBar?.title = localizedStringSource.get(LocalizedString.SECTION_TITLE_ORDER_HISTORY)
        // Tapping the toolbar scrolls the list back to the top. The null check skips the scroll
        // when the view with that id is not in the layout.
        binding.orderHistoryView.toolbar.setOnClickListener (object : View.OnClickListener {
            override fun onClick(v: View?) {
                val recyclerView: RecyclerView? = findViewById(R.id.order_history_recycler_view)
                if (recyclerView != null) {
                    recyclerView.smoothScrollToPosition(0)
                }
            }
        })
        showVoilaDialogIfNeeded(Screen.OrderHistory)
    }

    override fun doOnResume() {
        orderHistoryViewController.onResume()
    }

    override fun onDestroy() {
        orderHistoryViewController.onDestroy()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The controller writes its state first so that it is in the bundle that
        // savedInstanceState later passes back to its constructor.
        orderHistoryViewController.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        // The name is fully qualified because the imported Screen, used for the dialog, is a
        // different type from the one analytics tracking takes.
        analyticsController.trackScreenView(com.pelranex.service.analytics.Screen.OrderHistory)
    }

}
