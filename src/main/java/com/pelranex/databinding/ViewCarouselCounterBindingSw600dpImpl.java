/*
 * Keeps a 600dp counter carousel layout in step with a MealPlannerCounterViewModel. The view model
 * drives a calendar image, a title TextView, a counter text switcher, the loading state of an
 * included white_view_loading binding and a tap handler on the root layout. setViewModel and the
 * per-object observation callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings snapshots and clears those bits under the object lock, re-reads just the
 * view-model parts whose bits are set, re-registers them for observation and applies them through
 * binding adapters. Taps reach _internalCallbackPerform through tapCallback and run the tap action
 * the view model holds at that moment.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewCarouselCounterBindingSw600dpImpl extends ViewCarouselCounterBinding implements com.pelranex.generated.callback.ItemAction.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six binding slots. The white_view_loading layout included under the root (index 0) goes
        // into slot 4, read back in the private constructor as mboundView1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"white_view_loading"},
            new int[] {4},
            new int[] {com.pelranex.R.layout.white_view_loading});
        sViewsWithIds = new android.util.SparseIntArray();
        // counter_value_bg carries no expressions but is mapped by id into slot 5 and passed to
        // the base constructor as a plain View.
        sViewsWithIds.put(com.pelranex.R.id.counter_value_bg, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Built once with source id 1, it forwards taps to _internalCallbackPerform and is attached to
     * rootLayout only on a pass with bit 0x20 set.
     */
    @Nullable
    private final com.pelranex.viewmodel.components.ItemAction tapCallback;
    // included bindings
    @NonNull
    private final com.pelranex.databinding.WhiteViewLoadingBinding mboundView1;

    public ViewCarouselCounterBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into an array of 6 entries indexed by the slot
        // numbers used in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewCarouselCounterBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observation slots match localFieldId 0 to 4 in onFieldChange. Slot 2 is the title
        // TextView that becomes carouselCounterTitle.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextSwitcher) bindings[3]
            , (android.view.View) bindings[5]
            );
        this.calendarIcon.setTag(null);
        this.carouselCounterTitle.setTag(null);
        this.counterTextValue.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The included binding is taken from slot 4, where the static include table placed it.
        this.mboundView1 = (com.pelranex.databinding.WhiteViewLoadingBinding) bindings[4];
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        // listeners
        tapCallback = new com.pelranex.generated.callback.ItemAction(this, 1);
        // Placed after tapCallback is built, because the first full pass installs it on the root
        // and needs every section dirty.
        invalidateAll();
    }

    /**
     * Bit 0x20 is contained in every mask executeBindings tests (0x29, 0x2a, 0x2c, 0x38 and 0x20),
     * so this single bit refreshes every view. Assigning instead of ORing drops pending
     * single-field bits, which the full pass covers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // Also invalidates the included loading binding, so its own pending state and the later
        // executeBindingsOn reflect this request.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the shared lock first; pending work in the included binding
        // also counts as pending here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 is handled; other ids return false with no change, and a value of
        // another type fails the cast.
        if (8 == variableId) {
            setViewModel((com.pelranex.viewmodel.mealplanner.carousel.MealPlannerCounterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelranex.viewmodel.mealplanner.carousel.MealPlannerCounterViewModel ViewModel) {
        // Moves observation slot 3 to the new view model, so its change notices arrive at
        // onChangeViewModel.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is contained in all four read masks, so every child object is re-read; for
            // example, 0x8 & 0x29 = 0x8.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches on the slot number given to updateRegistration; a true result marks work for the
     * next pass, and unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCount((com.dralanor.scratch.viewmodel.components.label.LabelViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((com.dralanor.scratch.viewmodel.components.label.LabelViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelCalendarIcon((com.dralanor.scratch.viewmodel.components.image.ImageViewModel) object, fieldId);
            case 3 :
                return onChangeViewModel((com.pelranex.viewmodel.mealplanner.carousel.MealPlannerCounterViewModel) object, fieldId);
            case 4 :
                return onChangeViewModelLoadingIndicator((com.pelranex.viewmodel.components.loading.LoadingActivityViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 sets bit 0x1, contained only in 0x29, so only the counter text is rebound.
     */
    private boolean onChangeViewModelCount(com.dralanor.scratch.viewmodel.components.label.LabelViewModel ViewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is contained only in 0x2a, so a change to the title object rebinds just the title
     * label.
     */
    private boolean onChangeViewModelTitle(com.dralanor.scratch.viewmodel.components.label.LabelViewModel ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is contained only in 0x2c, limiting the rebind to the calendar image.
     */
    private boolean onChangeViewModelCalendarIcon(com.dralanor.scratch.viewmodel.components.image.ImageViewModel ViewModelCalendarIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change reported by the view model itself sets 0x8, which re-reads count, title, icon and
     * loading indicator.
     */
    private boolean onChangeViewModel(com.pelranex.viewmodel.mealplanner.carousel.MealPlannerCounterViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is contained only in 0x38, so just the loading indicator is re-read and passed to
     * the included view.
     */
    private boolean onChangeViewModelLoadingIndicator(com.pelranex.viewmodel.components.loading.LoadingActivityViewModel ViewModelLoadingIndicator, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear inside the lock, so bits set by a change during this pass survive
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelranex.viewmodel.mealplanner.carousel.MealPlannerCounterViewModel viewModel = mViewModel;
        com.dralanor.scratch.viewmodel.components.label.LabelViewModel viewModelTitle = null;
        com.dralanor.scratch.viewmodel.components.label.LabelViewModel viewModelCount = null;
        com.pelranex.viewmodel.components.loading.LoadingActivityViewModel viewModelLoadingIndicator = null;
        java.lang.Boolean viewModelLoadingIndicatorIsHidden = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingIndicatorIsHidden = false;
        boolean notViewModelLoadingIndicatorIsHidden = false;
        com.dralanor.scratch.viewmodel.components.image.ImageViewModel viewModelCalendarIcon = null;

        // 0x3f covers all six bits; the read block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x29 = count (0x1) | viewModel (0x8) | full invalidate (0x20).
            if ((dirtyFlags & 0x29L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.count
                        viewModelCount = viewModel.getCount();
                    }
                    // Registered even when null, so slot 0 tracks whichever count object the view
                    // model currently holds.
                    updateRegistration(0, viewModelCount);
            }
            // 0x2a = title (0x2) | viewModel (0x8) | full invalidate (0x20).
            if ((dirtyFlags & 0x2aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateRegistration(1, viewModelTitle);
            }
            // 0x2c = calendarIcon (0x4) | viewModel (0x8) | full invalidate (0x20).
            if ((dirtyFlags & 0x2cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.calendarIcon
                        viewModelCalendarIcon = viewModel.getCalendarIcon();
                    }
                    updateRegistration(2, viewModelCalendarIcon);
            }
            // 0x38 = viewModel (0x8) | loadingIndicator (0x10) | full invalidate (0x20).
            if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loadingIndicator
                        viewModelLoadingIndicator = viewModel.getLoadingIndicator();
                    }
                    updateRegistration(4, viewModelLoadingIndicator);


                    // A missing view model or indicator leaves isHidden null. safeUnbox turns that
                    // into false, and the negation makes the included view show loading; isHidden
                    // true gives false instead.
                    if (viewModelLoadingIndicator != null) {
                        // read viewModel.loadingIndicator.isHidden
                        viewModelLoadingIndicatorIsHidden = viewModelLoadingIndicator.isHidden();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadingIndicator.isHidden)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingIndicatorIsHidden = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingIndicatorIsHidden);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadingIndicator.isHidden)
                    notViewModelLoadingIndicatorIsHidden = !androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingIndicatorIsHidden;
            }
        }
        // Each adapter runs under the same mask as its read, so a view is updated only when its
        // value was re-read this pass.
        if ((dirtyFlags & 0x2cL) != 0) {

            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindImageViewModel(this.calendarIcon, viewModelCalendarIcon);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // Receives null when the view model or its title is null; the adapter handles that
            // case.
            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.carouselCounterTitle, viewModelTitle);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            com.pelranex.binding.LabelBindingAdapters.bindNavigationCartView(this.counterTextValue, viewModelCount);
        }
        // Only a full invalidate attaches the tap handler, since tapCallback is fixed after
        // construction.
        if ((dirtyFlags & 0x20L) != 0) {

            com.pelranex.binding.ViewBindingAdapter.bindTappableItemAction(this.rootLayout, tapCallback);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.mboundView1.setIsLoading(notViewModelLoadingIndicatorIsHidden);
        }
        // Runs the included loading binding's pending work now, including the value set through
        // setIsLoading.
        executeBindingsOn(mboundView1);
    }
    /**
     * sourceId and the argument are ignored. The view model is read at tap time, and nothing
     * happens if it or its tap action is null.
     */
    @Override
    public final void _internalCallbackPerform(int sourceId , java.lang.Object callbackArg_0) {
        // viewModel
        com.pelranex.viewmodel.mealplanner.carousel.MealPlannerCounterViewModel viewModel = mViewModel;
        // viewModel.tapAction != null
        boolean viewModelTapActionJavaLangObjectNull = false;
        // viewModel.tapAction
        com.dralanor.scratch.viewmodel.components.control.action.Action viewModelTapAction = null;

        if (viewModel != null) {
            viewModelTapAction = viewModel.getTapAction();

            viewModelTapActionJavaLangObjectNull = (viewModelTapAction) != (null);
            if (viewModelTapActionJavaLangObjectNull) {

                viewModelTapAction.perform();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.count
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.calendarIcon
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): viewModel.loadingIndicator
        flag 5 (0x20L): null
    flag mapping end*/
}
