/*
 * Binds a CFC2VoilaOrderHistoryBannerViewModel to a banner card by pushing its image, two labels
 * and button model into the ImageView, two TextViews and Button that mapBindings found. Changes
 * come in through setViewModel or through onFieldChange callbacks for the five observed objects.
 * Each of these only ORs a bit into mDirtyFlags and asks for a rebind. executeBindings then takes
 * and clears those bits under the lock, re-reads only the affected child models, re-registers
 * them, and calls the binding adapters only for views whose bits were set.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;

public class OrderHistoryCfc2VoilaBannerBindingImpl extends OrderHistoryCfc2VoilaBannerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views carry an id rather than a binding tag. Their values 5 and 6 are slots in the
     * bindings array, after the tagged views at slots 0 to 4.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.voila_banner_constraint_container, 5);
        sViewsWithIds.put(R.id.availability_container_guideline, 6);
    }

    public OrderHistoryCfc2VoilaBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array: five tagged views plus the two id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private OrderHistoryCfc2VoilaBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots. Slots 0 to 3 hold the child models and slot 4 holds
        // the view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.Button) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The binding tags were only needed to find these views in mapBindings, so they are reset
        // to null once mapped.
        this.shopOnlineVoilaButton.setTag(null);
        this.voilaBannerCardContainer.setTag(null);
        this.voilaBubbles.setTag(null);
        this.voilaBubblesTitle.setTag(null);
        this.voilaDialogMessage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 5 is set, yet it reaches every view. Each mask in executeBindings
                // (0x31, 0x32, 0x34, 0x38) includes 0x20, so all four child models are read and
                // bound, as null while no view model is set.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones starting value of the
            // field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the variable id for viewModel, the same id passed to notifyPropertyChanged in
        // setViewModel. Any other id leaves the binding unchanged and returns false.
        if (8 == variableId) {
            setViewModel((com.pelranex.viewmodel.voila.CFC2VoilaOrderHistoryBannerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelranex.viewmodel.voila.CFC2VoilaOrderHistoryBannerViewModel ViewModel) {
        // Moves the slot 4 listener from the old view model to the new one, so that later changes
        // to it come back through onFieldChange case 4.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of all four masks in executeBindings, so a new view model rebinds
            // every view.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Each cast relies on that slot
        // holding the type registered for it in executeBindings or setViewModel.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVoilaBubblesImage((com.dralanor.scratch.viewmodel.components.image.ImageViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelVoilaBubblesTitle((com.dralanor.scratch.viewmodel.components.label.LabelViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelVoilaDescription((com.dralanor.scratch.viewmodel.components.label.LabelViewModel) object, fieldId);
            case 3 :
                return onChangeViewModelShopOnlineAtVoilaButton((com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel) object, fieldId);
            case 4 :
                return onChangeViewModel((com.pelranex.viewmodel.voila.CFC2VoilaOrderHistoryBannerViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVoilaBubblesImage(com.dralanor.scratch.viewmodel.components.image.ImageViewModel ViewModelVoilaBubblesImage, int fieldId) {
        // Only fieldId 0 marks the object dirty. Any other property id returns false and triggers
        // no rebind. The five handlers follow the same pattern with their own bits: 0x1 image, 0x2
        // title, 0x4 description, 0x8 button, 0x10 view model.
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
    private boolean onChangeViewModelVoilaBubblesTitle(com.dralanor.scratch.viewmodel.components.label.LabelViewModel ViewModelVoilaBubblesTitle, int fieldId) {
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
    private boolean onChangeViewModelVoilaDescription(com.dralanor.scratch.viewmodel.components.label.LabelViewModel ViewModelVoilaDescription, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelShopOnlineAtVoilaButton(com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel ViewModelShopOnlineAtVoilaButton, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(com.pelranex.viewmodel.voila.CFC2VoilaOrderHistoryBannerViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside one lock. A change reported while the views are
        // being updated therefore sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelranex.viewmodel.voila.CFC2VoilaOrderHistoryBannerViewModel viewModel = mViewModel;
        com.dralanor.scratch.viewmodel.components.image.ImageViewModel viewModelVoilaBubblesImage = null;
        com.dralanor.scratch.viewmodel.components.label.LabelViewModel viewModelVoilaBubblesTitle = null;
        com.dralanor.scratch.viewmodel.components.label.LabelViewModel viewModelVoilaDescription = null;
        com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel viewModelShopOnlineAtVoilaButton = null;

        // 0x3f covers bits 0 to 5, so any dirty bit enters this block.
        if ((dirtyFlags & 0x3fL) != 0) {


            // If viewModel is null, the child stays null and updateRegistration clears slot 0, so
            // the image adapter receives null. Otherwise the listener moves to the new image
            // model, and its changes arrive as onFieldChange case 0.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.voilaBubblesImage
                        viewModelVoilaBubblesImage = viewModel.getVoilaBubblesImage();
                    }
                    updateRegistration(0, viewModelVoilaBubblesImage);
            }
            // Example: a title change sets only 0x2, so only this 0x32 block runs. The image,
            // description and button reads are skipped. Their adapters below are skipped too,
            // because their masks share no bit with 0x2.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.voilaBubblesTitle
                        viewModelVoilaBubblesTitle = viewModel.getVoilaBubblesTitle();
                    }
                    updateRegistration(1, viewModelVoilaBubblesTitle);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.voilaDescription
                        viewModelVoilaDescription = viewModel.getVoilaDescription();
                    }
                    updateRegistration(2, viewModelVoilaDescription);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shopOnlineAtVoilaButton
                        viewModelShopOnlineAtVoilaButton = viewModel.getShopOnlineAtVoilaButton();
                    }
                    updateRegistration(3, viewModelShopOnlineAtVoilaButton);
            }
        }
        // Each adapter uses the same mask as its read above, so a local is passed only when it was
        // read in this pass. A view whose bit is clear keeps its earlier state.
        if ((dirtyFlags & 0x38L) != 0) {

            com.pelranex.binding.ButtonBindingAdapters.bindButtonViewModel(this.shopOnlineVoilaButton, viewModelShopOnlineAtVoilaButton);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindImageViewModel(this.voilaBubbles, viewModelVoilaBubblesImage);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.voilaBubblesTitle, viewModelVoilaBubblesTitle);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.voilaDialogMessage, viewModelVoilaDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.voilaBubblesImage
        flag 1 (0x2L): viewModel.voilaBubblesTitle
        flag 2 (0x4L): viewModel.voilaDescription
        flag 3 (0x8L): viewModel.shopOnlineAtVoilaButton
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
