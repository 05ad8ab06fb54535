/*
 * Keeps a counter carousel layout in step with a MealPlannerCounterViewModel. The view model
 * drives the calendar image, the counter text switcher, the loading state of the included
 * white_view_loading binding and a tap handler on the root layout. setViewModel and the
 * observation callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits under the object lock, re-reads only the view-model parts whose bits
 * are set, re-registers them for observation and pushes them to the views through binding
 * adapters. A tap on the root goes through tapCallback into _internalCallbackPerform, which runs
 * the tap action the view model holds at that moment.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewCarouselCounterBindingImpl extends ViewCarouselCounterBinding implements com.pelranex.generated.callback.ItemAction.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are five binding slots in all. The white_view_loading layout included directly
        // under the root (index 0) is placed in slot 3, which the private constructor reads back
        // as mboundView1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"white_view_loading"},
            new int[] {3},
            new int[] {com.pelranex.R.layout.white_view_loading});
        sViewsWithIds = new android.util.SparseIntArray();
        // counter_value_bg has an id but no expressions, so it is mapped to slot 4 and handed to
        // the base constructor as a plain View.
        sViewsWithIds.put(com.pelranex.R.id.counter_value_bg, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Created once in the constructor with source id 1, it forwards taps to
     * _internalCallbackPerform. It is attached to rootLayout only on a pass where bit 0x10 is set.
     */
    @Nullable
    private final com.pelranex.viewmodel.components.ItemAction tapCallback;
    // included bindings
    @NonNull
    private final com.pelranex.databinding.WhiteViewLoadingBinding mboundView1;

    public ViewCarouselCounterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an array of 5 entries, holding views or
        // included bindings, indexed by the slot numbers the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewCarouselCounterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observation slots and matches localFieldId 0 to 3 in onFieldChange.
        // The null fills the TextView position that the 600dp variant fills as
        // carouselCounterTitle, because this layout has no such view.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[1]
            , null
            , (android.widget.TextSwitcher) bindings[2]
            , (android.view.View) bindings[4]
            );
        this.calendarIcon.setTag(null);
        this.counterTextValue.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (com.pelranex.databinding.WhiteViewLoadingBinding) bindings[3];
        // Links the included loading binding to this one as its container; its pending work is
        // then run from executeBindings through executeBindingsOn.
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        // listeners
        tapCallback = new com.pelranex.generated.callback.ItemAction(this, 1);
        // Runs last, after tapCallback exists, because the first pass needs every section dirty
        // and installs tapCallback on the root.
        invalidateAll();
    }

    /**
     * Sets only bit 0x10, yet every mask tested in executeBindings (0x15, 0x16, 0x1c and 0x10)
     * contains it, so a full pass refreshes every view. It assigns rather than ORs, which drops
     * single-field bits already pending; the full pass covers them anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The included loading binding is invalidated too, so hasPendingBindings and the later
        // executeBindingsOn see it as dirty.
        mboundView1.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding has dirty bits or the included loading binding has pending
     * work. Its own flags are read under the same lock the setters and executeBindings use.
     */
    @Override
    public boolean hasPendingBindings() {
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
        // Only variable id 8, the view model, is accepted. Any other id leaves the state unchanged
        // and returns false. A value of the wrong type makes the cast throw ClassCastException.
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
        // Moves observation slot 2 from the old view model to the new one, so later change notices
        // reach onChangeViewModel.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in all three read masks, so a new view model re-reads count, calendar
            // icon and loading indicator; for example, 0x4 & 0x16 = 0x4.
            mDirtyFlags |= 0x4L;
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
     * localFieldId is the slot number given to updateRegistration. A true result means a bit was
     * set and a rebind is wanted; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCount((com.dralanor.scratch.viewmodel.components.label.LabelViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelCalendarIcon((com.dralanor.scratch.viewmodel.components.image.ImageViewModel) object, fieldId);
            case 2 :
                return onChangeViewModel((com.pelranex.viewmodel.mealplanner.carousel.MealPlannerCounterViewModel) object, fieldId);
            case 3 :
                return onChangeViewModelLoadingIndicator((com.pelranex.viewmodel.components.loading.LoadingActivityViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to fieldId 0. It sets bit 0x1, which is in 0x15 but not in 0x16 or 0x1c, so only
     * the counter text is rebound.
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
     * Bit 0x2 is contained only in mask 0x16, so only the calendar icon is re-read and rebound.
     */
    private boolean onChangeViewModelCalendarIcon(com.dralanor.scratch.viewmodel.components.image.ImageViewModel ViewModelCalendarIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.pelranex.viewmodel.mealplanner.carousel.MealPlannerCounterViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is contained only in 0x1c, so just the loading indicator is re-read and the included
     * loading view updated.
     */
    private boolean onChangeViewModelLoadingIndicator(com.pelranex.viewmodel.components.loading.LoadingActivityViewModel ViewModelLoadingIndicator, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a change arriving during this pass sets fresh bits
        // for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelranex.viewmodel.mealplanner.carousel.MealPlannerCounterViewModel viewModel = mViewModel;
        com.dralanor.scratch.viewmodel.components.label.LabelViewModel viewModelCount = null;
        com.pelranex.viewmodel.components.loading.LoadingActivityViewModel viewModelLoadingIndicator = null;
        java.lang.Boolean viewModelLoadingIndicatorIsHidden = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingIndicatorIsHidden = false;
        boolean notViewModelLoadingIndicatorIsHidden = false;
        com.dralanor.scratch.viewmodel.components.image.ImageViewModel viewModelCalendarIcon = null;

        // 0x1f is the union of all five bits, so the read block is skipped only when nothing is
        // dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x15 = count (0x1) | viewModel (0x4) | full invalidate (0x10).
            if ((dirtyFlags & 0x15L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.count
                        viewModelCount = viewModel.getCount();
                    }
                    // Called even when the value is null, so slot 0 always follows whatever count
                    // object the view model currently holds.
                    updateRegistration(0, viewModelCount);
            }
            // 0x16 = calendarIcon (0x2) | viewModel (0x4) | full invalidate (0x10).
            if ((dirtyFlags & 0x16L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.calendarIcon
                        viewModelCalendarIcon = viewModel.getCalendarIcon();
                    }
                    updateRegistration(1, viewModelCalendarIcon);
            }
            // 0x1c = viewModel (0x4) | loadingIndicator (0x8) | full invalidate (0x10).
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loadingIndicator
                        viewModelLoadingIndicator = viewModel.getLoadingIndicator();
                    }
                    updateRegistration(3, viewModelLoadingIndicator);


                    // With no indicator, isHidden stays null and safeUnbox turns it into false.
                    // The negation then yields true, so the included view is told it is loading.
                    // With isHidden true, setIsLoading gets false.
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
        // Each adapter call uses the same mask as its read above, so a view is touched only when
        // its section was re-read. Locals from skipped sections stay null but are not used.
        if ((dirtyFlags & 0x16L) != 0) {

            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindImageViewModel(this.calendarIcon, viewModelCalendarIcon);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            com.pelranex.binding.LabelBindingAdapters.bindNavigationCartView(this.counterTextValue, viewModelCount);
        }
        // Only the full-invalidate bit attaches the tap handler, since tapCallback never changes
        // after construction.
        if ((dirtyFlags & 0x10L) != 0) {

            com.pelranex.binding.ViewBindingAdapter.bindTappableItemAction(this.rootLayout, tapCallback);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView1.setIsLoading(notViewModelLoadingIndicatorIsHidden);
        }
        // Runs the included binding's pending work in this same pass, including the value just
        // given by setIsLoading.
        executeBindingsOn(mboundView1);
    }
    /**
     * Both arguments are ignored. mViewModel is read at tap time, so a view model set after
     * binding is used. A null view model or a null tap action makes the tap do nothing.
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
        flag 1 (0x2L): viewModel.calendarIcon
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.loadingIndicator
        flag 4 (0x10L): null
    flag mapping end*/
}
