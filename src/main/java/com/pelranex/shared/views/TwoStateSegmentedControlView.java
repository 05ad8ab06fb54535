/*
 * Builds two text segments of equal width in a horizontal row and reads their labels and selection
 * from an optional view model. The view never observes the model; it redraws only in setViewModel
 * and after its own taps.
 */
package com.pelranex.shared.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelranex.viewmodel.components.segmented.TwoStateSegmentedControlViewModel;

/**
 * Two side-by-side segments labelled by the view model; tapping a segment makes it the view
 * model's selected item. The selected segment is drawn bold and opaque, the other one faded.
 */
public class TwoStateSegmentedControlView extends LinearLayout {

    private final TextView firstItem;
    private final TextView secondItem;
    @Nullable
    private TwoStateSegmentedControlViewModel viewModel;

    public TwoStateSegmentedControlView(Context context) {
        this(context, null);
    }

    public TwoStateSegmentedControlView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Index 0 is the first segment and 1 the second; render and the model's selected index use
        // the same numbering.
        firstItem = addItem(context, 0);
        secondItem = addItem(context, 1);
    }

    private TextView addItem(Context context, int index) {
        TextView item = new TextView(context);
        item.setGravity(Gravity.CENTER);
        // Converts 8 dp to pixels: at density 2.625, 8 * 2.625 gives 21 px on every side.
        int padding = Math.round(8 * getResources().getDisplayMetrics().density);
        item.setPadding(padding, padding, padding, padding);
        item.setOnClickListener(v -> select(index));
        // Zero width with weight 1 splits the row's width evenly between the two segments.
        addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return item;
    }

    public void setViewModel(@Nullable TwoStateSegmentedControlViewModel viewModel) {
        this.viewModel = viewModel;
        render();
    }

    /**
     * With no view model set, a tap changes nothing.
     */
    private void select(int index) {
        if (viewModel != null) {
            viewModel.setSelectedItemIndex(index);
            render();
        }
    }

    private void render() {
        TwoStateSegmentedControlViewModel model = viewModel;
        firstItem.setText(model != null ? model.getFirstItemLabel() : "");
        secondItem.setText(model != null ? model.getSecondItemLabel() : "");
        // Without a model, both labels are empty and the first segment is styled as selected. An
        // index other than 0 or 1 leaves both segments faded.
        int selected = model != null ? model.getSelectedItemIndex() : 0;
        style(firstItem, selected == 0);
        style(secondItem, selected == 1);
    }

    private static void style(TextView item, boolean selected) {
        // Also sets the view's selected state, for any state-based background.
        item.setSelected(selected);
        item.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        item.setAlpha(selected ? 1f : 0.5f);
    }
}
