/*
 * Binds one product cell's views to a ProductCellViewModel and to the twelve child view models it
 * exposes, and redraws only the views whose source changed. The constructor maps 18 views out of
 * the root, clears their tags and calls invalidateAll, so the first pass writes every view.
 * Setting the view model, or a child reporting a change, sets one bit in mDirtyFlags and asks for
 * a rebind. executeBindings then takes and clears the mask, re-reads and re-registers the children
 * whose bits are set, and passes each one to its binding adapter. mDirtyFlags is shared between
 * change callbacks and the binding pass, so every access to it is inside synchronized(this).
 */
package com.pelranex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;

public class ItemProductCellBindingImpl extends ItemProductCellBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because this layout has no included layouts, so mapBindings has no nested bindings
        // to create.
        sIncludes = null;

        // Lists the views that have an id but no binding expression. Their slots are 13 to 17,
        // after the bound views in slots 0 to 12, and mapBindings stores each view at the index
        // given here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_product_cell_info_box, 13);
        sViewsWithIds.put(R.id.price_barrier, 14);
        sViewsWithIds.put(R.id.product_cell_separator_1, 15);
        sViewsWithIds.put(R.id.product_cell_separator_2, 16);
        sViewsWithIds.put(R.id.label_barrier, 17);
    }
    /**
     * The view in slot 1 has no id, so the base class does not expose it. It is kept here because
     * it shows promotionBannerImage.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ItemProductCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the size of the slot array: 13 bound views (0–12) plus the 5 id-only views
        // (13–17). Every bindings[n] index below must be less than this.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ItemProductCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observable registration slots: 0–11 for the child view models and 12
        // for the view model itself. The same numbers are the cases of onFieldChange and the bit
        // positions in mDirtyFlags.
        super(bindingComponent, root, 13
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[17]
            , (com.pelranex.product.ProductActionButton) bindings[10]
            , (com.pelranex.product.ProductActionButton) bindings[11]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            , (com.pelranex.shared.views.QuantityPicker) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.pelranex.shared.views.StrikedTextView) bindings[8]
            );
        // The layout uses tags to mark bound views for mapBindings. Once the views have been
        // found, those tags are cleared so the views carry no leftover tag.
        this.cvProductContainer.setTag(null);
        this.ivMadeQc.setTag(null);
        this.ivProductCellPicture.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.pabProductCellAddToCart.setTag(null);
        this.pabProductCellAddToLists.setTag(null);
        this.qpProductCell.setTag(null);
        this.tvProductCellBrand.setTag(null);
        this.tvProductCellComparisonPrice.setTag(null);
        this.tvProductCellCurrentPrice.setTag(null);
        this.tvProductCellFormat.setTag(null);
        this.tvProductCellProductName.setTag(null);
        this.tvProductCellRegularPrice.setTag(null);
        // Stores this binding on the root view, so later lookups from that view return this
        // instance.
        setRootTag(root);
        // Runs last, after every field is assigned, because the pass it schedules reads all the
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because bit 0x2000 is part of every mask in
                // executeBindings and makes any other pending bits redundant. For example, the
                // format mask 0x3001 & 0x2000 is non-zero, so format is re-read anyway.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed. The check is made under the same lock that
            // executeBindings uses to clear the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the variable id for viewModel, the same id that setViewModel notifies. Any other id
        // is left alone and returns false, so the caller learns that this layout has no such
        // variable.
        if (8 == variableId) {
            setViewModel((com.pelranex.viewmodel.product.cells.ProductCellViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelranex.viewmodel.product.cells.ProductCellViewModel ViewModel) {
        // Moves the slot-12 listener from the old model to the new one, so later whole-object
        // changes on the new model reach onChangeViewModel. Bit 0x1000 is in every per-child mask,
        // so the next pass re-reads all twelve children from the new model.
        updateRegistration(12, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and slot n maps to dirty bit 1 <<
        // n (slot 5 maps to 0x20). Returning true tells the base class a rebind is needed, and an
        // unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFormat((com.dralanor.scratch.viewmodel.components.label.LabelViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelImage((com.pelranex.viewmodel.components.imageURI.ImageURIViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelBrand((com.dralanor.scratch.viewmodel.components.label.LabelViewModel) object, fieldId);
            case 3 :
                return onChangeViewModelComparisonPrice((com.dralanor.scratch.viewmodel.components.label.LabelViewModel) object, fieldId);
            case 4 :
                return onChangeViewModelMadeInImage((com.dralanor.scratch.viewmodel.components.image.ImageViewModel) object, fieldId);
            case 5 :
                return onChangeViewModelCurrentPrice((com.pelranex.viewmodel.product.ProductPriceLabelViewModel) object, fieldId);
            case 6 :
                return onChangeViewModelDisplayName((com.dralanor.scratch.viewmodel.components.label.LabelViewModel) object, fieldId);
            case 7 :
                return onChangeViewModelPromotionBannerImage((com.dralanor.scratch.viewmodel.components.image.ImageViewModel) object, fieldId);
            case 8 :
                return onChangeViewModelAddToCartButton((com.pelranex.viewmodel.components.productAction.ProductActionButtonViewModel) object, fieldId);
            case 9 :
                return onChangeViewModelRegularPrice((com.dralanor.scratch.viewmodel.components.label.LabelViewModel) object, fieldId);
            case 10 :
                return onChangeViewModelQuantityPickerCart((com.pelranex.viewmodel.components.quantityPicker.QuantityPickerViewModel) object, fieldId);
            case 11 :
                return onChangeViewModelAddToListsButton((com.pelranex.viewmodel.components.productAction.ProductActionButtonViewModel) object, fieldId);
            case 12 :
                return onChangeViewModel((com.pelranex.viewmodel.product.cells.ProductCellViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, which reports a change to the whole object, marks the bit. A notification
     * for a single property returns false and triggers no rebind. The handlers below follow the
     * same rule, each with its own bit.
     */
    private boolean onChangeViewModelFormat(com.dralanor.scratch.viewmodel.components.label.LabelViewModel ViewModelFormat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImage(com.pelranex.viewmodel.components.imageURI.ImageURIViewModel ViewModelImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBrand(com.dralanor.scratch.viewmodel.components.label.LabelViewModel ViewModelBrand, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelComparisonPrice(com.dralanor.scratch.viewmodel.components.label.LabelViewModel ViewModelComparisonPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMadeInImage(com.dralanor.scratch.viewmodel.components.image.ImageViewModel ViewModelMadeInImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentPrice(com.pelranex.viewmodel.product.ProductPriceLabelViewModel ViewModelCurrentPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayName(com.dralanor.scratch.viewmodel.components.label.LabelViewModel ViewModelDisplayName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPromotionBannerImage(com.dralanor.scratch.viewmodel.components.image.ImageViewModel ViewModelPromotionBannerImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddToCartButton(com.pelranex.viewmodel.components.productAction.ProductActionButtonViewModel ViewModelAddToCartButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRegularPrice(com.dralanor.scratch.viewmodel.components.label.LabelViewModel ViewModelRegularPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQuantityPickerCart(com.pelranex.viewmodel.components.quantityPicker.QuantityPickerViewModel ViewModelQuantityPickerCart, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddToListsButton(com.pelranex.viewmodel.components.productAction.ProductActionButtonViewModel ViewModelAddToListsButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 is in every child mask, so a whole-object change on the view model makes the next
     * pass re-read and rebind all twelve children.
     */
    private boolean onChangeViewModel(com.pelranex.viewmodel.product.cells.ProductCellViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared in one locked step. A change that arrives during the pass
        // sets a new bit and schedules another pass instead of being wiped by a later clear.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so the whole pass uses one instance. If it is null, every child
        // local stays null and the adapters receive null.
        com.pelranex.viewmodel.product.cells.ProductCellViewModel viewModel = mViewModel;
        com.dralanor.scratch.viewmodel.components.label.LabelViewModel viewModelFormat = null;
        com.pelranex.viewmodel.components.imageURI.ImageURIViewModel viewModelImage = null;
        com.dralanor.scratch.viewmodel.components.label.LabelViewModel viewModelBrand = null;
        com.dralanor.scratch.viewmodel.components.label.LabelViewModel viewModelComparisonPrice = null;
        com.dralanor.scratch.viewmodel.components.image.ImageViewModel viewModelMadeInImage = null;
        com.pelranex.viewmodel.product.ProductPriceLabelViewModel viewModelCurrentPrice = null;
        com.dralanor.scratch.viewmodel.components.label.LabelViewModel viewModelDisplayName = null;
        com.dralanor.scratch.viewmodel.components.image.ImageViewModel viewModelPromotionBannerImage = null;
        com.pelranex.viewmodel.components.productAction.ProductActionButtonViewModel viewModelAddToCartButton = null;
        com.dralanor.scratch.viewmodel.components.label.LabelViewModel viewModelRegularPrice = null;
        com.pelranex.viewmodel.components.quantityPicker.QuantityPickerViewModel viewModelQuantityPickerCart = null;
        com.pelranex.viewmodel.components.productAction.ProductActionButtonViewModel viewModelAddToListsButton = null;

        // 0x3fff covers bits 0–13. When none is set, all reads are skipped, and so is every
        // adapter call below.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // 0x3001 combines the child's own bit 0x1 with 0x1000 (new view model) and 0x2000
            // (invalidateAll). A format change alone re-reads only format, while a new model
            // re-reads all the children.
            if ((dirtyFlags & 0x3001L) != 0) {
                    // read viewModel.format
                    viewModelFormat = ((viewModel != null) ? viewModel.getFormat() : null);
                    // Moves slot 0's listener to the current format object, or drops it when that
                    // object is null. This way a replaced child stops triggering rebinds of this
                    // cell.
                    updateRegistration(0, viewModelFormat);
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                    // read viewModel.image
                    viewModelImage = ((viewModel != null) ? viewModel.getImage() : null);
                    updateRegistration(1, viewModelImage);
            }
            if ((dirtyFlags & 0x3004L) != 0) {
                    // read viewModel.brand
                    viewModelBrand = ((viewModel != null) ? viewModel.getBrand() : null);
                    updateRegistration(2, viewModelBrand);
            }
            if ((dirtyFlags & 0x3008L) != 0) {
                    // read viewModel.comparisonPrice
                    viewModelComparisonPrice = ((viewModel != null) ? viewModel.getComparisonPrice() : null);
                    updateRegistration(3, viewModelComparisonPrice);
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                    // read viewModel.madeInImage
                    viewModelMadeInImage = ((viewModel != null) ? viewModel.getMadeInImage() : null);
                    updateRegistration(4, viewModelMadeInImage);
            }
            if ((dirtyFlags & 0x3020L) != 0) {
                    // read viewModel.currentPrice
                    viewModelCurrentPrice = ((viewModel != null) ? viewModel.getCurrentPrice() : null);
                    updateRegistration(5, viewModelCurrentPrice);
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                    // read viewModel.displayName
                    viewModelDisplayName = ((viewModel != null) ? viewModel.getDisplayName() : null);
                    updateRegistration(6, viewModelDisplayName);
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                    // read viewModel.promotionBannerImage
                    viewModelPromotionBannerImage = ((viewModel != null) ? viewModel.getPromotionBannerImage() : null);
                    updateRegistration(7, viewModelPromotionBannerImage);
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                    // read viewModel.addToCartButton
                    viewModelAddToCartButton = ((viewModel != null) ? viewModel.getAddToCartButton() : null);
                    updateRegistration(8, viewModelAddToCartButton);
            }
            if ((dirtyFlags & 0x3200L) != 0) {
                    // read viewModel.regularPrice
                    viewModelRegularPrice = ((viewModel != null) ? viewModel.getRegularPrice() : null);
                    updateRegistration(9, viewModelRegularPrice);
            }
            if ((dirtyFlags & 0x3400L) != 0) {
                    // read viewModel.quantityPickerCart
                    viewModelQuantityPickerCart = ((viewModel != null) ? viewModel.getQuantityPickerCart() : null);
                    updateRegistration(10, viewModelQuantityPickerCart);
            }
            if ((dirtyFlags & 0x3800L) != 0) {
                    // read viewModel.addToListsButton
                    viewModelAddToListsButton = ((viewModel != null) ? viewModel.getAddToListsButton() : null);
                    updateRegistration(11, viewModelAddToListsButton);
            }
        }
        // Each adapter call is guarded by the same mask as its read above. A local that stayed
        // null because its bit was clear is therefore never passed on, and the view keeps its last
        // bound state.
        if ((dirtyFlags & 0x3010L) != 0) {

            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindImageViewModel(this.ivMadeQc, viewModelMadeInImage);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            com.pelranex.binding.ImageURLBindingAdapterObject.bindImageViewModel(this.ivProductCellPicture, viewModelImage);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindImageViewModel(this.mboundView1, viewModelPromotionBannerImage);
        }
        // This is guarded only by the invalidateAll bit. The constant 8dp corner radius is applied
        // on the first pass and after invalidateAll, but not when the view model or a child
        // changes.
        if ((dirtyFlags & 0x2000L) != 0) {
            com.dralanor.scratch.viewmodel.android.BindingAdapterPropertyAndroid.bindCornerRadiusDp(this.pabProductCellAddToCart, 8.0f);
            com.dralanor.scratch.viewmodel.android.BindingAdapterPropertyAndroid.bindCornerRadiusDp(this.pabProductCellAddToLists, 8.0f);
        }
        if ((dirtyFlags & 0x3100L) != 0) {

            com.pelranex.binding.ButtonBindingAdapters.bindProductActionButtonViewModel(this.pabProductCellAddToCart, viewModelAddToCartButton);
        }
        if ((dirtyFlags & 0x3800L) != 0) {

            com.pelranex.binding.ButtonBindingAdapters.bindProductActionButtonViewModel(this.pabProductCellAddToLists, viewModelAddToListsButton);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            com.pelranex.binding.QuantityPickerBindingAdapters.bindQuantityPicker(this.qpProductCell, viewModelQuantityPickerCart);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.tvProductCellBrand, viewModelBrand);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.tvProductCellComparisonPrice, viewModelComparisonPrice);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            com.pelranex.binding.LabelBindingAdapters.bindProductPriceView(this.tvProductCellCurrentPrice, viewModelCurrentPrice);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.tvProductCellFormat, viewModelFormat);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.tvProductCellProductName, viewModelDisplayName);
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.tvProductCellRegularPrice, viewModelRegularPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.format
        flag 1 (0x2L): viewModel.image
        flag 2 (0x4L): viewModel.brand
        flag 3 (0x8L): viewModel.comparisonPrice
        flag 4 (0x10L): viewModel.madeInImage
        flag 5 (0x20L): viewModel.currentPrice
        flag 6 (0x40L): viewModel.displayName
        flag 7 (0x80L): viewModel.promotionBannerImage
        flag 8 (0x100L): viewModel.addToCartButton
        flag 9 (0x200L): viewModel.regularPrice
        flag 10 (0x400L): viewModel.quantityPickerCart
        flag 11 (0x800L): viewModel.addToListsButton
        flag 12 (0x1000L): viewModel
        flag 13 (0x2000L): invalidateAll
    flag mapping end*/
}
