/*
 * Keeps the quick-info icon and quantity text in step with a quick-info view model and a color
 * theme. The setters and change notifications from the view model, its icon and its quantity set
 * bits in mDirtyFlags and request a rebind. executeBindings then applies theme colors only when
 * the theme bit or the refresh bit is set. It re-reads and re-registers the icon and the quantity
 * only when their own, the view model's or the refresh bit is set. Bit 0x10 is the full refresh
 * the constructor triggers.
 */
package com.pelranex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RecipePreparationDetailBindingImpl extends RecipePreparationDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public RecipePreparationDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped by tag: slot 0 is the container, 1 the icon and 2 the quantity
        // text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RecipePreparationDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots: 0 for the icon view model, 1 for the quick-info view model and 2 for
        // the quantity label view model.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.iconQuickInfo.setTag(null);
        this.quantity.setTag(null);
        this.recipePreparationContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings, so this makes the next pass
                // rebind everything.
                mDirtyFlags = 0x10L;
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
        // Variable id 6 routes to setTheme and id 8 to setViewModel; any other id returns false
        // with nothing changed.
        if (6 == variableId) {
            setTheme((com.pelranex.recipe.QuickInfoTheme) variable);
        }
        else if (8 == variableId) {
            setViewModel((com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTheme(@Nullable com.pelranex.recipe.QuickInfoTheme Theme) {
        // The theme is stored without updateRegistration, so nothing observes it. Colors change
        // only when setTheme is called again.
        this.mTheme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfoViewModel ViewModel) {
        // Observing the view model in slot 1 lets its whole-object change notifications set bit
        // 0x2 through onFieldChange.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case values match the slots used with updateRegistration. Returning true asks the
        // base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIcon((com.dralanor.scratch.viewmodel.components.image.ImageViewModel) object, fieldId);
            case 1 :
                return onChangeViewModel((com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfoViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelQuantity((com.dralanor.scratch.viewmodel.components.label.LabelViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIcon(com.dralanor.scratch.viewmodel.components.image.ImageViewModel ViewModelIcon, int fieldId) {
        // Only field id 0, the whole-object change, sets the bit; other property ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfoViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQuantity(com.dralanor.scratch.viewmodel.components.label.LabelViewModel ViewModelQuantity, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock means a change during binding starts a new dirty
            // set instead of being dropped.
            mDirtyFlags = 0;
        }
        com.pelranex.recipe.QuickInfoTheme theme = mTheme;
        com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfoViewModel viewModel = mViewModel;
        // When the theme is null these stay 0, so the text color and the icon tint are set from 0.
        int viewModelQuickInfoThemeTintColor = 0;
        int viewModelQuickInfoThemeColor = 0;
        com.dralanor.scratch.viewmodel.components.image.ImageViewModel viewModelIcon = null;
        com.dralanor.scratch.viewmodel.components.label.LabelViewModel viewModelQuantity = null;

        // 0x18 is the theme bit 0x8 or the refresh bit 0x10.
        if ((dirtyFlags & 0x18L) != 0) {

                if (theme != null) {
                    // read theme.textColor()
                    viewModelQuickInfoThemeColor = theme.textColor();
                    // read theme.drawableColor()
                    viewModelQuickInfoThemeTintColor = theme.drawableColor();
                }
        }
        // 0x17 ORs the icon 0x1, view model 0x2, quantity 0x4 and refresh 0x10 bits. After only
        // setTheme, flags are 0x8, and 0x8 & 0x17 is 0, so the view model is not read at all.
        if ((dirtyFlags & 0x17L) != 0) {

                if ((dirtyFlags & 0x13L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.icon
                        viewModelIcon = viewModel.getIcon();
                    }
                    // Re-registers the current icon view model in slot 0, or null when the view
                    // model is missing, so later icon changes set bit 0x1.
                    updateRegistration(0, viewModelIcon);
                }
                // 0x16 covers the quantity 0x4, view model 0x2 and refresh 0x10 bits, but not the
                // icon bit.
                if ((dirtyFlags & 0x16L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.quantity
                        viewModelQuantity = viewModel.getQuantity();
                    }
                    updateRegistration(2, viewModelQuantity);
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // api target 21

            if (getBuildSdkInt() >= 21) {
                // setImageTintList exists only from API 21, so on older devices the icon keeps its
                // own colors while the text color is still set.
                this.iconQuickInfo.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(viewModelQuickInfoThemeTintColor));
            }

            this.quantity.setTextColor(viewModelQuickInfoThemeColor);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // Bit 0x8 is absent from 0x13, so a theme change alone never rebinds the icon image.
            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindImageViewModel(this.iconQuickInfo, viewModelIcon);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.quantity, viewModelQuantity);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.icon
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.quantity
        flag 3 (0x8L): theme
        flag 4 (0x10L): null
    flag mapping end*/
}
