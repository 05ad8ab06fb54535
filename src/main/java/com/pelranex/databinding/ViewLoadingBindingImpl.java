/*
 * Binds one progress bar to a nullable Boolean loading flag. The bar is shown when the flag is
 * true and hidden with GONE when it is false or null, and a fixed 30.0f corner radius is applied
 * through bindCornerRadiusDp. Setters and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the same lock and updates only
 * the parts whose bits are set.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unchecked")
public class ViewLoadingBindingImpl extends ViewLoadingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.ProgressBar loadingProgressBar;

    // bit set of bindings that still have to be executed
    private long mDirtyFlags = -1L;
    public ViewLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 gives the bindings array a single slot, and slot 0 receives the progress bar.
        // sViewsWithIds is null, so no view is looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.loadingProgressBar = (android.widget.ProgressBar) bindings[0];
        this.loadingProgressBar.setTag(null);
        setRootTag(root);
        // Marks the whole binding dirty so the first rebind sets both the corner radius and the
        // visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, but executeBindings tests visibility with mask 0x3, so a
                // full invalidation also recomputes visibility along with the corner radius.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only variable id 2 is accepted. Any other id leaves the binding untouched and returns
        // false.
        if (2 == variableId) {
            setIsLoading((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsLoading(@Nullable java.lang.Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            // Bit 0x1 on its own drives the visibility update but not the corner radius, which
            // only bit 0x2 drives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock. A setIsLoading call made while
            // bindings run therefore sets fresh bits for the next pass instead of being cleared
            // unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isLoading = mIsLoading;
        int isLoadingViewVisibleGone = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // read isLoading, treating null as false
            boolean isLoadingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(isLoading);
            if (isLoadingSafeUnbox) {
                dirtyFlags |= 0x8L;
            }
            else {
                dirtyFlags |= 0x4L;
            }

                // read isLoading ? View.VISIBLE : View.GONE
                isLoadingViewVisibleGone = ((isLoadingSafeUnbox) ? (View.VISIBLE) : (View.GONE));
        }
        // Example: after setIsLoading(true) the flags are 0x1, so this test fails and the radius
        // is not reapplied. The 0x3 test below passes and makes the bar VISIBLE.
        if ((0x2L & dirtyFlags) != 0) {
            com.dralanor.scratch.viewmodel.android.BindingAdapterPropertyAndroid.bindCornerRadiusDp(this.loadingProgressBar, 30.0f);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.loadingProgressBar.setVisibility(isLoadingViewVisibleGone);
        }
    }
}
