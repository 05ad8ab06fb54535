/*
 * Fills ActivityOnlinePaymentBinding from a five-slot variant of the online payment layout. The
 * toolbar and checkout summary come from their ids, and the root, loading bar and content include
 * come from binding tags. The content view in slot 2 gets its own
 * ActivityOnlinePaymentContentBinding, kept in a private field. The tablet button and both
 * guidelines are passed up as null. invalidateAll sets one dirty bit, and executeBindings consumes
 * it to round the loading bar.
 */
package com.pelranex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;

public class ActivityOnlinePaymentBindingImpl extends ActivityOnlinePaymentBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 3 and 4 are found by id. Slots 0 to 2 are filled through binding tags.
    sViewsWithIds.put(R.id.paymentToolbar, 3);
    sViewsWithIds.put(R.id.checkout_summary, 4);
  }
  /**
   * Binding for the included content view in slot 2, or null when that slot is empty. No public
   * field exposes it.
   */
  @Nullable
  private final com.pelranex.databinding.ActivityOnlinePaymentContentBinding mboundView0;

  public ActivityOnlinePaymentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityOnlinePaymentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The three nulls stand for checkoutButtonView, endGuideline and startGuideline, which this
    // variant does not supply.
    super(bindingComponent, root, 0
        , (android.widget.ProgressBar) bindings[1]
        , null
        , (com.pelranex.shoppinglist.ShoppingListDetailCheckoutButtonView) bindings[4]
        , null
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.Toolbar) bindings[3]
        , null
        );
    this.blockingLoading.setTag(null);
    // Binds the included content directly, which throws if any of its required children is
    // missing.
    this.mboundView0 = (bindings[2] != null) ? com.pelranex.databinding.ActivityOnlinePaymentContentBinding.bind((android.view.View) bindings[2]) : null;
    this.paymentRoot.setTag(null);
    setRootTag(root);
    // Forces the first executeBindings to apply the corner radius.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag. It means "rebind everything".
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True until the first executeBindings clears the flags, which start as all ones.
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
        // There are no observable fields, so field changes never cause a rebind.
        return false;
    }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and clears the flags under the lock, so a concurrent invalidateAll is handled by a
    // later pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // When dirty, gives blockingLoading a 30 dp corner radius, which is the only binding this
    // variant applies.
    if ((dirtyFlags & 0x1L) != 0) {
      com.dralanor.scratch.viewmodel.android.BindingAdapterPropertyAndroid.bindCornerRadiusDp(this.blockingLoading, 30.0F);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
