/*
 * Drives the order history screen: it loads pages of past order groups from the order controller,
 * appends them to an adapter that is created lazily, and sets the view's empty-state and logged-in
 * flags. The constructor must have its two controller fields filled by the scope injection before
 * any fetch runs. The view's page callback and onResume both call fetchData, and each result is
 * handled on the UI dispatch queue. currentPageIndex is the state these two paths share; onResume
 * reloads only while the first page is current.
 */
package com.pelranex.order;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;
import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.event.SCRATCHObservableCallback;
import com.dralanor.scratch.core.operation.UiThreadDispatchQueue;
import com.pelranex.AndroidScope;
import com.pelranex.controller.AccountController;
import com.pelranex.controller.OrderController;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.OrderGroupViewData;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.AuthenticationState;
import com.pelranex.shared.BaseViewController;

import java.util.List;

public class OrderHistoryViewController extends BaseViewController {

	/**
	 * Bundle key under which the first visible row position is saved and read back.
	 */
	private static final String CURRENT_INDEX = "currentIndex";

	OrderController orderController;
	AccountController accountController;

	private final OrderHistoryView orderHistoryView;
	private final OrderHistoryListener orderHistoryListener;
	/**
	 * Zero-based page index passed to the order controller; it starts at the first page.
	 */
	private int currentPageIndex = 0;
	/**
	 * Created on the first non-empty result, so it stays null until some orders arrive.
	 */
	private OrderHistoryGroupAdapter adapter;

	public OrderHistoryViewController(OrderHistoryView orderHistoryView, Bundle savedInstanceState, LocalizedStringSource localizedStringSource, OrderHistoryListener listener) {
		this.orderHistoryView = orderHistoryView;
		this.orderHistoryListener = listener;

		// Fills orderController and accountController, which fetchData dereferences.
		AndroidScope.get().inject(this);

		if (savedInstanceState != null) {
			int currentIndex = savedInstanceState.getInt(CURRENT_INDEX);
			// Scrolls only when an adapter exists and holds more rows than the saved position; for
			// example, position 5 needs at least 6 rows.
			if (adapter != null && adapter.getItemCount() > currentIndex) {
				orderHistoryView.binding.orderHistoryRecyclerView.scrollToPosition(currentIndex);
			}
		}
		// Fetches only when the page actually changes, so repeated reports of the same page send
		// no new request.
		orderHistoryView.setOrderHistoryViewListener((pageIndex) -> {
			if (pageIndex != currentPageIndex) {
				currentPageIndex = pageIndex;
				fetchData();
			}
		});
		orderHistoryView.binding.orderHistoryNoResults.setText(localizedStringSource.get(LocalizedString.ORDER_HISTORY_NO_RESULTS));
	}

	public void onSaveInstanceState(Bundle outState) {
		LinearLayoutManager layoutManager = (LinearLayoutManager) orderHistoryView.binding.orderHistoryRecyclerView.getLayoutManager();
		// Saves the first visible row for the constructor to restore; the cast requires the
		// recycler to use a LinearLayoutManager.
		outState.putInt(CURRENT_INDEX, layoutManager.findFirstVisibleItemPosition());
	}

	public void onResume() {
		// Only a screen still on page 0 is cleared and reloaded; after paging forward, resuming
		// keeps the rows already shown.
		if (currentPageIndex == 0) {
			if (adapter != null) {
				// Clearing first stops the reloaded first page from being appended after the old
				// rows.
				adapter.clear();
			}
			orderHistoryView.binding.loadingIndicator.show();
			fetchData();
		}
	}

	/**
	 * Requests the current page and, separately, the authentication state; both callbacks are tied
	 * to the shared subscription manager and run on the UI queue.
	 */
	private void fetchData() {
		orderController.getPastOrders(currentPageIndex)
			  .observeOn(UiThreadDispatchQueue.newInstance())
			  .subscribe(new SCRATCHObservableCallback<CallbackResultViewData<List<OrderGroupViewData>>>(getSubscriptionManager()) {
				  @Override
				  protected void onEvent(CallbackResultViewData<List<OrderGroupViewData>> result) {
					  orderHistoryView.binding.loadingIndicator.hide();
					  if (result.isSuccess()) {
						  handleList(result.getResult());
					  } else {
						  // On failure the rows already loaded stay in place, and only the error's
						  // message is shown.
						  Snackbar.make(orderHistoryView, result.getError().getLocalizedMessage(), Snackbar.LENGTH_LONG).show();
					  }
				  }
			  });

		accountController.getAuthenticationState()
			  .observeOn(UiThreadDispatchQueue.newInstance())
			  .subscribe(getSubscriptionManager(),
					authenticationState -> {
						orderHistoryView.setIsLoggedIn(authenticationState == AuthenticationState.logged_in);
					});

	}

	private void handleList(List<OrderGroupViewData> orders) {
		// An empty or null page adds nothing, but the has-data flag below is still refreshed.
		if (SCRATCHCollectionUtils.isNotEmpty(orders)) {
			if (adapter == null) {
				adapter = new OrderHistoryGroupAdapter();
				adapter.setOrderHistoryListener(orderHistoryListener);
				orderHistoryView.setAdapter(adapter);
			}
			adapter.addItems(orders);
		}
		// True only when at least one row has been loaded, so the no-results text shows until data
		// exists.
		orderHistoryView.setHasData(adapter != null && adapter.getItemCount() > 0);
	}
}
