/*
 * Drives the product details screen from a ProductDetailViewModel and the objects it exposes: the
 * product image, the made-in image, close and view offer buttons, and a promotional banner with
 * its text label, plus a loading state. Each of seven observable slots sets the dirty bit of the
 * same number, and bit 0x80 marks a full refresh. executeBindings re-reads only the getters whose
 * masks meet the dirty bits, re-registers listeners on what it reads and calls the matching
 * binding adapter. An included loading-indicator binding is held as a child. Invalidation, pending
 * checks and the lifecycle owner are forwarded to it, and its bindings run at the end of each pass
 * after its isLoading value is set.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;

public class FragmentProductDetailsBindingImpl extends FragmentProductDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 12 is the total number of binding slots, matching the mapBindings call below; the
        // loading-indicator layout is included under the root view (slot 0), and its binding goes
        // into slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"layout_subtle_loading_indicator"},
            new int[] {7},
            new int[] {R.layout.layout_subtle_loading_indicator});
        sViewsWithIds = new android.util.SparseIntArray();
        // These four views are found by resource id and fill slots 8 to 11; the remaining views
        // are found by tag.
        sViewsWithIds.put(R.id.product_promo_details, 8);
        sViewsWithIds.put(R.id.top_separator, 9);
        sViewsWithIds.put(R.id.bottom_separator, 10);
        sViewsWithIds.put(R.id.rv_product_details, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Binding of the included loading-indicator layout; this binding feeds it isLoading and runs
     * its pass.
     */
    @Nullable
    private final com.pelranex.databinding.LayoutSubtleLoadingIndicatorBinding mboundView01;
    @NonNull
    private final android.widget.ImageView mboundView3;

    public FragmentProductDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 12-slot array laid out by sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentProductDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the count of observable slots (0 to 6 in onFieldChange); the array indexes follow
        // mapBindings' slots, for example slot 10 is the bottom separator and slot 4 the product
        // picture.
        super(bindingComponent, root, 7
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (com.pelranex.shared.views.DelayedProgressBar) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.view.View) bindings[9]
            );
        this.ivProductCellPicture.setTag(null);
        this.loadingIndicator.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.pelranex.databinding.LayoutSubtleLoadingIndicatorBinding) bindings[7];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView01);
        // The made-in image has no public field and is kept only so its adapter can be called.
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.productDetailCloseOffer.setTag(null);
        this.productDetailViewOffer.setTag(null);
        this.productPromoDesc.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 lies in every mask used in executeBindings, so the next pass reads every
                // getter and rebinds every view, including the constant corner radius that only
                // 0x80 triggers.
                mDirtyFlags = 0x80L;
        }
        // The child is invalidated as well, so its own views refresh on the next pass.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the child counts as pending here too.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setViewModel((com.pelranex.viewmodel.product.detail.ProductDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.pelranex.viewmodel.product.detail.ProductDetailViewModel ViewModel) {
        // Slot 5 listens to the view model; replacing it moves the listener to the new object, and
        // null just drops it.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 lies in every mask except the corner-radius one, so a new view model rebinds
            // every view but leaves the radius as it was set.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes with the same lifecycle owner as this one.
        this.mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case n handles slot n from updateRegistration and sets dirty bit 1 << n; for example
        // case 4 (the banner) sets 0x10 and case 6 sets 0x40.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPromotionalBannerPromotionalTextLabel((com.dralanor.scratch.viewmodel.components.label.LabelViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelMadeInImage((com.dralanor.scratch.viewmodel.components.image.ImageViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelCloseOfferButton((com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel) object, fieldId);
            case 3 :
                return onChangeViewModelImage((com.pelranex.viewmodel.components.imageURI.ImageURIViewModel) object, fieldId);
            case 4 :
                return onChangeViewModelPromotionalBanner((com.pelranex.viewmodel.product.detail.PromotionalBannerViewModel) object, fieldId);
            case 5 :
                return onChangeViewModel((com.pelranex.viewmodel.product.detail.ProductDetailViewModel) object, fieldId);
            case 6 :
                return onChangeViewModelViewOfferButton((com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPromotionalBannerPromotionalTextLabel(com.dralanor.scratch.viewmodel.components.label.LabelViewModel ViewModelPromotionalBannerPromotionalTextLabel, int fieldId) {
        // Only fieldId 0, the catch-all whole-object change, marks the label dirty; a change to
        // one named property is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMadeInImage(com.dralanor.scratch.viewmodel.components.image.ImageViewModel ViewModelMadeInImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCloseOfferButton(com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel ViewModelCloseOfferButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImage(com.pelranex.viewmodel.components.imageURI.ImageURIViewModel ViewModelImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPromotionalBanner(com.pelranex.viewmodel.product.detail.PromotionalBannerViewModel ViewModelPromotionalBanner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.pelranex.viewmodel.product.detail.ProductDetailViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewOfferButton(com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel ViewModelViewOfferButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset under the lock, so that changes made during this pass set new
            // bits for a later pass.
            mDirtyFlags = 0;
        }
        com.dralanor.scratch.viewmodel.components.image.ImageViewModel viewModelMadeInImage = null;
        com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel viewModelCloseOfferButton = null;
        com.pelranex.viewmodel.components.imageURI.ImageURIViewModel viewModelImage = null;
        com.dralanor.scratch.viewmodel.components.label.LabelViewModel viewModelPromotionalBannerPromotionalTextLabel = null;
        java.lang.Boolean viewModelIsLoading = null;
        com.pelranex.viewmodel.product.detail.ProductDetailViewModel viewModel = mViewModel;
        com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel viewModelViewOfferButton = null;
        com.pelranex.viewmodel.product.detail.PromotionalBannerViewModel viewModelPromotionalBanner = null;

        // 0xff is the union of all eight flags.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xa2 is full refresh 0x80, view model 0x20 and made-in image 0x2.
            if ((dirtyFlags & 0xa2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.madeInImage
                        viewModelMadeInImage = viewModel.getMadeInImage();
                    }
                    updateRegistration(1, viewModelMadeInImage);
            }
            // 0xa4 is full refresh, view model and the close offer button (0x4).
            if ((dirtyFlags & 0xa4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.closeOfferButton
                        viewModelCloseOfferButton = viewModel.getCloseOfferButton();
                    }
                    updateRegistration(2, viewModelCloseOfferButton);
            }
            // 0xa8 is full refresh, view model and the product image (0x8).
            if ((dirtyFlags & 0xa8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.image
                        viewModelImage = viewModel.getImage();
                    }
                    updateRegistration(3, viewModelImage);
            }
            // 0xb1 joins the banner (0x10) and its text label (0x1) with view model and full
            // refresh; a label change gives 0x1 & 0xb1 = 0x1, so both are re-read and
            // re-registered, and only the promo text is rebound.
            if ((dirtyFlags & 0xb1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.promotionalBanner
                        viewModelPromotionalBanner = viewModel.getPromotionalBanner();
                    }
                    // Registering slot 4 and then slot 0 moves both listeners when the view model
                    // now returns a different banner or label; with a null banner the label stays
                    // null and its listener is dropped.
                    updateRegistration(4, viewModelPromotionalBanner);


                    if (viewModelPromotionalBanner != null) {
                        // read viewModel.promotionalBanner.promotionalTextLabel
                        viewModelPromotionalBannerPromotionalTextLabel = viewModelPromotionalBanner.getPromotionalTextLabel();
                    }
                    updateRegistration(0, viewModelPromotionalBannerPromotionalTextLabel);
            }
            // isLoading is never registered in a slot, so a change in it reaches the view only
            // through 0x20 or 0x80, that is, when the view model itself reports a change or is
            // replaced.
            if ((dirtyFlags & 0xa0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading()
                        viewModelIsLoading = viewModel.isLoading();
                    }
            }
            // 0xe0 adds the view offer button (0x40) to view model and full refresh.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewOfferButton
                        viewModelViewOfferButton = viewModel.getViewOfferButton();
                    }
                    updateRegistration(6, viewModelViewOfferButton);
            }
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            // Null view models reach the adapters as null whenever the view model or its getter
            // result is absent.
            com.pelranex.binding.ImageURLBindingAdapterObject.bindImageViewModel(this.ivProductCellPicture, viewModelImage);
        }
        // Only the full-refresh bit triggers this, because the radius of 30 dp never changes.
        if ((dirtyFlags & 0x80L) != 0) {

            com.dralanor.scratch.viewmodel.android.BindingAdapterPropertyAndroid.bindCornerRadiusDp(this.loadingIndicator, 30.0f);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            // Set before executeBindingsOn below, so the child's pass sees the new value.
            this.mboundView01.setIsLoading(viewModelIsLoading);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindImageViewModel(this.mboundView3, viewModelMadeInImage);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindButtonViewModel(this.productDetailCloseOffer, viewModelCloseOfferButton);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindButtonViewModel(this.productDetailViewOffer, viewModelViewOfferButton);
        }
        if ((dirtyFlags & 0xb1L) != 0) {

            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.productPromoDesc, viewModelPromotionalBannerPromotionalTextLabel);
        }
        // Runs the included binding's pending work last, after everything in this pass has been
        // pushed to it.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.promotionalBanner.promotionalTextLabel
        flag 1 (0x2L): viewModel.madeInImage
        flag 2 (0x4L): viewModel.closeOfferButton
        flag 3 (0x8L): viewModel.image
        flag 4 (0x10L): viewModel.promotionalBanner
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): viewModel.viewOfferButton
        flag 7 (0x80L): null
    flag mapping end*/
}
