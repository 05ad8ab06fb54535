/*
 * Binds the store details layout. The static tables tell mapBindings which of 40 view slots hold
 * the included shop-online button binding and which views are found by id. The constructor hands
 * those slots to the base binding. The dirty-flag methods then decide when executeBindings runs.
 * Two flag bits are used: 0x2 means every fixed localized label must be written again, and 0x1
 * records a change reported by the included button binding. No layout variables exist, so
 * setVariable stores nothing.
 */
package com.pelranex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.dralanor.circumflex.android.LocalizedStringBindingAdapter;
import com.dralanor.coffeeshop.view.touchthroughpadding.TouchThroughPaddingScrollView;
import com.pelranex.R;
import com.pelranex.core.LocalizedString;

public class ViewStoreDetailsBindingImpl extends ViewStoreDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The count of 40 must match the slot count passed to mapBindings, since every index used
        // by the constructor lies in 0 to 39.
        sIncludes = new ViewDataBinding.IncludedLayouts(40);
        // The view in slot 1 hosts the include, and the included button's binding lands in slot 9,
        // which the constructor passes to the base as voilaShopButton.
        sIncludes.setIncludes(1,
                new String[]{"voila_shop_online_button"},
                new int[]{9},
                new int[]{R.layout.voila_shop_online_button});
        // Views found by resource id take slots 10 to 39; slots below 10 are filled from the root,
        // the tagged views and the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.store_details_root, 10);
        sViewsWithIds.put(R.id.store_locator_details_header, 11);
        sViewsWithIds.put(R.id.store_details_favorite_container, 12);
        sViewsWithIds.put(R.id.store_details_before_favourite_store_separator, 13);
        sViewsWithIds.put(R.id.store_details_favorite, 14);
        sViewsWithIds.put(R.id.store_details_after_favourite_store_separator, 15);
        sViewsWithIds.put(R.id.store_details_phone, 16);
        sViewsWithIds.put(R.id.store_details_phone_number, 17);
        // In this layout the today-hours views take slots 18 and 19, ahead of the address views in
        // 20 to 24, so constructor indices differ from the other store details binding.
        sViewsWithIds.put(R.id.current_day_open_hours, 18);
        sViewsWithIds.put(R.id.store_details_today_hours, 19);
        sViewsWithIds.put(R.id.address_information, 20);
        sViewsWithIds.put(R.id.store_details_location, 21);
        sViewsWithIds.put(R.id.store_details_location_icon, 22);
        sViewsWithIds.put(R.id.store_details_address_line_1, 23);
        sViewsWithIds.put(R.id.store_details_address_line_2, 24);
        sViewsWithIds.put(R.id.store_details_details, 25);
        sViewsWithIds.put(R.id.store_details_second_opening_hours_section_separator, 26);
        sViewsWithIds.put(R.id.store_details_opening_hours_section, 27);
        sViewsWithIds.put(R.id.store_details_opening_hours_exceptions_section, 28);
        sViewsWithIds.put(R.id.store_details_opening_hours_section_separator, 29);
        sViewsWithIds.put(R.id.store_details_second_delivery_hours_section_separator, 30);
        sViewsWithIds.put(R.id.store_details_delivery_hours_section, 31);
        sViewsWithIds.put(R.id.store_details_delivery_hours_exceptions_section, 32);
        sViewsWithIds.put(R.id.store_details_delivery_hours_section_separator, 33);
        sViewsWithIds.put(R.id.store_details_second_pickup_hours_section_separator, 34);
        sViewsWithIds.put(R.id.store_details_pickup_hours_section, 35);
        sViewsWithIds.put(R.id.store_details_pickup_hours_exceptions_section, 36);
        sViewsWithIds.put(R.id.store_details_pickup_hours_section_separator, 37);
        sViewsWithIds.put(R.id.store_details_service_separator, 38);
        sViewsWithIds.put(R.id.store_details_services_section, 39);
    }
    // views
    @NonNull
    private final TouchThroughPaddingScrollView mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView4;
    /**
     * Starting at -1 sets every bit, so any check before the constructor's invalidateAll sees
     * pending work; invalidateAll then narrows the value to 0x2.
     */
    private long mDirtyFlags = -1;

    public ViewStoreDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills a 40-element array from the include and
        // id tables; the private constructor then reads fixed indices from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }

    private ViewStoreDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, and onFieldChange handles only local field 0, the
        // included button binding; each cast index must agree with the tables above or the cast
        // fails.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
                , (android.widget.Button) bindings[3]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[24]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.LinearLayout) bindings[32]
                , (android.widget.TextView) bindings[6]
                , (android.widget.LinearLayout) bindings[31]
                , (android.widget.ImageView) bindings[33]
                , (android.widget.LinearLayout) bindings[25]
                , (android.widget.TextView) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
                , (android.widget.ImageView) bindings[22]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[28]
                , (android.widget.TextView) bindings[5]
                , (android.widget.LinearLayout) bindings[27]
                , (android.widget.ImageView) bindings[29]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.LinearLayout) bindings[36]
                , (android.widget.TextView) bindings[7]
                , (android.widget.LinearLayout) bindings[35]
                , (android.widget.ImageView) bindings[37]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.ImageView) bindings[30]
                , (android.widget.ImageView) bindings[26]
                , (android.widget.ImageView) bindings[34]
                , (android.widget.ImageView) bindings[38]
                , (android.widget.LinearLayout) bindings[39]
                , (android.widget.TextView) bindings[19]
                , (com.pelranex.stores.StoreLocatorDetailsHeaderView) bindings[11]
                , (VoilaShopOnlineButtonBinding) bindings[9]
        );
        // Views captured through binding tags have those tags cleared, leaving each view's tag
        // free once the binding holds a direct reference.
        this.btEmail.setTag(null);
        this.mboundView0 = (TouchThroughPaddingScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.storeDetailServiceHeader.setTag(null);
        this.storeDetailsDeliveryHoursHeader.setTag(null);
        this.storeDetailsLocatorHeaderContainer.setTag(null);
        this.storeDetailsOpeningHoursHeader.setTag(null);
        this.storeDetailsPickupHoursHeader.setTag(null);
        // Marks the included button binding as contained by this one; executeBindings then drives
        // it through executeBindingsOn.
        setContainedBinding(this.voilaShopButton);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Forces the first pass to write all labels.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR, drops any pending 0x1 bit, because a full 0x2 pass covers
            // it.
            mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated as well, so its own views refresh on the same pass.
        voilaShopButton.invalidateAll();
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if this binding has dirty bits or the included binding reports its
        // own; after executeBindings resets the flags to 0, a change inside the button alone still
        // returns true through the second check.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (voilaShopButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id even though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The same lifecycle owner is forwarded to the included binding, so both bindings observe
        // one owner.
        super.setLifecycleOwner(lifecycleOwner);
        voilaShopButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any other local field id falls through to false, which means no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeVoilaShopButton(((VoilaShopOnlineButtonBinding) object), fieldId);
        }
        return false;
    }

    /**
     * Returning true tells the base class to schedule a rebind. The 0x1 bit only marks that
     * pending state; executeBindings tests 0x2 alone. Any other field id is ignored.
     */
    private boolean onChangeVoilaShopButton(VoilaShopOnlineButtonBinding VoilaShopButton, int fieldId) {
        // field id 0 means any change in the included binding
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset under the lock, so a change flagged while the labels are
        // being written survives for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After invalidateAll the copy is 0x2, so 0x2 & 0x2 is nonzero and all seven labels are
        // set. After only a button change the copy is 0x1, the test yields 0, and the labels stay
        // as they are.
        if ((dirtyFlags & 0x2L) != 0) {
            // Each label is a LocalizedString key converted by LocalizedStringBindingAdapter and
            // written with TextViewBindingAdapter.setText.
            TextViewBindingAdapter.setText(this.btEmail, LocalizedStringBindingAdapter.convertLocalizedString(LocalizedString.STORE_EMAIL_BUTTON));
            TextViewBindingAdapter.setText(this.mboundView2, LocalizedStringBindingAdapter.convertLocalizedString(LocalizedString.STORE_DETAIL_CALL_BUTTON_TITLE));
            TextViewBindingAdapter.setText(this.mboundView4, LocalizedStringBindingAdapter.convertLocalizedString(LocalizedString.TODAY));
            TextViewBindingAdapter.setText(this.storeDetailServiceHeader, LocalizedStringBindingAdapter.convertLocalizedString(LocalizedString.STORE_DETAIL_OFFERED_SERVICES_TITLE));
            TextViewBindingAdapter.setText(this.storeDetailsDeliveryHoursHeader, LocalizedStringBindingAdapter.convertLocalizedString(LocalizedString.STORE_DETAIL_DELIVERY_HOURS));
            TextViewBindingAdapter.setText(this.storeDetailsOpeningHoursHeader, LocalizedStringBindingAdapter.convertLocalizedString(LocalizedString.STORE_DETAIL_OPENING_HOURS));
            TextViewBindingAdapter.setText(this.storeDetailsPickupHoursHeader, LocalizedStringBindingAdapter.convertLocalizedString(LocalizedString.STORE_DETAIL_PICKUP_HOURS));
        }
        // Runs whether or not any bit was set, letting the included binding apply its own pending
        // changes.
        executeBindingsOn(voilaShopButton);
    }
}
