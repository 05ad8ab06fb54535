/*
 * Binds the default-size tutorial container to a MealPlannerRecipeTutorialViewModel and shows the
 * model's icon in the icon view. setViewModel and the icon observer each mark a bit in
 * mDirtyFlags, and executeBindings clears them under the lock. It then re-reads the icon, moves
 * the icon observer to it and passes it to the image adapter. Every dirty bit leads to this same
 * single step, so any change rebinds the icon.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;

public class FragmentMealPlannerRecipeTutorialContainerBindingImpl extends FragmentMealPlannerRecipeTutorialContainerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts; slots 0 and 1, the root container and the icon, are found by
        // binding tag, and the rest by the ids listed.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipe_icon_container, 2);
        sViewsWithIds.put(R.id.pages_container, 3);
        sViewsWithIds.put(R.id.swipe_tutorials, 4);
        sViewsWithIds.put(R.id.tutorials_pager_indicator, 5);
    }
    /**
     * Every bit is set until invalidateAll in the constructor replaces them with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentMealPlannerRecipeTutorialContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMealPlannerRecipeTutorialContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 observes the icon and slot 1 the view model.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (com.pelranex.shared.views.loopingviewpager.LoopingViewPager) bindings[4]
            , (com.pelranex.shared.views.ViewPagerIndicator) bindings[5]
            );
        this.container.setTag(null);
        this.icon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full refresh and falls inside the same 0x7 mask as the other two
                // bits.
                mDirtyFlags = 0x4L;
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
        // 8 is the viewModel variable id; other ids return false.
        if (8 == variableId) {
            setViewModel((com.pelranex.viewmodel.mealplanner.tutorials.MealPlannerRecipeTutorialViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelranex.viewmodel.mealplanner.tutorials.MealPlannerRecipeTutorialViewModel ViewModel) {
        // Observing the model as slot 1 routes its change events to onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIcon((com.dralanor.scratch.viewmodel.components.image.ImageViewModel) object, fieldId);
            case 1 :
                return onChangeViewModel((com.pelranex.viewmodel.mealplanner.tutorials.MealPlannerRecipeTutorialViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 is set when the current icon reports field 0, so the image is rebound from the icon
     * the model now returns.
     */
    private boolean onChangeViewModelIcon(com.dralanor.scratch.viewmodel.components.image.ImageViewModel ViewModelIcon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(com.pelranex.viewmodel.mealplanner.tutorials.MealPlannerRecipeTutorialViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelranex.viewmodel.mealplanner.tutorials.MealPlannerRecipeTutorialViewModel viewModel = mViewModel;
        com.dralanor.scratch.viewmodel.components.image.ImageViewModel viewModelIcon = null;

        // 0x7 covers all three bits, so any set bit leads here; for example, after
        // setViewModel(null) sets 0x2, the icon reads as null, the slot 0 observer is dropped and
        // null goes to bindImageViewModel.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.icon
                    viewModelIcon = viewModel.getIcon();
                }
                updateRegistration(0, viewModelIcon);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindImageViewModel(this.icon, viewModelIcon);
        }
    }
}
