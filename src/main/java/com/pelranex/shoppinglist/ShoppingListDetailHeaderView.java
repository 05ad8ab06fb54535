/*
 * A header bar for the list detail screen with a filter button and a scan button. Each constructor
 * injects its dependencies and inflates the bound layout. Filter opens a dialog listing the
 * current sort fields and reports the chosen one to the content view controller. Scan forwards to
 * the same controller, which must be supplied through its setter after construction.
 * setupForShoppingCart only reveals the separator and the two labels.
 */
package com.pelranex.shoppinglist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dralanor.circumflex.LocalizedStringSource;
import com.pelranex.AndroidScope;
import com.pelranex.R;
import com.pelranex.controller.ShoppingListController;
import com.pelranex.controller.viewdata.ShoppingListDetailSortFieldViewData;
import com.pelranex.core.LocalizedString;
import com.pelranex.databinding.ViewListDetailHeaderBinding;
import com.pelranex.presenter.shoppinglists.ShoppingListDetailPresenter;

public class ShoppingListDetailHeaderView extends LinearLayout {
    /**
     * Created in init, so it exists as soon as any constructor returns.
     */
    private ViewListDetailHeaderBinding binding;
    ShoppingListController shoppingListController;
    ShoppingListDetailPresenter shoppingListDetailPresenter;
    LocalizedStringSource localizedStringSource;

    /**
     * Set from outside after construction, and both button handlers read it.
     */
    private ShoppingListDetailContentViewController shoppingListDetailContentViewController;

    public ShoppingListDetailHeaderView(Context context) {
        super(context);
        init();
    }

    public ShoppingListDetailHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShoppingListDetailHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Injection runs before inflation, so localizedStringSource is set before any click can
        // reach it.
        AndroidScope.get().inject(this);

        binding = ViewListDetailHeaderBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // Listeners are attached once here, and each click reads the controller at click time.
        binding.btnFilters.setOnClickListener(v -> filterClicked());
        binding.btnScan.setOnClickListener(v -> scanClicked());
    }

    public void setShoppingListDetailContentViewController(ShoppingListDetailContentViewController shoppingListDetailContentViewController) {
        this.shoppingListDetailContentViewController = shoppingListDetailContentViewController;
    }

    public void setupForShoppingCart() {
        binding.itemSeparator.setVisibility(VISIBLE);
        binding.filterLabel.setVisibility(VISIBLE);
        binding.scanLabel.setVisibility(VISIBLE);
    }

    void filterClicked() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        // The sort fields are copied to an array so that the dialog index can be mapped back to
        // its field. For example, with three fields, choosing item 2 selects the third field's
        // associated sort field.
        ShoppingListDetailSortFieldViewData[] shoppingListDetailSortFieldViewDatas = shoppingListDetailContentViewController.shoppingListDetailViewData.getAvailableSortFields().toArray(new ShoppingListDetailSortFieldViewData[0]);
        String[] shoppingListDetailSortFieldViewDatasStrings = new String[shoppingListDetailSortFieldViewDatas.length];

        for (int i = 0; i < shoppingListDetailSortFieldViewDatas.length; i++) {
            shoppingListDetailSortFieldViewDatasStrings[i] = shoppingListDetailSortFieldViewDatas[i].getDisplayName();
        }
        // Inflated with a null parent because the builder installs it as the custom title.
        final View titleView = LayoutInflater.from(getContext()).inflate(R.layout.view_dialog_title, null);
        TextView titleTv = titleView.findViewById(R.id.title);
        titleTv.setText(localizedStringSource.get(LocalizedString.FILTER_BY));
        builder.setCustomTitle(titleView);

        // The names array and the fields array share indexes, which is why which can index the
        // fields array directly.
        builder.setItems(shoppingListDetailSortFieldViewDatasStrings, ((dialog, which) -> shoppingListDetailContentViewController.onSortFieldChanged(shoppingListDetailSortFieldViewDatas[which].getAssociatedSortField())));
        builder.create().show();
    }

    void scanClicked() {
        // Before a controller is set, a scan tap does nothing.
        if (shoppingListDetailContentViewController != null) {
            shoppingListDetailContentViewController.scan();
        }
    }


}
