/*
 * Declares typed fields for the views of the store details layout, R.layout.view_store_details,
 * and static factories that either inflate that layout or wrap a root view that already exists.
 * The class is abstract and its constructor is protected, so the fields are filled once, by a
 * subclass, and never change after that. Three hours groups share one shape of header, section,
 * exceptions container and two separators. An included button layout is exposed as its own binding
 * rather than as a view. The overloads without a component forward to deprecated twins using
 * DataBindingUtil.getDefaultComponent(), and those twins call the ViewDataBinding helpers with
 * this layout id.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;
import com.pelranex.stores.StoreLocatorDetailsHeaderView;

public abstract class ViewStoreDetailsBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout addressInformation;

    @NonNull
    public final Button btEmail;

    @NonNull
    public final LinearLayout currentDayOpenHours;

    @NonNull
    public final TextView storeDetailServiceHeader;

    @NonNull
    public final TextView storeDetailsAddressLine1;

    @NonNull
    public final TextView storeDetailsAddressLine2;

    @NonNull
    public final ImageView storeDetailsAfterFavouriteStoreSeparator;

    @NonNull
    public final ImageView storeDetailsBeforeFavouriteStoreSeparator;

    /**
     * Delivery hours group: a header TextView, a section LinearLayout, an exceptions LinearLayout,
     * storeDetailsDeliveryHoursSectionSeparator and
     * storeDetailsSecondDeliveryHoursSectionSeparator. The opening and pickup groups use the same
     * five field types.
     */
    @NonNull
    public final LinearLayout storeDetailsDeliveryHoursExceptionsSection;

    @NonNull
    public final TextView storeDetailsDeliveryHoursHeader;

    @NonNull
    public final LinearLayout storeDetailsDeliveryHoursSection;

    @NonNull
    public final ImageView storeDetailsDeliveryHoursSectionSeparator;

    @NonNull
    public final LinearLayout storeDetailsDetails;

    @NonNull
    public final TextView storeDetailsFavorite;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout storeDetailsFavoriteContainer;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout storeDetailsLocation;

    @NonNull
    public final ImageView storeDetailsLocationIcon;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout storeDetailsLocatorHeaderContainer;

    /**
     * Opening hours group, with the same five-field shape as the delivery group: exceptions
     * container, header, section, then two separators declared apart from each other.
     */
    @NonNull
    public final LinearLayout storeDetailsOpeningHoursExceptionsSection;

    @NonNull
    public final TextView storeDetailsOpeningHoursHeader;

    @NonNull
    public final LinearLayout storeDetailsOpeningHoursSection;

    @NonNull
    public final ImageView storeDetailsOpeningHoursSectionSeparator;

    @NonNull
    public final LinearLayout storeDetailsPhone;

    @NonNull
    public final TextView storeDetailsPhoneNumber;

    /**
     * Pickup hours group, with the same shape as the other two groups.
     */
    @NonNull
    public final LinearLayout storeDetailsPickupHoursExceptionsSection;

    @NonNull
    public final TextView storeDetailsPickupHoursHeader;

    @NonNull
    public final LinearLayout storeDetailsPickupHoursSection;

    @NonNull
    public final ImageView storeDetailsPickupHoursSectionSeparator;

    @NonNull
    public final LinearLayout storeDetailsRoot;

    @NonNull
    public final ImageView storeDetailsSecondDeliveryHoursSectionSeparator;

    @NonNull
    public final ImageView storeDetailsSecondOpeningHoursSectionSeparator;

    @NonNull
    public final ImageView storeDetailsSecondPickupHoursSectionSeparator;

    @NonNull
    public final ImageView storeDetailsServiceSeparator;

    @NonNull
    public final LinearLayout storeDetailsServicesSection;

    @NonNull
    public final TextView storeDetailsTodayHours;

    /**
     * This field is a view class from the app rather than a platform widget, so its API comes from
     * StoreLocatorDetailsHeaderView and not from this binding.
     */
    @NonNull
    public final StoreLocatorDetailsHeaderView storeLocatorDetailsHeader;

    /**
     * Binding of the included button layout. The views inside that layout are reached through this
     * object's own fields, not through fields of this class.
     */
    @NonNull
    public final VoilaShopOnlineButtonBinding voilaShopButton;

    /**
     * The parameters follow the declaration order of the fields. Many of them share a type
     * (ConstraintLayout, LinearLayout, ImageView, TextView), so a caller that swaps two arguments
     * of the same type still compiles but fills the wrong fields.
     */
    protected ViewStoreDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.constraintlayout.widget.ConstraintLayout addressInformation, Button btEmail,
            LinearLayout currentDayOpenHours, TextView storeDetailServiceHeader, TextView storeDetailsAddressLine1,
            TextView storeDetailsAddressLine2, ImageView storeDetailsAfterFavouriteStoreSeparator,
            ImageView storeDetailsBeforeFavouriteStoreSeparator,
            LinearLayout storeDetailsDeliveryHoursExceptionsSection, TextView storeDetailsDeliveryHoursHeader,
            LinearLayout storeDetailsDeliveryHoursSection, ImageView storeDetailsDeliveryHoursSectionSeparator,
            LinearLayout storeDetailsDetails, TextView storeDetailsFavorite,
            androidx.constraintlayout.widget.ConstraintLayout storeDetailsFavoriteContainer,
            androidx.constraintlayout.widget.ConstraintLayout storeDetailsLocation, ImageView storeDetailsLocationIcon,
            androidx.constraintlayout.widget.ConstraintLayout storeDetailsLocatorHeaderContainer,
            LinearLayout storeDetailsOpeningHoursExceptionsSection, TextView storeDetailsOpeningHoursHeader,
            LinearLayout storeDetailsOpeningHoursSection, ImageView storeDetailsOpeningHoursSectionSeparator,
            LinearLayout storeDetailsPhone, TextView storeDetailsPhoneNumber,
            LinearLayout storeDetailsPickupHoursExceptionsSection, TextView storeDetailsPickupHoursHeader,
            LinearLayout storeDetailsPickupHoursSection, ImageView storeDetailsPickupHoursSectionSeparator,
            LinearLayout storeDetailsRoot, ImageView storeDetailsSecondDeliveryHoursSectionSeparator,
            ImageView storeDetailsSecondOpeningHoursSectionSeparator,
            ImageView storeDetailsSecondPickupHoursSectionSeparator, ImageView storeDetailsServiceSeparator,
            LinearLayout storeDetailsServicesSection, TextView storeDetailsTodayHours,
            StoreLocatorDetailsHeaderView storeLocatorDetailsHeader, VoilaShopOnlineButtonBinding voilaShopButton) {
        // The subclass supplies _localFieldCount, which sizes the base class's table of observed
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.addressInformation = addressInformation;
        this.btEmail = btEmail;
        this.currentDayOpenHours = currentDayOpenHours;
        this.storeDetailServiceHeader = storeDetailServiceHeader;
        this.storeDetailsAddressLine1 = storeDetailsAddressLine1;
        this.storeDetailsAddressLine2 = storeDetailsAddressLine2;
        this.storeDetailsAfterFavouriteStoreSeparator = storeDetailsAfterFavouriteStoreSeparator;
        this.storeDetailsBeforeFavouriteStoreSeparator = storeDetailsBeforeFavouriteStoreSeparator;
        this.storeDetailsDeliveryHoursExceptionsSection = storeDetailsDeliveryHoursExceptionsSection;
        this.storeDetailsDeliveryHoursHeader = storeDetailsDeliveryHoursHeader;
        this.storeDetailsDeliveryHoursSection = storeDetailsDeliveryHoursSection;
        this.storeDetailsDeliveryHoursSectionSeparator = storeDetailsDeliveryHoursSectionSeparator;
        this.storeDetailsDetails = storeDetailsDetails;
        this.storeDetailsFavorite = storeDetailsFavorite;
        this.storeDetailsFavoriteContainer = storeDetailsFavoriteContainer;
        this.storeDetailsLocation = storeDetailsLocation;
        this.storeDetailsLocationIcon = storeDetailsLocationIcon;
        this.storeDetailsLocatorHeaderContainer = storeDetailsLocatorHeaderContainer;
        this.storeDetailsOpeningHoursExceptionsSection = storeDetailsOpeningHoursExceptionsSection;
        this.storeDetailsOpeningHoursHeader = storeDetailsOpeningHoursHeader;
        this.storeDetailsOpeningHoursSection = storeDetailsOpeningHoursSection;
        this.storeDetailsOpeningHoursSectionSeparator = storeDetailsOpeningHoursSectionSeparator;
        this.storeDetailsPhone = storeDetailsPhone;
        this.storeDetailsPhoneNumber = storeDetailsPhoneNumber;
        this.storeDetailsPickupHoursExceptionsSection = storeDetailsPickupHoursExceptionsSection;
        this.storeDetailsPickupHoursHeader = storeDetailsPickupHoursHeader;
        this.storeDetailsPickupHoursSection = storeDetailsPickupHoursSection;
        this.storeDetailsPickupHoursSectionSeparator = storeDetailsPickupHoursSectionSeparator;
        this.storeDetailsRoot = storeDetailsRoot;
        this.storeDetailsSecondDeliveryHoursSectionSeparator = storeDetailsSecondDeliveryHoursSectionSeparator;
        this.storeDetailsSecondOpeningHoursSectionSeparator = storeDetailsSecondOpeningHoursSectionSeparator;
        this.storeDetailsSecondPickupHoursSectionSeparator = storeDetailsSecondPickupHoursSectionSeparator;
        this.storeDetailsServiceSeparator = storeDetailsServiceSeparator;
        this.storeDetailsServicesSection = storeDetailsServicesSection;
        this.storeDetailsTodayHours = storeDetailsTodayHours;
        this.storeLocatorDetailsHeader = storeLocatorDetailsHeader;
        this.voilaShopButton = voilaShopButton;
    }

    /**
     * Uses the default component. With attachToRoot true the tree is added to root; otherwise root
     * only supplies layout parameters, as LayoutInflater does.
     */
    @NonNull
    public static ViewStoreDetailsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewStoreDetailsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        // Inflates the store details layout id and returns the binding built for the inflated
        // root, typed as this abstract class.
        return ViewDataBinding.<ViewStoreDetailsBinding>inflateInternal(
                inflater, R.layout.view_store_details, root, attachToRoot, component);
    }

    @NonNull
    public static ViewStoreDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // A shortcut for inflating with no parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewStoreDetailsBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // With a null parent and false, the root view gets no parent layout parameters and stays
        // detached until the caller adds it.
        return ViewDataBinding.<ViewStoreDetailsBinding>inflateInternal(
                inflater, R.layout.view_store_details, null, false, component);
    }

    public static ViewStoreDetailsBinding bind(@NonNull View view) {
        // Wraps an existing view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewStoreDetailsBinding bind(@NonNull View view, Object component) {
        // The view passed in must be the root of the store details layout, and the cast assumes
        // the binding that comes back is a subclass of this type.
        return (ViewStoreDetailsBinding)bind(component, view, R.layout.view_store_details);
    }
}
