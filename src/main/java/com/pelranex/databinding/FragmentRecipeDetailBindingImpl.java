/*
 * Binds a recipe detail screen's views to a RecipeDetailsViewModel and to four included layouts
 * with Android data binding. The constructor takes the 25-slot view array that mapBindings builds
 * from the static include and id tables, keeps the views the base class does not hold, and links
 * the included bindings as children. Setting the view model, or a change notice from an observed
 * sub-object, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits, rereads only the parts of the view model whose bits are set, pushes the
 * values to views and child bindings, and last runs the children's own pending bindings. Bit
 * 0x10000 means a full refresh and is part of every mask, so invalidateAll makes every step run.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentRecipeDetailBindingImpl extends FragmentRecipeDetailBinding {

    /**
     * Tells mapBindings which slot of the 25-entry bindings array gets each included layout's
     * binding. Each setIncludes call gives the slot of the parent view, the include tags, the
     * slots for the child bindings and their layout resources.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 25 equals the length of the bindings array passed to mapBindings, so each slot index
        // used below and in the constructor must stay under 25.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(0, 
            new String[] {"view_transfer_buttons"},
            new int[] {22},
            new int[] {com.pelranex.R.layout.view_transfer_buttons});
        sIncludes.setIncludes(3, 
            new String[] {"view_recipe_detail_header"},
            new int[] {18},
            new int[] {com.pelranex.R.layout.view_recipe_detail_header});
        // Parent slot 6 hosts two includes at once, so its child bindings land in two slots, 19
        // and 20.
        sIncludes.setIncludes(6, 
            new String[] {"view_recipe_nutitional_facts", "view_loading"},
            new int[] {19, 20},
            new int[] {com.pelranex.R.layout.view_recipe_nutitional_facts,
                com.pelranex.R.layout.view_loading});
        sIncludes.setIncludes(9, 
            new String[] {"view_recipe_ingredient_detail"},
            new int[] {21},
            new int[] {com.pelranex.R.layout.view_recipe_ingredient_detail});
        // These views are found by resource id instead of by binding tag. root goes to slot 23 and
        // ingredient_card to slot 24, the last two of the 25 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelranex.R.id.root, 23);
        sViewsWithIds.put(com.pelranex.R.id.ingredient_card, 24);
    }
    /**
     * Each of these is filled once in the private constructor from the bindings array and is never
     * reassigned. The four included-layout bindings among them must be kept in step by
     * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final com.pelranex.databinding.ViewRecipeDetailHeaderBinding mboundView31;
    @NonNull
    private final com.pelranex.recipe.QuickInfoView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.Space mboundView12;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView5;
    @NonNull
    private final com.pelranex.databinding.ViewRecipeNutitionalFactsBinding mboundView6;
    @NonNull
    private final com.pelranex.databinding.ViewLoadingBinding mboundView61;
    @NonNull
    private final com.pelranex.components.NutritionArray mboundView7;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView9;
    @NonNull
    private final com.pelranex.databinding.ViewRecipeIngredientDetailBinding mboundView91;

    /**
     * Public entry point. mapBindings walks the root view tree with sIncludes and sViewsWithIds,
     * fills an Object[25], and hands it to the private constructor.
     */
    public FragmentRecipeDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * 14 is the number of observable slots, matching local field ids 0 to 13 handled in
     * onFieldChange. The views the base class exposes are cast from their slots, and null fills
     * the base fields that have no slot in this layout.
     */
    private FragmentRecipeDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 14
            , (com.pelranex.mealplanner.recipelist.CarouselCounterView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.Button) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[24]
            , null
            , null
            , null
            , (android.view.View) bindings[6]
            , null
            , null
            , (com.pelranex.mealplanner.AddRemoveMealButtonView) bindings[17]
            , (android.view.View) bindings[0]
            , (com.pelranex.recipe.RecipeImageView) bindings[1]
            , (com.pelranex.shared.views.LocalWebView) bindings[11]
            , (androidx.core.widget.ObservableNestedScrollView) bindings[2]
            , null
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.Button) bindings[8]
            , (com.pelranex.databinding.ViewTransferButtonsBinding) bindings[22]
            );
        // The tags on these views were only there so mapBindings could find them. Clearing them
        // leaves View.getTag free, and only the root keeps a tag, through setRootTag below.
        this.carouselCounter.setTag(null);
        this.closeButton.setTag(null);
        this.favouriteButton.setTag(null);
        // The views this class holds itself come from the slot matching their parent index in
        // sIncludes, or their own slot for plain views.
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.Space) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        // The included bindings come from slots 18 to 21. setContainedBinding makes each child
        // treat this binding as its container.
        this.mboundView31 = (com.pelranex.databinding.ViewRecipeDetailHeaderBinding) bindings[18];
        setContainedBinding(this.mboundView31);
        this.mboundView4 = (com.pelranex.recipe.QuickInfoView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.cardview.widget.CardView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.pelranex.databinding.ViewRecipeNutitionalFactsBinding) bindings[19];
        setContainedBinding(this.mboundView6);
        this.mboundView61 = (com.pelranex.databinding.ViewLoadingBinding) bindings[20];
        setContainedBinding(this.mboundView61);
        this.mboundView7 = (com.pelranex.components.NutritionArray) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (androidx.cardview.widget.CardView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView91 = (com.pelranex.databinding.ViewRecipeIngredientDetailBinding) bindings[21];
        setContainedBinding(this.mboundView91);
        this.nutritionFactsContainer.setTag(null);
        this.recipeAddRemoveButton.setTag(null);
        this.recipeDetail.setTag(null);
        this.recipeImageContainer.setTag(null);
        this.recipePrepSteps.setTag(null);
        this.recipeScrollView.setTag(null);
        this.shareButton.setTag(null);
        this.showAllFacts.setTag(null);
        // transferButtons was already cast from slot 22 by the base constructor, so only the child
        // link is added here.
        setContainedBinding(this.transferButtons);
        // setRootTag ties this binding to the root view so it can be found from that view later.
        // invalidateAll must come last, after every field is set, because it touches the child
        // bindings.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The mDirtyFlags field starts with every bit set, but the constructor's call here replaces
     * that with 0x10000 before the first pass. This method assigns rather than ORs, so any bits
     * already pending are folded into the full refresh. It then invalidates each included binding
     * and requests a single rebind for the whole tree.
     */
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which setters and change callbacks can write while
        // executeBindings reads and clears it.
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        mboundView31.invalidateAll();
        mboundView6.invalidateAll();
        mboundView61.invalidateAll();
        mboundView91.invalidateAll();
        transferButtons.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding has any dirty bit or any of the five child bindings has work of
     * its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked outside this object's lock, since each child guards its own
        // flags.
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        if (mboundView61.hasPendingBindings()) {
            return true;
        }
        if (mboundView91.hasPendingBindings()) {
            return true;
        }
        if (transferButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sends a generic set-by-id to the matching typed setter. The cast throws ClassCastException
     * if the object is of another type. Any id other than 3, 6 or 8 returns false, so the caller
     * can tell the variable is not part of this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setMealPlannerActionButtonType((com.pelranex.model.mealplanner.recipe.MealPlannerActionButtonType) variable);
        }
        else if (6 == variableId) {
            setTheme((com.pelranex.recipe.QuickInfoTheme) variable);
        }
        else if (8 == variableId) {
            setViewModel((com.pelranex.viewmodel.recipe.details.RecipeDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value in the inherited field. Unlike setViewModel, it sets no dirty bit and
     * requests no rebind.
     */
    public void setMealPlannerActionButtonType(@Nullable com.pelranex.model.mealplanner.recipe.MealPlannerActionButtonType MealPlannerActionButtonType) {
        this.mMealPlannerActionButtonType = MealPlannerActionButtonType;
    }
    /**
     * Stores the theme the same way, with no dirty bit and no rebind.
     */
    public void setTheme(@Nullable com.pelranex.recipe.QuickInfoTheme Theme) {
        this.mTheme = Theme;
    }
    /**
     * The order matters. updateRegistration first moves the listener in slot 12 from the old view
     * model to the new one, or removes it for null. Then bit 0x1000 marks every step that reads
     * from the view model. For example, mask 0x11001 & 0x1000 is non-zero, so the next pass
     * rereads quickInfos.
     */
    public void setViewModel(@Nullable com.pelranex.viewmodel.recipe.details.RecipeDetailsViewModel ViewModel) {
        updateRegistration(12, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // notifyPropertyChanged tells observers of this binding about the new view model.
        // requestRebind then schedules executeBindings instead of running it at once.
        notifyPropertyChanged(com.pelranex.BR.viewModel);
        super.requestRebind();
    }

    /**
     * Passes the same owner to all five included bindings, so observations in the children follow
     * the host lifecycle too.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView31.setLifecycleOwner(lifecycleOwner);
        mboundView6.setLifecycleOwner(lifecycleOwner);
        mboundView61.setLifecycleOwner(lifecycleOwner);
        mboundView91.setLifecycleOwner(lifecycleOwner);
        transferButtons.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an object registered with updateRegistration reports a change. localFieldId is
     * the slot it was registered in, and each case casts to the type held in that slot. Returning
     * true makes the base class request a rebind. Any id outside 0 to 13 returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelQuickInfos((com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfosViewModel) object, fieldId);
            case 1 :
                // Slots 1, 4 and 9 all hold ButtonViewModel objects. Only the slot number tells
                // them apart, so the slot passed to updateRegistration must match the one handled
                // here.
                return onChangeViewModelExpendNutritionalFactsButton((com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelMainImage((com.pelranex.viewmodel.components.imageURI.ImageURIViewModel) object, fieldId);
            case 3 :
                return onChangeViewModelToggleIsFavouritedButton((com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModelBase) object, fieldId);
            case 4 :
                return onChangeViewModelShareButton((com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel) object, fieldId);
            case 5 :
                return onChangeViewModelDirectionsSectionTitle((com.dralanor.scratch.viewmodel.components.label.LabelViewModel) object, fieldId);
            case 6 :
                return onChangeNutritionSummary((com.pelranex.databinding.ViewRecipeNutitionalFactsBinding) object, fieldId);
            case 7 :
                return onChangeViewModelCounter((com.pelranex.viewmodel.mealplanner.carousel.MealPlannerCounterViewModel) object, fieldId);
            case 8 :
                return onChangeTransferButtons((com.pelranex.databinding.ViewTransferButtonsBinding) object, fieldId);
            case 9 :
                return onChangeViewModelCloseButton((com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel) object, fieldId);
            case 10 :
                return onChangeViewModelDirections((com.pelranex.viewmodel.components.htmlLabel.HtmlLabelViewModel) object, fieldId);
            case 11 :
                return onChangeViewModelTransferButtons((com.pelranex.viewmodel.transfer.TransferButtonsViewModel) object, fieldId);
            case 12 :
                return onChangeViewModel((com.pelranex.viewmodel.recipe.details.RecipeDetailsViewModel) object, fieldId);
            case 13 :
                return onChangeViewModelAddOrRemoveMealButton((com.pelranex.viewmodel.mealplanner.MealPlannerRecipeAddRemoveButtonViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets the bit whose position equals its slot, so slot 0 gives 0x1 and slot 13
     * gives 0x2000. It does this only for BR._all. A notice carrying any other field id returns
     * false and schedules no pass.
     */
    private boolean onChangeViewModelQuickInfos(com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfosViewModel ViewModelQuickInfos, int fieldId) {
        if (fieldId == com.pelranex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExpendNutritionalFactsButton(com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel ViewModelExpendNutritionalFactsButton, int fieldId) {
        if (fieldId == com.pelranex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMainImage(com.pelranex.viewmodel.components.imageURI.ImageURIViewModel ViewModelMainImage, int fieldId) {
        if (fieldId == com.pelranex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds a ButtonViewModelBase, not a ButtonViewModel, so the cast in case 3 accepts
     * that wider type.
     */
    private boolean onChangeViewModelToggleIsFavouritedButton(com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModelBase ViewModelToggleIsFavouritedButton, int fieldId) {
        if (fieldId == com.pelranex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShareButton(com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel ViewModelShareButton, int fieldId) {
        if (fieldId == com.pelranex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDirectionsSectionTitle(com.dralanor.scratch.viewmodel.components.label.LabelViewModel ViewModelDirectionsSectionTitle, int fieldId) {
        if (fieldId == com.pelranex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is outside every mask tested in executeBindings. Setting it only makes
     * hasPendingBindings report true until the next pass clears it. The child's own views update
     * through executeBindingsOn.
     */
    private boolean onChangeNutritionSummary(com.pelranex.databinding.ViewRecipeNutitionalFactsBinding NutritionSummary, int fieldId) {
        if (fieldId == com.pelranex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCounter(com.pelranex.viewmodel.mealplanner.carousel.MealPlannerCounterViewModel ViewModelCounter, int fieldId) {
        if (fieldId == com.pelranex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * As above with bit 0x100, which is also outside every mask in executeBindings.
     */
    private boolean onChangeTransferButtons(com.pelranex.databinding.ViewTransferButtonsBinding TransferButtons, int fieldId) {
        if (fieldId == com.pelranex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCloseButton(com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel ViewModelCloseButton, int fieldId) {
        if (fieldId == com.pelranex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDirections(com.pelranex.viewmodel.components.htmlLabel.HtmlLabelViewModel ViewModelDirections, int fieldId) {
        if (fieldId == com.pelranex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 is in the mask for the transfer buttons and also in the bottom-spacing group
     * 0x13800, because the transfer buttons' state can change whether the bottom spacer is kept.
     */
    private boolean onChangeViewModelTransferButtons(com.pelranex.viewmodel.transfer.TransferButtonsViewModel ViewModelTransferButtons, int fieldId) {
        if (fieldId == com.pelranex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 is part of every read mask below, so a whole-object notice from the view model
     * rereads everything taken from it.
     */
    private boolean onChangeViewModel(com.pelranex.viewmodel.recipe.details.RecipeDetailsViewModel ViewModel, int fieldId) {
        if (fieldId == com.pelranex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 feeds mask 0x13800 for the hidden-state and spacing steps, and mask 0x13000 for
     * handing the model to recipeAddRemoveButton.
     */
    private boolean onChangeViewModelAddOrRemoveMealButton(com.pelranex.viewmodel.mealplanner.MealPlannerRecipeAddRemoveButtonViewModel ViewModelAddOrRemoveMealButton, int fieldId) {
        if (fieldId == com.pelranex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. First it reads from the view model only the values whose bits are set
     * and re-registers listeners on the sub-objects it read. Then it writes those values to views,
     * each under the same mask as its read. The locals start as null, false or 0, which is what
     * views receive when the view model is null.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits under the lock means a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelranex.viewmodel.recipe.details.RecipeDetailsViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelAreNutritionalFactsAvailableField = null;
        boolean viewModelAreNutritionalFactsAvailable = false;
        java.lang.Boolean viewModelTransferButtonsIsHiddenField = null;
        boolean viewModelTransferButtonsIsHidden = false;
        int viewModelIsLoadingViewINVISIBLEViewVISIBLE = 0;
        com.pelranex.viewmodel.components.imageURI.ImageURIViewModel viewModelMainImage = null;
        float recipeDetailBottomSpacing = 0;
        int viewModelAreNutritionalFactsExpandedViewVISIBLEViewGONE = 0;
        com.pelranex.viewmodel.mealplanner.MealPlannerRecipeAddRemoveButtonViewModel viewModelAddOrRemoveMealButton = null;
        com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel viewModelExpendNutritionalFactsButton = null;
        com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfosViewModel viewModelQuickInfos = null;
        com.dralanor.scratch.viewmodel.components.label.LabelViewModel viewModelDirectionsSectionTitle = null;
        com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel viewModelCloseButton = null;
        int viewModelAreNutritionalFactsAvailableViewVISIBLEViewGONE = 0;
        com.pelranex.viewmodel.mealplanner.carousel.MealPlannerCounterViewModel viewModelCounter = null;
        com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel viewModelShareButton = null;
        java.lang.Boolean viewModelIsLoading = null;
        boolean viewModelIsLoadingUnboxed = false;
        com.pelranex.viewmodel.components.htmlLabel.HtmlLabelViewModel viewModelDirections = null;
        com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModelBase viewModelToggleIsFavouritedButton = null;
        java.lang.Boolean viewModelAreNutritionalFactsExpandedField = null;
        boolean viewModelAreNutritionalFactsExpanded = false;
        com.pelranex.viewmodel.transfer.TransferButtonsViewModel viewModelTransferButtons = null;
        java.lang.Boolean viewModelAddOrRemoveMealButtonIsHiddenField = null;
        boolean viewModelAddOrRemoveMealButtonIsHidden = false;
        com.pelranex.viewmodel.recipe.nutritionalfacts.RecipeNutritionalFactsSummaryViewModel viewModelNutritionalFactsSummary = null;
        com.pelranex.viewmodel.recipe.nutritionalfacts.RecipeNutritionalFactsViewModel viewModelNutritionalFacts = null;
        boolean bottomButtonsHidden = false;

        // 0x13ebf is the union of the bits any read below responds to. If none of them is set, the
        // whole read phase is skipped.
        if ((dirtyFlags & 0x13ebfL) != 0) {


            // Each mask is 0x10000 (full refresh) | 0x1000 (view model replaced) | the slot's own
            // bit, so quickInfos is reread on any of those three. updateRegistration runs even for
            // null so the listener on a previous object is dropped.
            if (((dirtyFlags & 0x11001L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.quickInfos
                        viewModelQuickInfos = viewModel.getQuickInfos();
                    }
                updateRegistration(0, viewModelQuickInfos);
            }
            if (((dirtyFlags & 0x11002L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.expendNutritionalFactsButton
                        viewModelExpendNutritionalFactsButton = viewModel.getExpendNutritionalFactsButton();
                    }
                updateRegistration(1, viewModelExpendNutritionalFactsButton);
            }
            if (((dirtyFlags & 0x11004L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.mainImage
                        viewModelMainImage = viewModel.getMainImage();
                    }
                updateRegistration(2, viewModelMainImage);
            }
            if (((dirtyFlags & 0x11008L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.toggleIsFavouritedButton
                        viewModelToggleIsFavouritedButton = viewModel.getToggleIsFavouritedButton();
                    }
                updateRegistration(3, viewModelToggleIsFavouritedButton);
            }
            if (((dirtyFlags & 0x11010L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.shareButton
                        viewModelShareButton = viewModel.getShareButton();
                    }
                updateRegistration(4, viewModelShareButton);
            }

            // These five values have no slot of their own, so they are reread only when the view
            // model changes or on a full refresh, and not when they change by themselves.
            if (((dirtyFlags & 0x11000L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.areNutritionalFactsAvailable()
                        viewModelAreNutritionalFactsAvailableField = viewModel.areNutritionalFactsAvailable();
                        // read viewModel.nutritionalFactsSummary
                        viewModelNutritionalFactsSummary = viewModel.getNutritionalFactsSummary();
                        // read viewModel.nutritionalFacts
                        viewModelNutritionalFacts = viewModel.getNutritionalFacts();
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                        // read viewModel.areNutritionalFactsExpanded()
                        viewModelAreNutritionalFactsExpandedField = viewModel.areNutritionalFactsExpanded();
                    }
                // safeUnbox turns a null Boolean into false. A null view model or null result
                // therefore means not loading, facts unavailable and facts collapsed.
                viewModelAreNutritionalFactsAvailable = safeUnbox(viewModelAreNutritionalFactsAvailableField);
                viewModelIsLoadingUnboxed = safeUnbox(viewModelIsLoading);
                viewModelAreNutritionalFactsExpanded = safeUnbox(viewModelAreNutritionalFactsExpandedField);
                // The inner test repeats the outer one. Each branch records the chosen case as a
                // bit in the local copy only, which ends with this pass.
                if((dirtyFlags & 0x11000L) != 0) {
                    if(viewModelAreNutritionalFactsAvailable) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                if((dirtyFlags & 0x11000L) != 0) {
                    // Example: isLoading true gives INVISIBLE for recipeScrollView, which keeps
                    // its layout space, and false gives VISIBLE. The two nutrition visibilities
                    // use GONE instead, which also removes the view from layout.
                    if(viewModelIsLoadingUnboxed) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                if((dirtyFlags & 0x11000L) != 0) {
                    if(viewModelAreNutritionalFactsExpanded) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }


                // read viewModel.areNutritionalFactsAvailable() ? View.VISIBLE : View.GONE
                viewModelAreNutritionalFactsAvailableViewVISIBLEViewGONE = ((viewModelAreNutritionalFactsAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.isLoading ? View.INVISIBLE : View.VISIBLE
                viewModelIsLoadingViewINVISIBLEViewVISIBLE = ((viewModelIsLoadingUnboxed) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                // read viewModel.areNutritionalFactsExpanded() ? View.VISIBLE : View.GONE
                viewModelAreNutritionalFactsExpandedViewVISIBLEViewGONE = ((viewModelAreNutritionalFactsExpanded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The directions title, counter, close button and directions follow the same three-bit
            // mask pattern, with slot bits 0x20, 0x80, 0x200 and 0x400.
            if (((dirtyFlags & 0x11020L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.directionsSectionTitle
                        viewModelDirectionsSectionTitle = viewModel.getDirectionsSectionTitle();
                    }
                updateRegistration(5, viewModelDirectionsSectionTitle);
            }
            if (((dirtyFlags & 0x11080L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.counter
                        viewModelCounter = viewModel.getCounter();
                    }
                updateRegistration(7, viewModelCounter);
            }
            if (((dirtyFlags & 0x11200L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.closeButton
                        viewModelCloseButton = viewModel.getCloseButton();
                    }
                updateRegistration(9, viewModelCloseButton);
            }
            if (((dirtyFlags & 0x11400L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.directions
                        viewModelDirections = viewModel.getDirections();
                    }
                updateRegistration(10, viewModelDirections);
            }
            // The transfer buttons are read here only under their own mask, and read again below
            // on the spacing path when needed.
            if (((dirtyFlags & 0x11800L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.transferButtons
                        viewModelTransferButtons = viewModel.getTransferButtons();
                    }
                updateRegistration(11, viewModelTransferButtons);
            }
            // Mask 0x13800 includes the transfer buttons' bit 0x800 as well as the add/remove
            // button's bit 0x2000, because the combined hidden state depends on both objects.
            if (((dirtyFlags & 0x13800L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.addOrRemoveMealButton
                        viewModelAddOrRemoveMealButton = viewModel.getAddOrRemoveMealButton();
                    }
                updateRegistration(13, viewModelAddOrRemoveMealButton);


                    // isHidden is read only when the button object exists. Otherwise it stays
                    // null, and safeUnbox yields false, so the button counts as shown.
                    if (viewModelAddOrRemoveMealButton != null) {
                        // read viewModel.addOrRemoveMealButton.isHidden
                        viewModelAddOrRemoveMealButtonIsHiddenField = viewModelAddOrRemoveMealButton.isHidden();
                    }
                viewModelAddOrRemoveMealButtonIsHidden = safeUnbox(viewModelAddOrRemoveMealButtonIsHiddenField);
                // The 0x100000 bit set here decides, further down, whether the transfer buttons'
                // hidden state is read at all.
                if((dirtyFlags & 0x13800L) != 0) {
                    if(viewModelAddOrRemoveMealButtonIsHidden) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }

            }
        }


        // Reached only when the add/remove button is hidden, matching the short-circuit of the &&
        // below. If that button is shown, the transfer buttons cannot change the result and are
        // not read. They are fetched and registered again in slot 11, since this path does not
        // depend on mask 0x11800.
        if (((dirtyFlags & 0x100000L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.transferButtons
                    viewModelTransferButtons = viewModel.getTransferButtons();
                }
            updateRegistration(11, viewModelTransferButtons);


                if (viewModelTransferButtons != null) {
                    // read viewModel.transferButtons.isHidden
                    viewModelTransferButtonsIsHiddenField = viewModelTransferButtons.isHidden();
                }
            viewModelTransferButtonsIsHidden = safeUnbox(viewModelTransferButtonsIsHiddenField);
        }

        // Example: if both buttons are hidden the result is true, the spacing stays 0, and the
        // spacer's height is set to 0. If either is shown the result is false, and the spacing
        // comes from the recipe_details_bottom_spacing dimension, in pixels as getDimension
        // returns it.
        if ((dirtyFlags & 0x13800L) != 0) {

                // read viewModel.addOrRemoveMealButton.isHidden ? viewModel.transferButtons.isHidden : false
                bottomButtonsHidden = viewModelAddOrRemoveMealButtonIsHidden && viewModelTransferButtonsIsHidden;
            if((dirtyFlags & 0x13800L) != 0) {
                if(bottomButtonsHidden) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            // the bottom spacing is only kept while a bottom button is shown
            if (!bottomButtonsHidden) {
                recipeDetailBottomSpacing = mboundView12.getResources().getDimension(com.pelranex.R.dimen.recipe_details_bottom_spacing);
            }
        }

        // Write phase. Each block uses the same mask as the read that produced its value, so a
        // view is written only when its source could have changed.
        if ((dirtyFlags & 0x11080L) != 0) {

            this.carouselCounter.setViewModel(viewModelCounter);
        }
        // Bit 0x10000 alone. The fixed corner radius 23.0f on the close and share buttons depends
        // on no variable, so it is applied only on a full refresh.
        if ((dirtyFlags & 0x10000L) != 0) {

            com.dralanor.scratch.viewmodel.android.BindingAdapterPropertyAndroid.bindCornerRadiusDp(this.closeButton, 23.0f);
            com.dralanor.scratch.viewmodel.android.BindingAdapterPropertyAndroid.bindCornerRadiusDp(this.shareButton, 23.0f);
        }
        if ((dirtyFlags & 0x11200L) != 0) {

            // The close and share buttons use the BindingAdapters.bindButtonViewModel adapter,
            // while favouriteButton and showAllFacts use ButtonBindingAdapters. The two are
            // separate methods, so changing one does not change the other.
            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindButtonViewModel(this.closeButton, viewModelCloseButton);
        }
        if ((dirtyFlags & 0x11008L) != 0) {

            com.pelranex.binding.ButtonBindingAdapters.bindButtonViewModel(this.favouriteButton, viewModelToggleIsFavouritedButton);
        }
        if ((dirtyFlags & 0x11020L) != 0) {

            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.mboundView10, viewModelDirectionsSectionTitle);
        }
        // Runs under the same mask as the spacing computation, so the spacer height always matches
        // the spacing chosen in this pass, including 0.
        if ((dirtyFlags & 0x13800L) != 0) {

            com.pelranex.binding.ViewDimensionBindingAdapter.setLayoutHeight(this.mboundView12, recipeDetailBottomSpacing);
        }
        // The whole view model goes to the header and ingredient-detail bindings, and the summary
        // and loading flag go to the other two children. The loading flag is passed still boxed,
        // so a null reaches that child unchanged.
        if ((dirtyFlags & 0x11000L) != 0) {

            this.mboundView31.setViewModel(viewModel);
            this.mboundView5.setVisibility(viewModelAreNutritionalFactsAvailableViewVISIBLEViewGONE);
            this.mboundView6.setViewModel(viewModelNutritionalFactsSummary);
            this.mboundView61.setIsLoading(viewModelIsLoading);
            this.mboundView7.setVisibility(viewModelAreNutritionalFactsExpandedViewVISIBLEViewGONE);
            this.mboundView7.setViewModel(viewModelNutritionalFacts);
            this.mboundView91.setViewModel(viewModel);
            // Hides the scroll view while loading without collapsing it, using the value computed
            // from isLoading.
            this.recipeScrollView.setVisibility(viewModelIsLoadingViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x11001L) != 0) {

            this.mboundView4.setViewModel(viewModelQuickInfos);
        }
        // Mask 0x13000 leaves out 0x800. A change to the transfer buttons alone reruns the
        // add/remove read but does not hand the model to recipeAddRemoveButton again.
        if ((dirtyFlags & 0x13000L) != 0) {

            this.recipeAddRemoveButton.setViewModel(viewModelAddOrRemoveMealButton);
        }
        if ((dirtyFlags & 0x11004L) != 0) {

            // A static method on RecipeImageView, applied to the recipeImageContainer view held in
            // slot 1.
            com.pelranex.recipe.RecipeImageView.setMealImage(this.recipeImageContainer, viewModelMainImage);
        }
        if ((dirtyFlags & 0x11400L) != 0) {

            com.pelranex.binding.HtmlLabelBindingAdapterObject.bindImageViewModel(this.recipePrepSteps, viewModelDirections);
        }
        if ((dirtyFlags & 0x11010L) != 0) {

            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindButtonViewModel(this.shareButton, viewModelShareButton);
        }
        if ((dirtyFlags & 0x11002L) != 0) {

            com.pelranex.binding.ButtonBindingAdapters.bindButtonViewModel(this.showAllFacts, viewModelExpendNutritionalFactsButton);
        }
        // Hands the transfer-buttons model to the included binding from slot 22. That binding's
        // own pass at the end applies it to its views.
        if ((dirtyFlags & 0x11800L) != 0) {

            this.transferButtons.setTransferButtons(viewModelTransferButtons);
        }
        // The children run after this binding has pushed its values to them. Each included layout
        // therefore shows the state set in this same pass, without waiting for its own scheduled
        // rebind.
        executeBindingsOn(mboundView31);
        executeBindingsOn(mboundView6);
        executeBindingsOn(mboundView61);
        executeBindingsOn(mboundView91);
        executeBindingsOn(transferButtons);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.quickInfos
        flag 1 (0x2L): viewModel.expendNutritionalFactsButton
        flag 2 (0x4L): viewModel.mainImage
        flag 3 (0x8L): viewModel.toggleIsFavouritedButton
        flag 4 (0x10L): viewModel.shareButton
        flag 5 (0x20L): viewModel.directionsSectionTitle
        flag 6 (0x40L): nutritionSummary
        flag 7 (0x80L): viewModel.counter
        flag 8 (0x100L): transferButtons
        flag 9 (0x200L): viewModel.closeButton
        flag 10 (0x400L): viewModel.directions
        flag 11 (0x800L): viewModel.transferButtons
        flag 12 (0x1000L): viewModel
        flag 13 (0x2000L): viewModel.addOrRemoveMealButton
        flag 16 (0x10000L): null
        flag 17 (0x20000L): viewModel.addOrRemoveMealButton.isHidden && viewModel.transferButtons.isHidden is false
        flag 18 (0x40000L): viewModel.addOrRemoveMealButton.isHidden && viewModel.transferButtons.isHidden is true
        flag 19 (0x80000L): viewModel.addOrRemoveMealButton.isHidden is false
        flag 20 (0x100000L): viewModel.addOrRemoveMealButton.isHidden is true
        flag 21 (0x200000L): viewModel.isLoading is false
        flag 22 (0x400000L): viewModel.isLoading is true
        flag 23 (0x800000L): viewModel.areNutritionalFactsAvailable() is false
        flag 24 (0x1000000L): viewModel.areNutritionalFactsAvailable() is true
        flag 25 (0x2000000L): viewModel.areNutritionalFactsExpanded() is false
        flag 26 (0x4000000L): viewModel.areNutritionalFactsExpanded() is true
    flag mapping end*/
}
