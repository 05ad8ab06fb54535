/*
 * Keeps the product detail cell's views in step with a ProductCellViewModel and the fourteen child
 * view models it exposes. Setting the view model, or any observed child reporting a change, sets a
 * bit in mDirtyFlags and schedules a rebind. executeBindings then takes and clears those bits,
 * re-reads only the children whose bit is set (or every child when the model bit or the
 * full-invalidate bit is set), moves a listener onto each child under its own slot, and hands each
 * child to a binding adapter for its view. The included shop button layout has its own binding,
 * which is invalidated, checked for pending work, given the lifecycle owner and executed together
 * with this one. Each method touches mDirtyFlags only inside synchronized(this).
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemProductDetailCellBindingImpl extends ItemProductDetailCellBinding {

    /**
     * Tells mapBindings which included layouts sit in the bindings array, and in which slots.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expression to fixed slots, so mapBindings can
     * still hand them to the base class.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 23 is the total slot count, the same number passed to mapBindings. Slots 0 to 15 hold
        // tagged views, slot 16 holds the included binding, and slots 17 to 22 hold views found by
        // id only.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        // The include sits inside the view in slot 11, the FrameLayout passed on as
        // addToCartContainer. Its binding goes into slot 16, which the constructor casts to
        // VoilaShopOnlineButtonBinding.
        sIncludes.setIncludes(11, 
            new String[] {"voila_shop_online_button"},
            new int[] {16},
            new int[] {com.pelranex.R.layout.voila_shop_online_button});
        // Views 17 to 22 are only passed to the base class; this class never updates them after
        // construction.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelranex.R.id.image_container, 17);
        sViewsWithIds.put(com.pelranex.R.id.barrier, 18);
        sViewsWithIds.put(com.pelranex.R.id.product_cell_separator_1, 19);
        sViewsWithIds.put(com.pelranex.R.id.product_cell_separator_2, 20);
        sViewsWithIds.put(com.pelranex.R.id.labelBarrier, 21);
        sViewsWithIds.put(com.pelranex.R.id.product_cell_separator_3, 22);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView2;

    /**
     * Walks the inflated tree once with mapBindings to fill the 23 slots, then hands the array to
     * the private constructor, which casts each slot to its field.
     */
    public ItemProductDetailCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ItemProductDetailCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 16 is the number of observable slots, matching localFieldId 0 to 15 in onFieldChange.
        // The order of this argument list must match the base class constructor's parameter order,
        // because each entry is cast to the type of the parameter it lands in.
        super(bindingComponent, root, 16
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Barrier) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.FrameLayout) bindings[17]
            , (com.pelranex.util.WatchableImageView) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[21]
            , (com.pelranex.product.ProductActionButton) bindings[12]
            , (com.pelranex.product.ProductActionButton) bindings[13]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[22]
            , (com.pelranex.shared.views.QuantityPicker) bindings[14]
            , (com.pelranex.shared.views.QuantityPicker) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.pelranex.shared.views.StrikedTextView) bindings[8]
            , (com.pelranex.databinding.VoilaShopOnlineButtonBinding) bindings[16]
            );
        // Each of slots 0 to 15 gets its tag reset to null once mapping has read it; the id-only
        // views in 17 to 22 are left as they are.
        this.addToCartContainer.setTag(null);
        this.availableInStoreLabel.setTag(null);
        this.cvProductContainer.setTag(null);
        this.ivDetailProductCellPicture.setTag(null);
        // The ImageView in slot 2 is not passed to the base class; it is kept here because
        // executeBindings pushes madeInImage into it.
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.pabProductCellAddToCart.setTag(null);
        this.pabProductCellAddToLists.setTag(null);
        this.qpProductCellCart.setTag(null);
        this.qpProductCellList.setTag(null);
        this.tvPriceValidityPeriod.setTag(null);
        this.tvProductCellBrand.setTag(null);
        this.tvProductCellComparisonPrice.setTag(null);
        this.tvProductCellCurrentPrice.setTag(null);
        this.tvProductCellFormat.setTag(null);
        this.tvProductCellProductName.setTag(null);
        this.tvProductCellRegularPrice.setTag(null);
        // Links the included button binding to this one, so the two are handled together.
        setContainedBinding(this.voilaShopButton);
        // Tags the root with this binding so the binding can be looked up again from the view.
        setRootTag(root);
        // Ends construction with a full invalidate, so the first pass pushes every child to its
        // view, even while mViewModel is still null (the adapters then receive null).
        invalidateAll();
    }

    /**
     * Assigns bit 16 outright rather than OR-ing it in. Every per-child mask in executeBindings
     * includes 0x10000, so all fourteen children are re-read on the next pass. The included
     * binding keeps its own flags, so it is invalidated separately.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        voilaShopButton.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding or the included button binding still has bits waiting. The lock
     * covers only the read of this binding's own flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (voilaShopButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 8 is accepted, and its value is cast to ProductCellViewModel, so another
     * type under that id throws ClassCastException. Any other id changes nothing and returns
     * false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setViewModel((com.pelranex.viewmodel.product.cells.ProductCellViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Moves the slot 14 listener from the old model to the new one before storing it; null removes
     * the listener. Bit 14 is in every child mask, so the next pass re-reads all children from the
     * new model. notifyPropertyChanged(8) tells listeners on this binding that variable 8 changed.
     */
    public void setViewModel(@Nullable com.pelranex.viewmodel.product.cells.ProductCellViewModel ViewModel) {
        updateRegistration(14, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Passes the lifecycle owner on to the included binding as well, so both bindings observe
     * under the same owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        voilaShopButton.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change callback by the slot it was registered under. Slot 14 is the model
     * registered in setViewModel, slots 0 to 13 are the children registered in executeBindings,
     * and slot 15 goes to onChangeVoilaShopButton. Returning true tells the base class a rebind is
     * needed, and unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelQuantityPickerList((com.pelranex.viewmodel.components.quantityPicker.QuantityPickerViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelFormat((com.dralanor.scratch.viewmodel.components.label.LabelViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelImage((com.pelranex.viewmodel.components.imageURI.ImageURIViewModel) object, fieldId);
            case 3 :
                return onChangeViewModelAvailableInStoreOnly((com.dralanor.scratch.viewmodel.components.label.LabelViewModel) object, fieldId);
            case 4 :
                return onChangeViewModelPriceValidityPeriod((com.dralanor.scratch.viewmodel.components.label.LabelViewModel) object, fieldId);
            case 5 :
                return onChangeViewModelBrand((com.dralanor.scratch.viewmodel.components.label.LabelViewModel) object, fieldId);
            case 6 :
                return onChangeViewModelComparisonPrice((com.dralanor.scratch.viewmodel.components.label.LabelViewModel) object, fieldId);
            case 7 :
                return onChangeViewModelMadeInImage((com.dralanor.scratch.viewmodel.components.image.ImageViewModel) object, fieldId);
            case 8 :
                return onChangeViewModelCurrentPrice((com.pelranex.viewmodel.product.ProductPriceLabelViewModel) object, fieldId);
            case 9 :
                return onChangeViewModelDisplayName((com.dralanor.scratch.viewmodel.components.label.LabelViewModel) object, fieldId);
            case 10 :
                return onChangeViewModelAddToCartButton((com.pelranex.viewmodel.components.productAction.ProductActionButtonViewModel) object, fieldId);
            case 11 :
                return onChangeViewModelRegularPrice((com.dralanor.scratch.viewmodel.components.label.LabelViewModel) object, fieldId);
            case 12 :
                return onChangeViewModelQuantityPickerCart((com.pelranex.viewmodel.components.quantityPicker.QuantityPickerViewModel) object, fieldId);
            case 13 :
                return onChangeViewModelAddToListsButton((com.pelranex.viewmodel.components.productAction.ProductActionButtonViewModel) object, fieldId);
            case 14 :
                return onChangeViewModel((com.pelranex.viewmodel.product.cells.ProductCellViewModel) object, fieldId);
            case 15 :
                return onChangeVoilaShopButton((com.pelranex.databinding.VoilaShopOnlineButtonBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Every onChange handler below follows the same rule: only fieldId 0 sets the matching bit and
     * returns true. A change reported with any other field id is ignored, so the view is not
     * refreshed for it.
     */
    private boolean onChangeViewModelQuantityPickerList(com.pelranex.viewmodel.components.quantityPicker.QuantityPickerViewModel ViewModelQuantityPickerList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormat(com.dralanor.scratch.viewmodel.components.label.LabelViewModel ViewModelFormat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImage(com.pelranex.viewmodel.components.imageURI.ImageURIViewModel ViewModelImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvailableInStoreOnly(com.dralanor.scratch.viewmodel.components.label.LabelViewModel ViewModelAvailableInStoreOnly, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPriceValidityPeriod(com.dralanor.scratch.viewmodel.components.label.LabelViewModel ViewModelPriceValidityPeriod, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBrand(com.dralanor.scratch.viewmodel.components.label.LabelViewModel ViewModelBrand, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelComparisonPrice(com.dralanor.scratch.viewmodel.components.label.LabelViewModel ViewModelComparisonPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMadeInImage(com.dralanor.scratch.viewmodel.components.image.ImageViewModel ViewModelMadeInImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * currentPrice has its own view model type and bit 8; the matching adapter call in
     * executeBindings is bindProductPriceView, not the generic label adapter.
     */
    private boolean onChangeViewModelCurrentPrice(com.pelranex.viewmodel.product.ProductPriceLabelViewModel ViewModelCurrentPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayName(com.dralanor.scratch.viewmodel.components.label.LabelViewModel ViewModelDisplayName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddToCartButton(com.pelranex.viewmodel.components.productAction.ProductActionButtonViewModel ViewModelAddToCartButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRegularPrice(com.dralanor.scratch.viewmodel.components.label.LabelViewModel ViewModelRegularPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQuantityPickerCart(com.pelranex.viewmodel.components.quantityPicker.QuantityPickerViewModel ViewModelQuantityPickerCart, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddToListsButton(com.pelranex.viewmodel.components.productAction.ProductActionButtonViewModel ViewModelAddToListsButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets the same bit as setViewModel, so a whole-model change has the same effect as setting
     * the model again: every child is re-read and re-registered.
     */
    private boolean onChangeViewModel(com.pelranex.viewmodel.product.cells.ProductCellViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 15 appears in no mask in executeBindings. Setting it only makes the next pass run, where
     * the included binding is updated through executeBindingsOn.
     */
    private boolean onChangeVoilaShopButton(com.pelranex.databinding.VoilaShopOnlineButtonBinding VoilaShopButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies the flags and zeroes them under the lock before doing any work. A change that arrives
     * while the views are being updated then sets a fresh bit and causes another pass instead of
     * being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read into a local once, so every child read in this pass comes from the
        // same model.
        com.pelranex.viewmodel.product.cells.ProductCellViewModel ViewModel = mViewModel;
        // A child left null because its bit is clear is never used, because each adapter call
        // below checks the same mask as the read that fills its argument.
        com.pelranex.viewmodel.components.imageURI.ImageURIViewModel ViewModelImage = null;
        com.pelranex.viewmodel.components.quantityPicker.QuantityPickerViewModel ViewModelQuantityPickerList = null;
        com.dralanor.scratch.viewmodel.components.label.LabelViewModel ViewModelFormat = null;
        com.dralanor.scratch.viewmodel.components.label.LabelViewModel ViewModelAvailableInStoreOnly = null;
        com.dralanor.scratch.viewmodel.components.label.LabelViewModel ViewModelPriceValidityPeriod = null;
        com.dralanor.scratch.viewmodel.components.label.LabelViewModel ViewModelBrand = null;
        com.dralanor.scratch.viewmodel.components.label.LabelViewModel ViewModelComparisonPrice = null;
        com.dralanor.scratch.viewmodel.components.image.ImageViewModel ViewModelMadeInImage = null;
        com.pelranex.viewmodel.product.ProductPriceLabelViewModel ViewModelCurrentPrice = null;
        com.pelranex.viewmodel.components.quantityPicker.QuantityPickerViewModel ViewModelQuantityPickerCart = null;
        com.dralanor.scratch.viewmodel.components.label.LabelViewModel ViewModelDisplayName = null;
        com.pelranex.viewmodel.components.productAction.ProductActionButtonViewModel ViewModelAddToCartButton = null;
        com.dralanor.scratch.viewmodel.components.label.LabelViewModel ViewModelRegularPrice = null;
        com.pelranex.viewmodel.components.productAction.ProductActionButtonViewModel ViewModelAddToListsButton = null;

        // 0x17fff covers bits 0 to 14 plus bit 16, so everything except the included-button bit
        // 15. When only bit 15 is set, all child reads are skipped.
        if ((dirtyFlags & 0x17fffL) != 0) {

            // Each mask is the child's own bit plus bit 14 (model) and bit 16 (invalidate all).
            // For example, if only the list quantity picker reported a change, the flags are 0x1;
            // 0x1 & 0x14001 is nonzero while every other mask gives zero, so only this read and
            // its adapter call run.
            if ((dirtyFlags & 0x14001L) != 0) {
                // With a null model the child stays null, and the registration below then drops
                // the old child's listener.
                if (ViewModel != null) {
                    // read ViewModel.quantityPickerList
                    ViewModelQuantityPickerList = ViewModel.getQuantityPickerList();
                }
                // Registering again on each pass moves the slot 0 listener to whatever child the
                // model returns now. A replaced child is then observed, and the old one no longer
                // causes rebinds.
                updateRegistration(0, ViewModelQuantityPickerList);
            }
            if ((dirtyFlags & 0x14002L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.format
                    ViewModelFormat = ViewModel.getFormat();
                }
                updateRegistration(1, ViewModelFormat);
            }
            if ((dirtyFlags & 0x14004L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.image
                    ViewModelImage = ViewModel.getImage();
                }
                updateRegistration(2, ViewModelImage);
            }
            if ((dirtyFlags & 0x14008L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.availableInStoreOnly
                    ViewModelAvailableInStoreOnly = ViewModel.getAvailableInStoreOnly();
                }
                updateRegistration(3, ViewModelAvailableInStoreOnly);
            }
            if ((dirtyFlags & 0x14010L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.priceValidityPeriod
                    ViewModelPriceValidityPeriod = ViewModel.getPriceValidityPeriod();
                }
                updateRegistration(4, ViewModelPriceValidityPeriod);
            }
            if ((dirtyFlags & 0x14020L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.brand
                    ViewModelBrand = ViewModel.getBrand();
                }
                updateRegistration(5, ViewModelBrand);
            }
            if ((dirtyFlags & 0x14040L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.comparisonPrice
                    ViewModelComparisonPrice = ViewModel.getComparisonPrice();
                }
                updateRegistration(6, ViewModelComparisonPrice);
            }
            if ((dirtyFlags & 0x14080L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.madeInImage
                    ViewModelMadeInImage = ViewModel.getMadeInImage();
                }
                updateRegistration(7, ViewModelMadeInImage);
            }
            if ((dirtyFlags & 0x14100L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.currentPrice
                    ViewModelCurrentPrice = ViewModel.getCurrentPrice();
                }
                updateRegistration(8, ViewModelCurrentPrice);
            }
            if ((dirtyFlags & 0x14200L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.displayName
                    ViewModelDisplayName = ViewModel.getDisplayName();
                }
                updateRegistration(9, ViewModelDisplayName);
            }
            if ((dirtyFlags & 0x14400L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.addToCartButton
                    ViewModelAddToCartButton = ViewModel.getAddToCartButton();
                }
                updateRegistration(10, ViewModelAddToCartButton);
            }
            if ((dirtyFlags & 0x14800L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.regularPrice
                    ViewModelRegularPrice = ViewModel.getRegularPrice();
                }
                updateRegistration(11, ViewModelRegularPrice);
            }
            // 0x15000 is 0x1000 (bit 12) | 0x4000 | 0x10000, the same pattern as the masks above.
            if ((dirtyFlags & 0x15000L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.quantityPickerCart
                    ViewModelQuantityPickerCart = ViewModel.getQuantityPickerCart();
                }
                updateRegistration(12, ViewModelQuantityPickerCart);
            }
            // 0x16000 is 0x2000 (bit 13) | 0x4000 | 0x10000.
            if ((dirtyFlags & 0x16000L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.addToListsButton
                    ViewModelAddToListsButton = ViewModel.getAddToListsButton();
                }
                updateRegistration(13, ViewModelAddToListsButton);
            }
        }
        // Adapter calls run only after every read and registration is done. Each call checks the
        // same mask as the read that filled its argument, so a view receives either its current
        // child or null.
        if ((dirtyFlags & 0x14008L) != 0) {

            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.availableInStoreLabel, ViewModelAvailableInStoreOnly);
        }
        if ((dirtyFlags & 0x14004L) != 0) {

            com.pelranex.binding.ImageURLBindingAdapterObject.bindImageViewModel(this.ivDetailProductCellPicture, ViewModelImage);
        }
        if ((dirtyFlags & 0x14080L) != 0) {

            // madeInImage goes to the ImageView held only by this class, not to any base class
            // field.
            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindImageViewModel(this.mboundView2, ViewModelMadeInImage);
        }
        if ((dirtyFlags & 0x14400L) != 0) {

            com.pelranex.binding.ButtonBindingAdapters.bindProductActionButtonViewModel(this.pabProductCellAddToCart, ViewModelAddToCartButton);
        }
        if ((dirtyFlags & 0x16000L) != 0) {

            com.pelranex.binding.ButtonBindingAdapters.bindProductActionButtonViewModel(this.pabProductCellAddToLists, ViewModelAddToListsButton);
        }
        if ((dirtyFlags & 0x15000L) != 0) {

            // The cart and list pickers use the same adapter but separate children and bits (12
            // and 0), so one can refresh without the other.
            com.pelranex.binding.QuantityPickerBindingAdapters.bindQuantityPicker(this.qpProductCellCart, ViewModelQuantityPickerCart);
        }
        if ((dirtyFlags & 0x14001L) != 0) {

            com.pelranex.binding.QuantityPickerBindingAdapters.bindQuantityPicker(this.qpProductCellList, ViewModelQuantityPickerList);
        }
        if ((dirtyFlags & 0x14010L) != 0) {

            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.tvPriceValidityPeriod, ViewModelPriceValidityPeriod);
        }
        if ((dirtyFlags & 0x14020L) != 0) {

            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.tvProductCellBrand, ViewModelBrand);
        }
        if ((dirtyFlags & 0x14040L) != 0) {

            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.tvProductCellComparisonPrice, ViewModelComparisonPrice);
        }
        if ((dirtyFlags & 0x14100L) != 0) {

            // The current price uses a price-specific adapter; every other text child here goes
            // through bindLabelViewModel.
            com.pelranex.binding.LabelBindingAdapters.bindProductPriceView(this.tvProductCellCurrentPrice, ViewModelCurrentPrice);
        }
        if ((dirtyFlags & 0x14002L) != 0) {

            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.tvProductCellFormat, ViewModelFormat);
        }
        if ((dirtyFlags & 0x14200L) != 0) {

            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.tvProductCellProductName, ViewModelDisplayName);
        }
        if ((dirtyFlags & 0x14800L) != 0) {

            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.tvProductCellRegularPrice, ViewModelRegularPrice);
        }
        // Runs the included button binding on every pass, whichever bits were set.
        executeBindingsOn(voilaShopButton);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.quantityPickerList
        flag 1 (0x2L): viewModel.format
        flag 2 (0x4L): viewModel.image
        flag 3 (0x8L): viewModel.availableInStoreOnly
        flag 4 (0x10L): viewModel.priceValidityPeriod
        flag 5 (0x20L): viewModel.brand
        flag 6 (0x40L): viewModel.comparisonPrice
        flag 7 (0x80L): viewModel.madeInImage
        flag 8 (0x100L): viewModel.currentPrice
        flag 9 (0x200L): viewModel.displayName
        flag 10 (0x400L): viewModel.addToCartButton
        flag 11 (0x800L): viewModel.regularPrice
        flag 12 (0x1000L): viewModel.quantityPickerCart
        flag 13 (0x2000L): viewModel.addToListsButton
        flag 14 (0x4000L): viewModel
        flag 15 (0x8000L): VoilaShopButton
        flag 16 (0x10000L): null
    flag mapping end*/
}
