/*
 * Binds a MealPlannerHeaderPickerViewModel to a header of three views. The view model's tap action
 * goes to the container, its image to the icon and its title to the text. The binding observes
 * three objects, in local field slots 0 (the view model), 1 (its title) and 2 (its image). A
 * change in any of them sets one bit of mDirtyFlags and requests a rebind. executeBindings then
 * re-reads and re-applies only the values whose masks intersect the pending bits. Bit 0x8 stands
 * for invalidateAll and forces every value to be refreshed.
 */
package com.pelranex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dralanor.scratch.viewmodel.android.BindingAdapterPropertyAndroid;
import com.dralanor.scratch.viewmodel.android.BindingAdapters;
import com.dralanor.scratch.viewmodel.components.control.action.Action;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.mealplanner.carousel.MealPlannerHeaderPickerViewModel;

public class MealPlannerPickerHeaderBindingImpl extends MealPlannerPickerHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, mapBindings finds all three views by their binding tags, which the
        // constructor clears afterwards.
        sViewsWithIds = null;
    }

    public MealPlannerPickerHeaderBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MealPlannerPickerHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 reserves observer slots 0, 1 and 2, which match the localFieldId cases in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.preferencesContainer.setTag(null);
        this.prepTimeIcon.setTag(null);
        this.prepTimeText.setTag(null);
        setRootTag(root);
        // Sets the all-refresh bit 0x8, so the first pass applies every view, even while the view
        // model is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Only the viewModel id is recognised. Any other id returns false, so a caller can tell
        // the variable does not belong to this layout.
        boolean variableSet = true;
        // 8 is the generated id of the viewModel variable
        if (8 == variableId) {
            setViewModel((MealPlannerHeaderPickerViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MealPlannerHeaderPickerViewModel ViewModel) {
        // Moves the slot-0 observer to the new view model before storing it, so change events from
        // the previous model no longer mark this binding dirty.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that its viewModel property, id 8, has changed.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number chooses the handler. Slots registered later, for the title and the
        // image, are told apart by this value rather than by the object's type.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((MealPlannerHeaderPickerViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((LabelViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelImage((ImageViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(MealPlannerHeaderPickerViewModel ViewModel, int fieldId) {
        // fieldId 0 is the notification for a change to the whole object. A change reported for
        // any specific property id returns false and sets no dirty bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(LabelViewModel ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImage(ImageViewModel ViewModelImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags under the lock lets a change that arrives mid-pass set
        // fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MealPlannerHeaderPickerViewModel viewModel = mViewModel;
        // The locals start as null, so a null view model clears each view through its adapter
        // instead of skipping it.
        Action viewModelTapAction = null;
        LabelViewModel viewModelTitle = null;
        ImageViewModel viewModelImage = null;

        // 0xf is the union of all four bits, so this skips all reads when nothing is pending.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0x9 is the view model bit plus the all-refresh bit. The tap action is not observed
            // by itself, so it changes only when the view model is replaced or signals a
            // whole-object change.
            if ((dirtyFlags & 0x9L) != 0) {
                if (viewModel != null) {
                    // read viewModel.tapAction
                    viewModelTapAction = viewModel.getTapAction();
                }
            }
            // 0xb adds the title bit 0x2. For example, a title-only change gives flags 0x2: 0x2 &
            // 0xb is non-zero, so the title is re-read, while 0x2 & 0x9 and 0x2 & 0xd are zero, so
            // the tap action and image are left alone.
            if ((dirtyFlags & 0xbL) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                // Runs even when the title is null, which removes the old title's observer so it
                // cannot trigger further rebinds.
                updateRegistration(1, viewModelTitle);
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.image
                    viewModelImage = viewModel.getImage();
                }
                // Moves the slot-2 observer to the current image, or drops it when the image is
                // null.
                updateRegistration(2, viewModelImage);
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Uses the same 0x9 mask as the read, so the adapter never receives the null default
            // of a value that was not re-read.
            BindingAdapterPropertyAndroid.bindTapAction(this.preferencesContainer, viewModelTapAction);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdapters.bindImageViewModel(this.prepTimeIcon, viewModelImage);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            BindingAdapters.bindLabelViewModel(this.prepTimeText, viewModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.image
        flag 3 (0x8L): null
    flag mapping end*/
}
