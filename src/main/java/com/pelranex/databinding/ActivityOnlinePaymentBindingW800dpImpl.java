/*
 * Fills ActivityOnlinePaymentBinding from a seven-slot variant of the online payment layout. This
 * variant has the tablet checkout button include and two guidelines but no checkout summary. The
 * root, loading bar and content include come from binding tags, and slots 3 to 6 come from ids.
 * Both includes are wrapped in their own bindings: the button one is passed to the superclass, and
 * the content one is kept privately. As in the other variant, one dirty bit set by invalidateAll
 * drives executeBindings, which only rounds the loading bar.
 */
package com.pelranex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;

public class ActivityOnlinePaymentBindingW800dpImpl extends ActivityOnlinePaymentBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 3 is an included layout found by id. It is bound below through
    // ViewCheckoutButtonTabletBinding rather than stored as a plain view.
    sViewsWithIds.put(R.id.checkout_button_view, 3);
    sViewsWithIds.put(R.id.paymentToolbar, 4);
    sViewsWithIds.put(R.id.startGuideline, 5);
    sViewsWithIds.put(R.id.endGuideline, 6);
  }
  @Nullable
  private final com.pelranex.databinding.ActivityOnlinePaymentContentBinding mboundView0;

  public ActivityOnlinePaymentBindingW800dpImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 slots: 0 to 2 from tags and 3 to 6 from the ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityOnlinePaymentBindingW800dpImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The null in third position is checkoutSummary, which is absent here. Code shared between
    // variants must null-check it.
    super(bindingComponent, root, 0
        , (android.widget.ProgressBar) bindings[1]
        , (bindings[3] != null) ? com.pelranex.databinding.ViewCheckoutButtonTabletBinding.bind((android.view.View) bindings[3]) : null
        , null
        , (androidx.constraintlayout.widget.Guideline) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.Toolbar) bindings[4]
        , (androidx.constraintlayout.widget.Guideline) bindings[5]
        );
    this.blockingLoading.setTag(null);
    // Slot 2 holds the included content view. It is bound to ActivityOnlinePaymentContentBinding,
    // or left null when the slot is empty.
    this.mboundView0 = (bindings[2] != null) ? com.pelranex.databinding.ActivityOnlinePaymentContentBinding.bind((android.view.View) bindings[2]) : null;
    this.paymentRoot.setTag(null);
    setRootTag(root);
    // Sets the single dirty bit and requests the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x1 is used, standing for every binding.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True until the first executeBindings, because the field starts as all ones.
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
        // No observable fields are registered, so no change triggers a rebind.
        return false;
    }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear happen under the lock, so an invalidateAll racing with this pass sets
      // the bit again for a later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Applies a 30 dp corner radius to blockingLoading, the only binding in this variant.
    if ((dirtyFlags & 0x1L) != 0) {
      com.dralanor.scratch.viewmodel.android.BindingAdapterPropertyAndroid.bindCornerRadiusDp(this.blockingLoading, 30.0F);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
