/*
 * Turns a TransferButtonsViewModel and an optional Boolean into the row's visibility, the right
 * button's colors, text, image and tap action, and the left button's state. Setters and change
 * callbacks only OR bits into mDirtyFlags under the instance lock and request a rebind.
 * executeBindings later snapshots and clears those bits, derives each value it needs and writes
 * only the views whose inputs changed. The view model sits in observable slot 0 and its left and
 * right button view models in slots 1 and 2, re-registered during rebinds so that changes inside
 * the nested buttons also trigger updates.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelranex.R;

public class ViewTransferButtonsBindingImpl extends ViewTransferButtonsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both null: every view in this layout is located by its tag, so mapBindings needs no id
        // table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewTransferButtonsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 and the four named children at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewTransferButtonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots, matching the registrations 0, 1 and 2 made in setTransferButtons
        // and executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // The tags served only to find these views during mapBindings and are cleared once the
        // views are held.
        this.leftButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rightButton.setTag(null);
        this.rightButtonImage.setTag(null);
        this.rightButtonText.setTag(null);
        setRootTag(root);
        // The field initializer has already set all bits; this narrows them to bit 4, and since
        // every mask tested in executeBindings includes 0x10, the first rebind still takes every
        // branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including bits OR-ed in by a setter whose rebind has not
            // run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 and 5 are the same ids the setters pass to notifyPropertyChanged; any other id leaves
        // the binding untouched and returns false, so the caller knows it was not consumed.
        if (7 == variableId) {
            setTransferButtons((com.pelranex.viewmodel.transfer.TransferButtonsViewModel) variable);
        }
        else if (5 == variableId) {
            setShouldBeHidden((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTransferButtons(@Nullable com.pelranex.viewmodel.transfer.TransferButtonsViewModel TransferButtons) {
        // Moves the slot 0 listener to the new view model so its later property changes reach
        // onFieldChange.
        updateRegistration(0, TransferButtons);
        this.mTransferButtons = TransferButtons;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        // Tells observers of this binding that the variable changed; the rebind then applies it to
        // the views.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setShouldBeHidden(@Nullable java.lang.Boolean ShouldBeHidden) {
        // No registration here: a plain Boolean cannot report changes, so only this setter sets
        // bit 3.
        this.mShouldBeHidden = ShouldBeHidden;
        synchronized(this) {
            mDirtyFlags |= 0x8l;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 for the view model, 1 and 2 for its
        // nested buttons. Returning true tells the base class the change matters and a rebind
        // should follow.
        switch (localFieldId) {
            case 0 :
                return onChangeTransferButtons((com.pelranex.viewmodel.transfer.TransferButtonsViewModel) object, fieldId);
            case 1 :
                return onChangeTransferButtonsLeftTransferButton((com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel) object, fieldId);
            case 2 :
                return onChangeTransferButtonsRightTransferButton((com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTransferButtons(com.pelranex.viewmodel.transfer.TransferButtonsViewModel TransferButtons, int fieldId) {
        // Only property id 0 dirties the binding; any other id returns false and causes no update.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1l;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTransferButtonsLeftTransferButton(com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel TransferButtonsLeftTransferButton, int fieldId) {
        // Same rule as above; bit 1 appears only in mask 0x13, so only the left button is rebound.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2l;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTransferButtonsRightTransferButton(com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel TransferButtonsRightTransferButton, int fieldId) {
        // Same rule; bit 2 appears only in mask 0x15, so only the right button's title, tap action
        // and image are rebound.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4l;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter that runs during the bind adds its bits
        // for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelranex.viewmodel.transfer.TransferButtonsViewModel transferButtons = mTransferButtons;
        java.lang.Boolean shouldBeHidden = mShouldBeHidden;
        java.lang.Boolean transferButtonsIsHidden = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxTransferButtonsIsHidden = false;
        com.pelranex.viewmodel.transfer.TransferButtonStyle transferButtonsRightTransferButtonStyle = null;
        boolean transferButtonsIsRightTransferButtonStyleVoila = false;
        int colorVoilaDialogBackgroundTransferButtonsRightTransferButtonStyleGetColor = 0;
        int colorVoilaDialogGreenTransferButtonsRightTransferButtonStyleGetColor = 0;
        com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel transferButtonsLeftTransferButton = null;
        com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel transferButtonsRightTransferButton = null;
        java.lang.String transferButtonsRightTransferButtonTitle = null;
        com.dralanor.scratch.viewmodel.components.control.action.Action transferButtonsRightTransferButtonTap = null;
        com.dralanor.scratch.viewmodel.ImageResource transferButtonsRightTransferButtonImageResource = null;
        int transferButtonsRightTransferButtonImageResourceViewVisibility = 0;
        boolean shouldBeHiddenNull = false;
        boolean shouldBeHiddenValue = false;
        boolean mboundView0Hidden = false;
        int mboundView0Visibility = 0;

        // 0x1f covers the input bits 0 to 4; the derived bits 5 and above are only added to the
        // local copy below.
        if ((dirtyFlags & 0x1fl) != 0) {

            // 0x19 means view model, shouldBeHidden or full invalidation. isHidden is read again
            // even when only shouldBeHidden changed, because the root's visibility depends on
            // both.
            if ((dirtyFlags & 0x19l) != 0) {

                if (transferButtons != null) {
                        // read transferButtons.isHidden()
                        transferButtonsIsHidden = transferButtons.isHidden();
                }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(transferButtons.isHidden())
                        androidxDatabindingViewDataBindingSafeUnboxTransferButtonsIsHidden = androidx.databinding.ViewDataBinding.safeUnbox(transferButtonsIsHidden);
                if((dirtyFlags & 0x19l) != 0) {
                    // Bit 6 when the view model hides the row, bit 5 otherwise; only bit 5 leads
                    // to shouldBeHidden being consulted below.
                    if(androidxDatabindingViewDataBindingSafeUnboxTransferButtonsIsHidden) {
                            dirtyFlags |= 0x40l;
                    }
                    else {
                            dirtyFlags |= 0x20l;
                    }
                }
            }
            if ((dirtyFlags & 0x11l) != 0) {

                // A null view model leaves the style null, which is not equal to VOILA, so the
                // default colors apply.
                if (transferButtons != null) {
                        // read transferButtons.getRightTransferButtonStyle()
                        transferButtonsRightTransferButtonStyle = transferButtons.getRightTransferButtonStyle();
                }
                        // read transferButtons.getRightTransferButtonStyle() == TransferButtonStyle.VOILA
                        transferButtonsIsRightTransferButtonStyleVoila = (transferButtonsRightTransferButtonStyle) == (com.pelranex.viewmodel.transfer.TransferButtonStyle.VOILA);
                if((dirtyFlags & 0x11l) != 0) {
                    if(transferButtonsIsRightTransferButtonStyleVoila) {
                            dirtyFlags |= 0x100l;
                            dirtyFlags |= 0x4000l;
                    }
                    else {
                            dirtyFlags |= 0x80l;
                            dirtyFlags |= 0x2000l;
                    }
                }
                        // Example: VOILA gives a voilaDialogBackground background and
                        // voilaDialogGreen text; any other style, or none, gives accent and white.
                        colorVoilaDialogBackgroundTransferButtonsRightTransferButtonStyleGetColor = getColorFromResource(this.rightButton, transferButtonsIsRightTransferButtonStyleVoila ? (R.color.voilaDialogBackground) : (R.color.accent));
                        colorVoilaDialogGreenTransferButtonsRightTransferButtonStyleGetColor = getColorFromResource(this.rightButtonText, transferButtonsIsRightTransferButtonStyleVoila ? (R.color.voilaDialogGreen) : (R.color.white));
            }
            if ((dirtyFlags & 0x13l) != 0) {

                if (transferButtons != null) {
                        // read transferButtons.getLeftTransferButton()
                        transferButtonsLeftTransferButton = transferButtons.getLeftTransferButton();
                }
                // Keeps slot 1 pointed at the current left button, so replacing it in the view
                // model moves the listener along with it.
                updateRegistration(1, transferButtonsLeftTransferButton);
            }
            if ((dirtyFlags & 0x15l) != 0) {

                if (transferButtons != null) {
                        // read transferButtons.getRightTransferButton()
                        transferButtonsRightTransferButton = transferButtons.getRightTransferButton();
                }
                // Same for the right button in slot 2.
                updateRegistration(2, transferButtonsRightTransferButton);

                // With no right button, the title, tap action and image resource all stay null.
                if (transferButtonsRightTransferButton != null) {
                        transferButtonsRightTransferButtonTitle = transferButtonsRightTransferButton.getTitle();
                        transferButtonsRightTransferButtonTap = transferButtonsRightTransferButton.getTap();
                        transferButtonsRightTransferButtonImageResource = transferButtonsRightTransferButton.getImageResource();
                }
                if((dirtyFlags & 0x15l) != 0) {
                    // The image view is VISIBLE only for a non-null image resource and GONE
                    // otherwise, so a missing right button also hides the image.
                    if(transferButtonsRightTransferButtonImageResource != null) {
                            dirtyFlags |= 0x400l;
                    }
                    else {
                            dirtyFlags |= 0x200l;
                    }
                }
                        // read transferButtons.rightTransferButton.imageResource != null ? View.VISIBLE : View.GONE
                        transferButtonsRightTransferButtonImageResourceViewVisibility = (transferButtonsRightTransferButtonImageResource != null) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // Reached only when the view model does not hide the row, so shouldBeHidden is ignored
        // whenever isHidden is true.
        if ((dirtyFlags & 0x20l) != 0) {

                // read shouldBeHidden == null
                shouldBeHiddenNull = (shouldBeHidden) == (null);
            if((dirtyFlags & 0x20l) != 0) {
                if(shouldBeHiddenNull) {
                        dirtyFlags |= 0x1000l;
                }
                else {
                        dirtyFlags |= 0x800l;
                }
            }
        }

        // A null shouldBeHidden counts as false.
        if ((dirtyFlags & 0x20l) != 0) {

                // read shouldBeHidden == null ? false : shouldBeHidden
                shouldBeHiddenValue = ((shouldBeHiddenNull) ? (false) : (shouldBeHidden));
        }
        // Example: isHidden false with shouldBeHidden true gives hidden, so GONE; isHidden null
        // unboxes to false, and with shouldBeHidden null the row is VISIBLE.
        if ((dirtyFlags & 0x19l) != 0) {

                // read safeUnbox(transferButtons.isHidden()) ? true : shouldBeHidden
                mboundView0Hidden = ((androidxDatabindingViewDataBindingSafeUnboxTransferButtonsIsHidden) ? (true) : (shouldBeHiddenValue));
            if((dirtyFlags & 0x19l) != 0) {
                if(mboundView0Hidden) {
                        dirtyFlags |= 0x10000l;
                }
                else {
                        dirtyFlags |= 0x8000l;
                }
            }
                // GONE removes the row from layout instead of leaving empty space.
                mboundView0Visibility = (mboundView0Hidden) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Runs after a view model change, a left button change or full invalidation; the adapter
        // receives null when there is no left button.
        if ((dirtyFlags & 0x13l) != 0) {

            com.pelranex.binding.ButtonBindingAdapters.bindButtonViewModel(this.leftButton, transferButtonsLeftTransferButton);
        }
        if ((dirtyFlags & 0x19l) != 0) {

            this.mboundView0.setVisibility(mboundView0Visibility);
        }
        if ((dirtyFlags & 0x11l) != 0) {

            // The color int is converted to a solid drawable so that it can be set as the
            // background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rightButton, androidx.databinding.adapters.Converters.convertColorToDrawable(colorVoilaDialogBackgroundTransferButtonsRightTransferButtonStyleGetColor));
            this.rightButtonText.setTextColor(colorVoilaDialogGreenTransferButtonsRightTransferButtonStyleGetColor);
        }
        // Runs on bit 0, 2 or 4; the title and tap action passed here may be null.
        if ((dirtyFlags & 0x15l) != 0) {

            com.dralanor.scratch.viewmodel.android.BindingAdapterPropertyAndroid.bindTapAction(this.rightButton, transferButtonsRightTransferButtonTap);
            this.rightButtonImage.setVisibility(transferButtonsRightTransferButtonImageResourceViewVisibility);
            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindImageResource(this.rightButtonImage, transferButtonsRightTransferButtonImageResource);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightButtonText, transferButtonsRightTransferButtonTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1l): transferButtons
        flag 1 (0x2l): transferButtons.leftTransferButton
        flag 2 (0x4l): transferButtons.rightTransferButton
        flag 3 (0x8l): shouldBeHidden
        flag 4 (0x10l): null
        flag 5 (0x20l): safeUnbox(transferButtons.isHidden()) == false
        flag 6 (0x40l): safeUnbox(transferButtons.isHidden()) == true
        flag 7 (0x80l): transferButtons.rightTransferButtonStyle != VOILA (background color)
        flag 8 (0x100l): transferButtons.rightTransferButtonStyle == VOILA (background color)
        flag 9 (0x200l): transferButtons.rightTransferButton.imageResource == null
        flag 10 (0x400l): transferButtons.rightTransferButton.imageResource != null
        flag 11 (0x800l): shouldBeHidden != null
        flag 12 (0x1000l): shouldBeHidden == null
        flag 13 (0x2000l): transferButtons.rightTransferButtonStyle != VOILA (text color)
        flag 14 (0x4000l): transferButtons.rightTransferButtonStyle == VOILA (text color)
        flag 15 (0x8000l): root view visible
        flag 16 (0x10000l): root view hidden
    flag mapping end*/
}
