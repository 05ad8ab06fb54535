/*
 * Concrete binding for the store locator layout. The constructor maps fourteen views by tag or id
 * and keeps the section title in a private field, since the base type has no field for it. It
 * passes null for the three views the base type marks nullable, then requests a first pass. The
 * layout has no variables or observed fields. One dirty bit drives a pass that rounds two progress
 * indicators to 30dp corners and fills four text views from LocalizedString keys.
 */
package com.pelranex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dralanor.circumflex.android.LocalizedStringBindingAdapter;
import com.dralanor.scratch.viewmodel.android.BindingAdapterPropertyAndroid;
import com.pelranex.R;
import com.pelranex.core.LocalizedString;
import com.pelranex.shared.views.DelayedProgressBar;

public class ActivityStoreLocatorBindingImpl extends ActivityStoreLocatorBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 6 are the root plus six tagged views that receive bound values; these ids
        // fill slots 7 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.store_map_container, 7);
        sViewsWithIds.put(R.id.store_list, 8);
        sViewsWithIds.put(R.id.store_nav_bar, 9);
        sViewsWithIds.put(R.id.store_back_btn, 10);
        sViewsWithIds.put(R.id.store_autocomplete_layout, 11);
        sViewsWithIds.put(R.id.store_search_btn, 12);
        sViewsWithIds.put(R.id.blockingLoadingOverlay, 13);
    }
    /**
     * Held only here because the base class exposes no field for this view; it is assigned from
     * slot 5 after the super call.
     */
    @NonNull
    private final TextView sectionTitle;

    public ActivityStoreLocatorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the total slot count: the root plus thirteen mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityStoreLocatorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three nulls fill guideline, storeDetailsCloseButton and
        // storeLocatorStoreDetailsView, none of which has a slot in this mapping.
        super(bindingComponent, root, 0
            , (ProgressBar) bindings[6]
            , (View) bindings[13]
            , null
            , (DelayedProgressBar) bindings[1]
            , (Button) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (CardView) bindings[11]
            , (TextView) bindings[4]
            , (ImageButton) bindings[10]
            , null
            , (View) bindings[8]
            , (TextView) bindings[3]
            , null
            , (View) bindings[7]
            , (ConstraintLayout) bindings[9]
            , (ImageButton) bindings[12]
            );
        // Clears the tags mapBindings read on each view that receives bound values; setRootTag
        // below then ties the binding to the root.
        this.blockingLoading.setTag(null);
        this.loadingIndicator.setTag(null);
        this.sectionTitle = (TextView) bindings[5];
        this.sectionTitle.setTag(null);
        this.nextButton.setTag(null);
        this.root.setTag(null);
        this.storeAutocompleteTv.setTag(null);
        this.storeLocatorNoStores.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used; setting it schedules all six view updates in
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout has no variables, so any id reports success with nothing stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so an invalidateAll during the pass leaves its bit
        // set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All six updates share one bit because none depends on changing data. They run on the
        // first pass and after each invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapterPropertyAndroid.bindCornerRadiusDp(this.blockingLoading, 30.0F);
            BindingAdapterPropertyAndroid.bindCornerRadiusDp(this.loadingIndicator, 30.0F);
            // convertLocalizedString turns each key into the text that setText receives; the
            // key-to-text rule lives in that adapter.
            TextViewBindingAdapter.setText(this.sectionTitle,
                    LocalizedStringBindingAdapter.convertLocalizedString(LocalizedString.SECTION_TITLE_STORE_LOCATOR));
            TextViewBindingAdapter.setText(this.nextButton,
                    LocalizedStringBindingAdapter.convertLocalizedString(LocalizedString.DONE));
            TextViewBindingAdapter.setText(this.storeAutocompleteTv,
                    LocalizedStringBindingAdapter.convertLocalizedString(LocalizedString.STORE_LOCATOR_SEARCH_HINT));
            TextViewBindingAdapter.setText(this.storeLocatorNoStores,
                    LocalizedStringBindingAdapter.convertLocalizedString(LocalizedString.LOCATOR_NO_STORES));
        }
    }
    /**
     * Declared after the methods but still initialised before the constructor body runs, where
     * invalidateAll replaces the all-ones value with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
