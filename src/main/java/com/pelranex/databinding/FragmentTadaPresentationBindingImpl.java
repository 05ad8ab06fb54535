/*
 * Concrete binding for fragment_tada_presentation that maps ten views, exposes the four plates
 * through the base class and binds five other views from TadaPresentationViewModel. Two dirty bits
 * drive it: setViewModel sets 0x1 and invalidateAll sets 0x2. executeBindings runs its adapters
 * whenever either bit is set and a model is present. Construction leaves 0x2 pending, so the first
 * pass after a model is set sees both bits.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding of layout/fragment_tada_presentation.xml. Views are mapped by their layout and binding tags, the others by
 * id; each included layout is bound to its own binding class.
 */
@SuppressWarnings("unchecked")
public class FragmentTadaPresentationBindingImpl extends FragmentTadaPresentationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The plates are looked up by id into slots 6 to 9, after the root at 0 and the five
        // tagged views at 1 to 5, so mapBindings gets a count of 10 to match.
        sViewsWithIds.put(com.pelranex.R.id.top_plate, 6);
        sViewsWithIds.put(com.pelranex.R.id.left_plate, 7);
        sViewsWithIds.put(com.pelranex.R.id.right_plate, 8);
        sViewsWithIds.put(com.pelranex.R.id.bottom_plate, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // the view model's logo, presenting and subtitle labels, learn more and skip buttons (binding_1 to binding_5)
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;
    @NonNull
    private final android.widget.Button mboundView5;
    // bit set of bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public FragmentTadaPresentationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has ten slots, and each private field or plate reads a fixed index
        // from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentTadaPresentationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the base constructor's parameter order (bottom, left, right,
        // top), not in slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Each view's tag is cleared once mapBindings has located it, and setRootTag then records
        // this binding on the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, which leaves 0x1 to setViewModel; either bit makes the next
                // pass rebind.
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
        // BR.viewModel is the only id accepted, and a value of another type throws
        // ClassCastException at the cast.
        if (com.pelranex.BR.viewModel == variableId) {
            setViewModel((com.pelranex.viewmodel.mealplanner.onboarding.TadaPresentationViewModel) variable);
        }
        else {
            // Unknown ids are reported as not set instead of failing.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelranex.viewmodel.mealplanner.onboarding.TadaPresentationViewModel ViewModel) {
        // The model is stored before the bit is set, so a pass scheduled by this call reads the
        // new value.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // This tells listeners that observe the binding itself that its viewModel property
        // changed, and requestRebind then schedules the pass that applies it.
        notifyPropertyChanged(com.pelranex.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking the flags and zeroing them under the lock means a setViewModel that arrives
            // during the pass sets its bit anew and is caught by the next pass.
            mDirtyFlags = 0;
        }
        // The field is read once, so all five views are bound from the same model even if
        // setViewModel runs meanwhile.
        com.pelranex.viewmodel.mealplanner.onboarding.TadaPresentationViewModel viewModel = mViewModel;
        // The view model holds its labels, logo and buttons once it is built and initialized, so
        // they are bound when it is set.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            // Example: after construction the flags are 0x2, and setViewModel ORs in 0x1 to give
            // 0x3. Since 0x3 & 0x3 is non-zero, all five adapters run for a non-null model. With a
            // null model the flags are still cleared and the views keep what they showed.
            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindImageViewModel(this.mboundView1, viewModel.getTadaLogo());
            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.mboundView2, viewModel.getPresentingLabel());
            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.mboundView3, viewModel.getSubtitleLabel());
            com.pelranex.binding.ButtonBindingAdapters.bindButtonViewModel(this.mboundView4, viewModel.getLearnMoreButton());
            com.pelranex.binding.ButtonBindingAdapters.bindButtonViewModel(this.mboundView5, viewModel.getSkipButton());
        }
    }
}
