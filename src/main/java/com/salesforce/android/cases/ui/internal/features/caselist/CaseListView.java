/*
 * Shows the case list screen as a coordinator layout that inflates its own child views. Presenter
 * calls become visible state: spinner, refresh indicator, list, empty and error panels, and
 * snackbars. User input goes back to the presenter through the event handlers, which check the
 * presenter field for null, so input that arrives before setPresenter is dropped. The adapter,
 * swipe helper and scroll listener are wired once in init, and the list methods rely on that
 * wiring. The item-removed snackbar shares totalDy with the scroll listener, so scrolling far
 * enough while it is visible dismisses it.
 */
package com.salesforce.android.cases.ui.internal.features.caselist;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.salesforce.android.cases.R;
import com.salesforce.android.cases.ui.internal.features.caselist.viewmodel.CaseListItemViewModel;
import com.salesforce.android.cases.ui.internal.features.caselist.viewmodel.CaseListViewModel;
import com.salesforce.android.cases.ui.internal.utils.VerticalDividerItemDecoration;
import com.salesforce.android.cases.ui.internal.utils.ViewUtils;
import com.salesforce.android.service.common.ui.views.SalesforceProgressSpinner;
import com.salesforce.android.service.common.ui.views.SalesforceTitleTextToolbar;

/**
 * An implementation of {@link CaseListContract.View} that displays a list of {@link CaseListItemViewModel} objects.
 * The view is responsible for updating the UI for the presenter and delegating events to the presenter
 * in response to user input.
 */
public class CaseListView extends CoordinatorLayout implements CaseListContract.View, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Total vertical scroll, in pixels, after which a visible item-removed snackbar is dismissed.
     * It is compared with >=, so exactly 200 is enough.
     */
    static final int SCROLL_TO_DISMISS_THRESHOLD = 200;

    /**
     * Receives the forwarded user events. It stays null until setPresenter is called, and every
     * handler except the refresh snackbar action skips the call while it is null.
     */
    private CaseListContract.Presenter presenter;

    /**
     * Holds the sum of absolute dy values, so scrolling down 120 and then up 90 counts as 210, not
     * 30.
     */
    private int totalDy; // Accumulates all vertical scrolling that occurred. We reset this when our snackbar is shown and dismissed.

    // region Views
    SalesforceTitleTextToolbar toolbar;
    SalesforceProgressSpinner progressSpinner;
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    /**
     * Created in setupRecyclerView only when the recycler view exists in the layout, which is why
     * the list update methods check it for null.
     */
    CaseListAdapter adapter;
    ViewGroup emptyView;
    ViewGroup genericErrorView;
    ViewGroup networkErrorView;
    FloatingActionButton createCaseButton;
    /**
     * The error snackbars are kept in fields so their retry listeners can clear them after a
     * click. Each show call replaces the previous reference.
     */
    Snackbar genericErrorSnackbar;
    Snackbar networkErrorSnackbar;
    /**
     * Non-null while an item-removed snackbar exists. It is cleared on dismissal and when the
     * scroll threshold is hit, and onRefresh reads it.
     */
    Snackbar itemRemovedSnackbar;
    // endregion

    public CaseListView(Context context) {
        this(context, null);
    }

    public CaseListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All three constructors end here, so init (inflation and listener wiring) runs once per
     * instance, after the superclass is built.
     */
    public CaseListView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    // region Public Contract Methods
    @Override
    public void showLoadingIndicator() {
        // Fades the full-screen spinner through ViewUtils. It is separate from the pull-to-refresh
        // indicator, which is driven by the two methods below.
        ViewUtils.fadeIn(progressSpinner);
    }

    @Override
    public void hideLoadingIndicator() {
        ViewUtils.fadeOut(progressSpinner);
    }

    @Override
    public void showRefreshingIndicator() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideRefreshingIndicator() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showCreateCaseButton() {
        // FloatingActionButton.show and hide animate the button in and out.
        createCaseButton.show();
    }

    @Override
    public void hideCreateCaseButton() {
        createCaseButton.hide();
    }

    @Override
    public void showCaseList(CaseListViewModel viewModel) {
        // Fades in both the refresh container and the list before handing the items to the
        // adapter. requestLayout schedules a new measure and layout pass for the recycler.
        ViewUtils.fadeIn(swipeRefreshLayout);
        ViewUtils.fadeIn(recyclerView);
        recyclerView.requestLayout();
        adapter.addItems(viewModel.getItems());
    }

    @Override
    public boolean isCaseListEmpty() {
        // Emptiness comes from the adapter's current count, so it reflects inserts and removals
        // made through the item methods, not only the last showCaseList.
        return adapter.getItemCount() == 0;
    }

    @Override
    public void showEmptyView() {
        // The swipe-refresh container is faded in here too, as in showCaseList.
        ViewUtils.fadeIn(swipeRefreshLayout);
        ViewUtils.fadeIn(emptyView);
    }

    @Override
    public void hideEmptyView() {
        ViewUtils.fadeOut(emptyView);
    }

    @Override
    public void showGenericErrorView() {
        ViewUtils.fadeIn(genericErrorView);
    }

    @Override
    public void showGenericErrorSnackbar() {
        // Uses indefinite duration, so the snackbar stays until retry is clicked or it is
        // dismissed. The click forwards to the presenter, then drops the stored reference.
        genericErrorSnackbar = Snackbar.make(this, R.string.cases_generic_error_title_text, Snackbar.LENGTH_INDEFINITE)
                .setActionTextColor(ContextCompat.getColor(getContext(), R.color.cases_error_snackbar_action_text_color))
                .setAction(R.string.cases_snackbar_retry_action_text, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onGenericErrorSnackbarRetryClicked();
                        genericErrorSnackbar = null;
                    }
                });
        // Applies the shared error colours and shows the snackbar.
        styleAndShowErrorSnackbar(genericErrorSnackbar);
    }

    @Override
    public void showNetworkErrorView() {
        ViewUtils.fadeIn(networkErrorView);
    }

    @Override
    public void showNetworkErrorSnackbar() {
        // Same as the generic case, but with the network error text and the network retry
        // callback.
        networkErrorSnackbar = Snackbar.make(this, R.string.cases_network_error_title_text, Snackbar.LENGTH_INDEFINITE)
                .setActionTextColor(ContextCompat.getColor(getContext(), R.color.cases_error_snackbar_action_text_color))
                .setAction(R.string.cases_snackbar_retry_action_text, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onNetworkErrorSnackbarRetryClicked();
                        networkErrorSnackbar = null;
                    }
                });
        styleAndShowErrorSnackbar(networkErrorSnackbar);
    }

    @Override
    public void showRefreshSnackbar() {
        // Unlike the error snackbars, this one is not kept in a field and keeps the default
        // background, with only its text colour changed. Its action calls presenter.refresh
        // without a null check, so it relies on setPresenter having been called.
        Snackbar refreshSnackbar = Snackbar.make(this, R.string.cases_case_list_out_of_date_snackbar_text, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.cases_snackbar_refresh_action_text, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.refresh();
                    }
                });
        ViewUtils.styleSnackbarTextColor(refreshSnackbar, ContextCompat.getColor(getContext(), R.color.cases_snackbar_refresh_text_color));
        refreshSnackbar.show();
    }

    @Override
    public void setPresenter(CaseListContract.Presenter presenter) {
        // Replaces any earlier presenter. Passing null makes the guarded handlers ignore events.
        this.presenter = presenter;
    }

    @Override
    public void updateListItem(CaseListItemViewModel item) {
        // Updates and removals are skipped when the adapter was never created or holds no items,
        // so calls made before the list is populated do nothing.
        if (adapter != null && adapter.getItemCount() > 0) {
            adapter.itemUpdated(item);
        }
    }

    @Override
    public void removeListItem(CaseListItemViewModel item) {
        if (adapter != null && adapter.getItemCount() > 0) {
            adapter.itemRemoved(item);
        }
    }

    @Override
    public void insertListItem(CaseListItemViewModel item, int index) {
        // Insertion only needs an adapter, so it also works on an empty list. If the adapter
        // reports it as an insertion at position 0, the observer registered in setupRecyclerView
        // scrolls to the top.
        if (adapter != null) {
            adapter.itemInserted(item, index);
        }
    }

    /**
     * The given {@link CaseListItemViewModel} was removed from the case list. The snackbar stays
     * until it is dismissed or the list is scrolled far enough, and offers an undo action whose
     * clicks are forwarded to the {@link #presenter}.
     */
    @Override
    public void showListItemRemovedSnackbar(final CaseListItemViewModel item) {
        // The callback zeroes totalDy both when the snackbar is shown and when it is dismissed, so
        // the scroll threshold counts only scrolling done while this snackbar is up. Dismissal
        // also clears the field, which stops onListViewScrolledVertically from counting.
        itemRemovedSnackbar = Snackbar.make(this, R.string.cases_case_list_item_removed_snackbar_message_text, Snackbar.LENGTH_INDEFINITE)
                .addCallback(new Snackbar.Callback() {
                    @Override
                    public void onShown(Snackbar sb) {
                        totalDy = 0;
                    }

                    @Override
                    public void onDismissed(Snackbar snackbar, int event) {
                        totalDy = 0;
                        itemRemovedSnackbar = null;
                    }
                })
                .setActionTextColor(ContextCompat.getColor(getContext(), R.color.cases_default_snackbar_text_color))
                .setAction(R.string.cases_snackbar_undo_action_text, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes back the item captured when this snackbar was built, so each
                        // snackbar's undo refers to its own item.
                        if (presenter != null) {
                            presenter.caseListItemRemovedSnackbarUndoClicked(item);
                        }
                    }
                });
        // The same default colour is used for the message text and for the action text set above.
        int snackbarTextColor = ContextCompat.getColor(getContext(), R.color.cases_default_snackbar_text_color);
        ViewUtils.styleSnackbar(itemRemovedSnackbar, snackbarTextColor);
        itemRemovedSnackbar.show();
    }

    @Override
    public void setTitle(String title) {
        toolbar.setTitleText(title);
    }
    // endregion

    // region Event handlers
    @Override
    public void onRefresh() {
        // A pull gesture reaches the presenter first. Any visible undo snackbar is then dismissed,
        // and its callback resets totalDy and clears the field.
        if (presenter != null) {
            presenter.refresh();
        }
        // If we have an undo action in progress, dismiss it
        if (itemRemovedSnackbar != null && itemRemovedSnackbar.isShown()) {
            itemRemovedSnackbar.dismiss();
        }
    }

    /**
     * The snackbar retry button was clicked for a generic error
     */
    void onGenericErrorSnackbarRetryClicked() {
        if (presenter != null) {
            presenter.genericErrorSnackbarRetryClicked();
        }
    }

    /**
     * The snackbar retry button was clicked for a network error
     */
    void onNetworkErrorSnackbarRetryClicked() {
        if (presenter != null) {
            presenter.networkErrorSnackbarRetryClicked();
        }
    }

    /**
     * The create case button was clicked
     */
    void onCreateCaseButtonClicked() {
        if (presenter != null) {
            presenter.createCaseButtonClicked();
        }
    }

    /**
     * The toolbar's navigation icon "clear" (X)
     */
    void onToolbarNavigationIconClicked() {
        if (presenter != null) {
            presenter.handleBack();
        }
    }

    /**
     * A case list item was clicked
     */
    void onCaseListItemClicked(CaseListItemViewModel item) {
        if (presenter != null) {
            presenter.caseListItemClicked(item);
        }
    }

    /**
     * A case list item was swiped
     */
    void onCaseListItemSwiped(final CaseListItemViewModel item) {
        if (presenter != null) {
            presenter.caseListItemSwiped(item);
        }
    }

    /**
     * The {@link #recyclerView} was scrolled in the vertical direction. We fill {@link #totalDy}
     * with the total number of pixels scrolled. If the scroll event was large, then dismiss any
     * currently displayed {@link #itemRemovedSnackbar};
     *
     * @param dy The pixels scrolled vertically
     */
    void onListViewScrolledVertically(int dy) {
        // Counting only happens while an item-removed snackbar exists. Example: dy 120 then -90
        // gives totalDy 210, which reaches 200 and dismisses it. The field is cleared here and
        // again by the dismissal callback.
        if (itemRemovedSnackbar != null) {
            totalDy += Math.abs(dy);
            if (totalDy >= SCROLL_TO_DISMISS_THRESHOLD) {
                itemRemovedSnackbar.dismiss();
                itemRemovedSnackbar = null;
            }
        }
    }
    // endregion

    // region Private methods
    private void styleAndShowErrorSnackbar(Snackbar snackbar) {
        // Both error snackbars pass through here, so both get the same background and text
        // colours.
        int backgroundColor = ContextCompat.getColor(getContext(), R.color.cases_error_snackbar_background_color);
        int actionTextColor = ContextCompat.getColor(getContext(), R.color.cases_error_snackbar_text_color);
        ViewUtils.styleSnackbar(snackbar, backgroundColor, actionTextColor);
        snackbar.show();
    }

    /**
     * Initialize the layout based on the values from {@link AttributeSet}
     */
    private void init(final Context context, AttributeSet attrs, int defStyleAttr) {
        // Resolve colorControlNormal from the theme before inflating subviews
        TypedArray styledAttrs = context.getTheme().obtainStyledAttributes(attrs,
                new int[] { R.attr.colorControlNormal },
                defStyleAttr,
                0);
        styledAttrs.recycle();

        // Inflates the layout and attaches it to this view, so the findViewById calls below search
        // the inflated children.
        LayoutInflater.from(context).inflate(R.layout.case_list_view, this, true);

        // Any lookup may return null if the layout lacks that id, so listeners below are attached
        // only when their view was found.
        toolbar = (SalesforceTitleTextToolbar) findViewById(R.id.toolbar);
        progressSpinner = (SalesforceProgressSpinner) findViewById(R.id.progress_spinner);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.case_list_swipe_refresh);
        recyclerView = (RecyclerView) findViewById(R.id.case_list_recycler);
        emptyView = (ViewGroup) findViewById(R.id.case_list_empty_view);
        genericErrorView = (ViewGroup) findViewById(R.id.case_generic_error_view);
        networkErrorView = (ViewGroup) findViewById(R.id.case_network_error_view);
        createCaseButton = (FloatingActionButton) findViewById(R.id.create_case_button);

        if (createCaseButton != null) {
            createCaseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onCreateCaseButtonClicked();
                }
            });
        }

        if (toolbar != null) {
            // Replaces the navigation icon with a clear icon. Its click goes through
            // onToolbarNavigationIconClicked to the presenter's handleBack, and the content
            // description gives it an accessible label.
            Drawable clearDrawable = VectorDrawableCompat.create(getResources(), R.drawable.cases_ic_clear, null);
            toolbar.setNavigationIcon(clearDrawable);
            toolbar.setNavigationOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    onToolbarNavigationIconClicked();
                }
            });
            toolbar.setNavigationContentDescription(R.string.cases_close_button_text);
        }

        if (genericErrorView != null) {
            // Gives the generic error panel list-specific message text. This inner lookup has no
            // null check, so the panel must contain that id.
            TextView errorSubtitle = (TextView) genericErrorView.findViewById(R.id.case_generic_error_message);
            errorSubtitle.setText(R.string.cases_list_view_error_subtitle_text);
        }

        // The refresh listener and the recycler are set up last, after all the views have been
        // looked up.
        setupSwipeRefreshLayout();
        setupRecyclerView();
    }

    /**
     * Register this view as the refresh listener of the {@link SwipeRefreshLayout}.
     */
    private void setupSwipeRefreshLayout() {
        if (swipeRefreshLayout != null) {
            // This view is the listener, so a pull gesture calls onRefresh above.
            swipeRefreshLayout.setOnRefreshListener(this);
        }
    }

    /**
     * Scroll the {@link #recyclerView} to the top
     */
    private void scrollToTop() {
        // Uses the layout manager set in setupRecyclerView. It is called only from the data
        // observer registered there.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        layoutManager.scrollToPosition(0);
    }

    /**
     * Initialize the case list {@link #recyclerView}
     */
    private void setupRecyclerView() {
        if (recyclerView != null) {
            final Resources resources = getResources();

            // A vertical, non-reversed list. The divider is inset on the left by a dimension
            // resource and by 0 on the right.
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            recyclerView.addItemDecoration(new VerticalDividerItemDecoration(
                    ContextCompat.getDrawable(getContext(), R.drawable.cases_list_divider),
                    resources.getDimensionPixelSize(R.dimen.cases_case_list_divider_left_padding),
                    0));

            // The anonymous adapter subclass routes item clicks back to this view, which forwards
            // them to the presenter.
            adapter = new CaseListAdapter(getContext()) {
                @Override
                public void onCaseListItemClicked(CaseListItemViewModel item) {
                    CaseListView.this.onCaseListItemClicked(item);
                }
            };
            // When items change or are inserted starting at position 0, the list jumps back to the
            // top. Changes further down keep the scroll position.
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    if (positionStart == 0) {
                        scrollToTop();
                    }
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    if (positionStart == 0) {
                        scrollToTop();
                    }
                }
            });

            recyclerView.setAdapter(adapter);

            // SwipeCallback handles swipes in either horizontal direction.
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new SwipeCallback());
            itemTouchHelper.attachToRecyclerView(recyclerView);

            // Every scroll passes its dy, which may be negative, to onListViewScrolledVertically
            // to feed the item-removed snackbar threshold. dx is ignored.
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    onListViewScrolledVertically(dy);
                }
            });
        }
    }
    // endregion

    private class SwipeCallback extends ItemTouchHelper.SimpleCallback {
        /**
         * The drawables and margin are built once per callback and reused on every draw pass.
         */
        private Drawable background;
        private Drawable check;
        private int checkMargin;

        SwipeCallback() {
            // Allows no drag directions (0) and swipes left or right, matching onMove always
            // returning false.
            super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);

            background = new ColorDrawable(ContextCompat.getColor(getContext(), R.color.salesforce_feedback_secondary));
            check = VectorDrawableCompat.create(getResources(), R.drawable.cases_ic_check, getContext().getTheme());
            checkMargin = getResources().getDimensionPixelSize(R.dimen.cases_case_list_check_horizontal_margin);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // We don't support moving items, only swiping
            return false;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            // Reads the adapter position when the swipe completes. If getItem returns null, the
            // swipe is not forwarded.
            int position = viewHolder.getAdapterPosition();
            final CaseListItemViewModel item = adapter.getItem(position);
            if (item != null) {
                onCaseListItemSwiped(item);
            }
        }

        @Override
        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            // All custom drawing, and the call to super, happen only in the swipe state.
            if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                // We disable the swipe refresh layout while we're swiping.
                swipeRefreshLayout.setEnabled(!isCurrentlyActive);

                // Pull-to-refresh stays disabled while the finger is down and is re-enabled once
                // isCurrentlyActive turns false.
                View itemView = viewHolder.itemView;

                // Alpha is the fraction of the width swiped, from 0 to 1, and reverseAlpha is half
                // of it. Example: width 540 and dX -270 give alpha 0.5 and reverseAlpha 0.25, so a
                // 24px check grows to 30px and opacity becomes 127.
                final float alpha = Math.abs(dX) / itemView.getWidth();
                final float reverseAlpha = 0.5f * alpha; // Used to scale the drawable dimensions

                int itemHeight = itemView.getBottom() - itemView.getTop();

                final int backgroundLeft;
                final int backgroundRight;

                final int checkLeft;
                final int checkRight;

                int checkWidth = check.getIntrinsicWidth();
                int checkHeight = check.getIntrinsicHeight();

                // Scale the drawables as they're swiped to during the interaction
                checkWidth = (int) (checkWidth + checkWidth * reverseAlpha);
                checkHeight = (int) (checkHeight + checkHeight * reverseAlpha);

                // Centres the check vertically in the item: a 100px item with a 30px check puts
                // the check's top 35px below the item's top.
                final int checkTop = itemView.getTop() + ((itemHeight - checkHeight) / 2);
                final int checkBottom = checkTop + checkHeight;
                final int opacity = (int) (alpha * 0xFF);

                // A rightward swipe puts the background and check at the left edge; otherwise they
                // go to the right edge. Either way the check is inset by checkMargin. A dX of
                // exactly 0 takes the right-edge branch and gives a zero-width background.
                if (dX > 0) {
                    // Left to right swipe.
                    backgroundLeft = itemView.getLeft();
                    backgroundRight = (int) dX;
                    checkLeft = itemView.getLeft() + checkMargin;
                    checkRight = checkLeft + checkWidth;
                } else {
                    // Right to left swipe.
                    backgroundLeft = (int) (itemView.getRight() + dX);
                    backgroundRight = itemView.getRight();
                    checkRight = itemView.getRight() - checkMargin;
                    checkLeft = checkRight - checkWidth;
                }

                // Draw the background
                background.setBounds(backgroundLeft, itemView.getTop(), backgroundRight, itemView.getBottom());
                background.draw(c);

                // Draw the drawable
                check.setBounds(checkLeft, checkTop, checkRight, checkBottom);
                // The check fades in as the swipe grows, using the opacity computed above.
                check.setAlpha(opacity);
                check.draw(c);

                // The default implementation then offsets the item view by dX, uncovering the
                // background and check drawn beneath it.
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }
        }
    }
}
