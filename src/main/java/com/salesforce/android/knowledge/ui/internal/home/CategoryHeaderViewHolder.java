/*
 * Binds one data category's header row in the home list: its label, image, background color and a
 * drop-down icon. The icon's rotation shows whether the presenter reports the category as
 * expanded. A click on the row reports the selection to the presenter and then sets the icon's
 * accessibility description from the presenter's updated state. setExpanded turns the icon between
 * 0 and 180 degrees through RotateAnimation.
 */
package com.salesforce.android.knowledge.ui.internal.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.salesforce.android.knowledge.ui.R;
import com.salesforce.android.knowledge.ui.internal.models.DataCategoryInfo;

public class CategoryHeaderViewHolder extends RecyclerView.ViewHolder {
    final TextView mCategoryName;
    final ImageView mCategoryImage;
    final ImageView mDropDownIcon;

    final HomePresenter mPresenter;

    /**
     * Rotation angles in degrees; 180 turns the arrow upside down to mark an expanded category.
     */
    static final int ICON_ORIENTATION_COLLAPSED = 0;
    static final int ICON_ORIENTATION_EXPANDED = 180;

    private CategoryHeaderViewHolder(View itemView,
                                     HomePresenter presenter) {
        super(itemView);
        mPresenter = presenter;

        mCategoryName = (TextView) itemView.findViewById(R.id.knowledge_category_name);
        mCategoryImage = (ImageView) itemView.findViewById(R.id.knowledge_category_image);
        mDropDownIcon = (ImageView) itemView.findViewById(R.id.knowledge_icon_dropdown);

        // Recentres the pivot after every layout so the icon rotates in place. The division is
        // integer, so a 48-pixel-wide icon gets pivot 24 and a 47-pixel-wide one gets 23.
        mDropDownIcon.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int
                    oldLeft, int oldTop, int oldRight, int oldBottom) {
                mDropDownIcon.setPivotX((right - left) / 2);
                mDropDownIcon.setPivotY((bottom - top) / 2);
            }
        });
    }

    public static CategoryHeaderViewHolder create(View itemView,
                                                  HomePresenter presenter) {
        return new CategoryHeaderViewHolder(itemView,
                presenter);
    }

    public void setDataCategory(final Context context, final DataCategoryInfo dataCategory) {
        mCategoryName.setText(dataCategory.getLabel());
        mCategoryImage.setImageDrawable(dataCategory.getDrawable(context));
        // Binding sets the rotation directly, with no animation, so a reused row shows the current
        // state at once.
        float dropDownIconRotate = isCategoryExpanded(dataCategory) ? ICON_ORIENTATION_EXPANDED :
                ICON_ORIENTATION_COLLAPSED;
        mDropDownIcon.setRotation(dropDownIconRotate);
        itemView.setBackgroundColor(dataCategory.getColor());
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.onDataCategorySelected(dataCategory);
                // This check runs after onDataCategorySelected, so the description matches the
                // state the presenter reached after handling the click.
                if (isCategoryExpanded(dataCategory)) {
                    mDropDownIcon.setContentDescription(context.getString(R.string
                            .knowledge_home_expanded));
                } else {
                    mDropDownIcon.setContentDescription(context.getString(R.string
                            .knowledge_home_expand));
                }
            }
        });
    }

    /**
     * Unlike setDataCategory, this animates the change through RotateAnimation instead of setting
     * the rotation directly.
     */
    public void setExpanded(final boolean isExpanded) {
        float dropDownIconRotate = isExpanded ? ICON_ORIENTATION_EXPANDED : ICON_ORIENTATION_COLLAPSED;
        RotateAnimation.rotate(mDropDownIcon, dropDownIconRotate);
    }

    public Context getContext() {
        return itemView.getContext();
    }

    boolean isCategoryExpanded(DataCategoryInfo dataCategory) {
        return mPresenter.isCategoryExpanded(dataCategory);
    }
}
