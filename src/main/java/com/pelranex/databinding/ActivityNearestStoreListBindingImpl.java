/*
 * Fills ActivityNearestStoreListBinding from an inflated view tree and applies the layout's fixed
 * bindings, which depend on no variables. The constructor asks mapBindings for ten view slots.
 * Views listed in sViewsWithIds land in their slot by id, and the other slots are filled from the
 * layout's binding tags. After mapping, the constructor clears those tags, stores this binding on
 * the root, and calls invalidateAll. That call sets the single dirty bit and requests a rebind,
 * and executeBindings later uses the bit to set corner radii and localized texts. The dirty flag
 * is the only mutable state, and it is read and written under the instance lock.
 */
package com.pelranex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;

public class ActivityNearestStoreListBindingImpl extends ActivityNearestStoreListBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 5 to 9 are views found only by id, and slots 0 to 4 are filled through binding tags,
    // which is why mapBindings is asked for 10 slots.
    sViewsWithIds.put(R.id.nearestStoreListToolbar, 5);
    sViewsWithIds.put(R.id.nearestStoreListRecyclerView, 6);
    sViewsWithIds.put(R.id.emptyContentContainer, 7);
    sViewsWithIds.put(R.id.emptyImage, 8);
    sViewsWithIds.put(R.id.overlay, 9);
  }
  /**
   * The ConstraintLayout from slot 0, kept only so its binding tag can be cleared.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public ActivityNearestStoreListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 10 is the total number of slots (0 to 9). A null sIncludes means this layout binds no
    // included layouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityNearestStoreListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 means there are no observable local fields. Each cast assumes the layout puts that
    // view type in that slot; a mismatch throws ClassCastException here.
    super(bindingComponent, root, 0
        , (android.widget.ProgressBar) bindings[4]
        , (androidx.cardview.widget.CardView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[2]
        , (com.pelranex.shared.views.DelayedProgressBar) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (androidx.appcompat.widget.Toolbar) bindings[5]
        , (android.widget.Button) bindings[3]
        , (android.view.View) bindings[9]
        );
    // The views in slots 1 to 4 and the root were found by their binding tags, so those tags are
    // cleared once the views are mapped. setRootTag then records this binding on the root view.
    this.blockingLoading.setTag(null);
    this.emptyText.setTag(null);
    this.loadingIndicator.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.okButton.setTag(null);
    setRootTag(root);
    // Marks everything dirty so that the first executeBindings sets the texts and corner radii.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x1 is ever used. The layout has no variables, so that one bit means "rebind
        // everything".
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Returns true from construction until the first executeBindings, because the field starts
      // as all ones and invalidateAll sets it to 0x1.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes a snapshot of the flags and clears them under the lock, so an invalidateAll that runs
    // during this pass sets the bit again and causes another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.CharSequence value1 = null;
    java.lang.CharSequence value2 = null;
    // The two strings are computed only when bit 0x1 is set. With dirtyFlags at 0, nothing below
    // touches the views.
    if ((dirtyFlags & 0x1L) != 0) {
      value1 = com.dralanor.circumflex.android.LocalizedStringBindingAdapter.convertLocalizedString(com.pelranex.core.LocalizedString.CONFIRM);
      value2 = com.dralanor.circumflex.android.LocalizedStringBindingAdapter.convertLocalizedString(com.pelranex.core.LocalizedString.CHECKOUT_CHOOSE_STORE_NO_STORES_DELIVER);
    }
    if ((dirtyFlags & 0x1L) != 0) {
      // Both progress indicators get a corner radius of 30 dp. emptyText and okButton get the
      // converted CHECKOUT_CHOOSE_STORE_NO_STORES_DELIVER and CONFIRM strings.
      com.dralanor.scratch.viewmodel.android.BindingAdapterPropertyAndroid.bindCornerRadiusDp(this.blockingLoading, 30.0F);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, value2);
      com.dralanor.scratch.viewmodel.android.BindingAdapterPropertyAndroid.bindCornerRadiusDp(this.loadingIndicator, 30.0F);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.okButton, value1);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
