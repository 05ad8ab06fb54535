/*
 * Binds a shopping-cart banner layout to a CFC2VoilaShoppingCartBannerViewModel and keeps the
 * title, logo, two buttons and root visibility in step with it. Setting the view model sets a bit
 * in mDirtyFlags and asks for a rebind, and so does a change in it or in one of its four child
 * view models. executeBindings later snapshots and clears those bits and re-reads only the parts
 * whose bit mask matches. Each child view model is observed through its own registration slot,
 * which is re-pointed whenever the child is re-read. A full invalidation also applies the fixed
 * price label and corner radius.
 */
package com.pelranex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dralanor.circumflex.android.LocalizedStringBindingAdapter;
import com.dralanor.scratch.viewmodel.android.BindingAdapterPropertyAndroid;
import com.dralanor.scratch.viewmodel.android.BindingAdapters;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.pelranex.binding.ButtonBindingAdapters;
import com.pelranex.binding.HtmlLabelBindingAdapterObject;
import com.pelranex.core.LocalizedString;
import com.pelranex.viewmodel.components.htmlLabel.HtmlLabelViewModel;
import com.pelranex.viewmodel.voila.CFC2VoilaShoppingCartBannerViewModel;

public class ShoppingCartCfc2VoilaBannerBindingImpl extends ShoppingCartCfc2VoilaBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both stay null: the layout has no included layouts and no views found only by id, so
        // mapBindings locates every view through its layout tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Filled from bindings[0] and kept only here; executeBindings uses it just to show or hide the
     * whole banner.
     */
    @NonNull
    private final LinearLayout rootContainer;

    public ShoppingCartCfc2VoilaBannerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array: slot 0 is the root LinearLayout, and slots 1 to 6 are
        // the tagged views handed to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ShoppingCartCfc2VoilaBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields: registration slots 0 to 3 watch the child view models and slot 4
        // watches the view model itself, matching the cases in onFieldChange.
        super(bindingComponent, root, 5
            , (TextView) bindings[6]
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            , (Button) bindings[5]
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[2]
            );
        // Clears the layout tags that mapBindings used to find these views.
        this.changeStoreSelectionButton.setTag(null);
        this.logo.setTag(null);
        this.rootContainer = (LinearLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.priceInStore.setTag(null);
        this.shopOnlineAtVoilaButton.setTag(null);
        this.title.setTag(null);
        this.voilaBannerContainer.setTag(null);
        // Stores this binding on the root view, then invalidateAll queues the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x20 is set, yet every mask tested in executeBindings includes 0x20, so a
                // full invalidation re-reads and rebinds everything. It also applies the constant
                // text and corner radius, which only 0x20 drives.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 8 is the layout's viewModel; any other id returns false so the caller knows
        // nothing was set.
        if (8 == variableId) {
            setViewModel((CFC2VoilaShoppingCartBannerViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable CFC2VoilaShoppingCartBannerViewModel ViewModel) {
        // Re-points registration slot 4 so the new view model's own changes arrive through
        // onFieldChange case 4, and the previous one stops notifying this binding.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of every mask except the invalidation-only one, so a new view model
            // re-reads all four children and isHidden.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; the returned boolean tells the
        // base class whether a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVoilaContentDescription((HtmlLabelViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelLogo((ImageViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelChangeStoreSelectionButton((ButtonViewModel) object, fieldId);
            case 3 :
                return onChangeViewModelShopOnlineAtVoilaButton((ButtonViewModel) object, fieldId);
            case 4 :
                return onChangeViewModel((CFC2VoilaShoppingCartBannerViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVoilaContentDescription(HtmlLabelViewModel ViewModelVoilaContentDescription, int fieldId) {
        // Only field id 0 is acted on; a change reported with any other field id returns false and
        // the title is not redrawn. The same rule holds in the handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLogo(ImageViewModel ViewModelLogo, int fieldId) {
        // Bit 0x2 is matched only by mask 0x32, so only the logo is re-read and rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChangeStoreSelectionButton(ButtonViewModel ViewModelChangeStoreSelectionButton, int fieldId) {
        // Bit 0x4 is matched only by mask 0x34, so only the change-store button is rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShopOnlineAtVoilaButton(ButtonViewModel ViewModelShopOnlineAtVoilaButton, int fieldId) {
        // Bit 0x8 is matched only by mask 0x38, so only the shop-online button is rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(CFC2VoilaShoppingCartBannerViewModel ViewModel, int fieldId) {
        // A change in the view model itself sets the same bit as setViewModel, so every child and
        // isHidden is re-read.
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
        // Snapshot and clear under the lock: a change flagged while bindings run sets fresh bits
        // and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HtmlLabelViewModel viewModelVoilaContentDescription = null;
        ImageViewModel viewModelLogo = null;
        ButtonViewModel viewModelChangeStoreSelectionButton = null;
        ButtonViewModel viewModelShopOnlineAtVoilaButton = null;
        int viewModelIsHiddenViewGONEViewVISIBLE = 0;
        // Read once into a local so every read in this pass uses the same view model object.
        CFC2VoilaShoppingCartBannerViewModel viewModel = mViewModel;
        Boolean viewModelIsHidden = null;
        boolean viewModelIsHiddenUnboxed = false;

        // 0x3f covers bits 0 to 5, every bit that a change or invalidation can set.
        if ((dirtyFlags & 0x3fL) != 0) {

            // Example: after onChangeViewModelLogo only 0x2 is set; 0x31 & 0x2 is 0, so this block
            // is skipped, while 0x32 below matches.
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.voilaContentDescription
                    viewModelVoilaContentDescription = viewModel.getVoilaContentDescription();
                }
                // With a null view model the child stays null; updateRegistration then drops the
                // old child's listener, and the adapter later receives null.
                updateRegistration(0, viewModelVoilaContentDescription);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.logo
                    viewModelLogo = viewModel.getLogo();
                }
                updateRegistration(1, viewModelLogo);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.changeStoreSelectionButton
                    viewModelChangeStoreSelectionButton = viewModel.getChangeStoreSelectionButton();
                }
                updateRegistration(2, viewModelChangeStoreSelectionButton);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.shopOnlineAtVoilaButton
                    viewModelShopOnlineAtVoilaButton = viewModel.getShopOnlineAtVoilaButton();
                }
                updateRegistration(3, viewModelShopOnlineAtVoilaButton);
            }
            // isHidden depends only on the view model itself, so its mask has no child bit and a
            // child change leaves visibility untouched.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isHidden
                        viewModelIsHidden = viewModel.isHidden();
                    }
                    // safeUnbox turns a null Boolean into false, so a missing view model or a null
                    // isHidden leaves the banner VISIBLE.
                    viewModelIsHiddenUnboxed = ViewDataBinding.safeUnbox(viewModelIsHidden);
                if((dirtyFlags & 0x30L) != 0) {
                    if(viewModelIsHiddenUnboxed) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // read viewModel.isHidden ? View.GONE : View.VISIBLE
                    viewModelIsHiddenViewGONEViewVISIBLE = viewModelIsHiddenUnboxed ? View.GONE : View.VISIBLE;
            }
        }
        // The apply phase repeats the read-phase masks, so each view is updated only with values
        // read in this pass.
        if ((dirtyFlags & 0x31L) != 0) {
            HtmlLabelBindingAdapterObject.bind(this.title, viewModelVoilaContentDescription);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            BindingAdapters.bindImageViewModel(this.logo, viewModelLogo);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            BindingAdapters.bindButtonViewModel(this.changeStoreSelectionButton, viewModelChangeStoreSelectionButton);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            ButtonBindingAdapters.bindButtonViewModel(this.shopOnlineAtVoilaButton, viewModelShopOnlineAtVoilaButton);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.rootContainer.setVisibility(viewModelIsHiddenViewGONEViewVISIBLE);
        }
        // Only invalidation sets 0x20, so the fixed price-in-store text and the 4dp corner radius
        // are applied on the first bind and after invalidateAll, never on a view model change.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setText(this.priceInStore, LocalizedStringBindingAdapter.convertLocalizedString(LocalizedString.SHOPPING_LIST_DETAILS_PRICE_IN_STORE));
            BindingAdapterPropertyAndroid.bindCornerRadiusDp(this.voilaBannerContainer, 4f);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.voilaContentDescription
        flag 1 (0x2L): viewModel.logo
        flag 2 (0x4L): viewModel.changeStoreSelectionButton
        flag 3 (0x8L): viewModel.shopOnlineAtVoilaButton
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.isHidden ? View.GONE : View.VISIBLE (false)
        flag 7 (0x80L): viewModel.isHidden ? View.GONE : View.VISIBLE (true)
    flag mapping end*/
}
