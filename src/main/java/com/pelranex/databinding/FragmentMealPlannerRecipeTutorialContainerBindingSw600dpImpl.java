/*
 * Binds the sw600dp variant of the tutorial container, whose layout has no outer container, icon
 * or swipe icon container, so it passes null for those views. The view model is kept only for
 * getViewModel. setViewModel registers no observer and requests no rebind, and executeBindings
 * only clears the dirty bits.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;

public class FragmentMealPlannerRecipeTutorialContainerBindingSw600dpImpl extends FragmentMealPlannerRecipeTutorialContainerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The root pages container is slot 0, found by tag; the pager and indicator are found by
        // id.
        sViewsWithIds.put(R.id.swipe_tutorials, 1);
        sViewsWithIds.put(R.id.tutorials_pager_indicator, 2);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentMealPlannerRecipeTutorialContainerBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentMealPlannerRecipeTutorialContainerBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, handled in onFieldChange; the three nulls fill the container, icon
        // and swipe icon container parameters.
        super(bindingComponent, root, 1
            , null
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , null
            , (com.pelranex.shared.views.loopingviewpager.LoopingViewPager) bindings[1]
            , (com.pelranex.shared.views.ViewPagerIndicator) bindings[2]
            );
        this.pagesContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full refresh bit; it only keeps hasPendingBindings true until the
                // next pass clears it.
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
        // Variable id 8 is accepted so code setting viewModel works with either layout variant.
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
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.pelranex.viewmodel.mealplanner.tutorials.MealPlannerRecipeTutorialViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 is only set if the model was registered in slot 0, which setViewModel here does not
     * do.
     */
    private boolean onChangeViewModel(com.pelranex.viewmodel.mealplanner.tutorials.MealPlannerRecipeTutorialViewModel ViewModel, int fieldId) {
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

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, clearing the flags is all that ends the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
