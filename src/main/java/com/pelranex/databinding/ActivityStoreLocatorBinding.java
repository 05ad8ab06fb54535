/*
 * Declares the data-binding type for the store locator screen: a ConstraintLayout holding a nav
 * bar with back and search buttons, a search card with text, a map container, a store list, an
 * empty-list message, a next button, and two progress indicators with an overlay. Three fields,
 * guideline, storeDetailsCloseButton and storeLocatorStoreDetailsView, are nullable, so code
 * reading them must check for null. The inflate and bind overloads without a component argument
 * forward to their deprecated twins with DataBindingUtil's default component. Those twins pass the
 * store locator layout id to the library, which creates the concrete subclass. That subclass fills
 * every public final field through the protected constructor here.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;
import com.pelranex.shared.views.DelayedProgressBar;
import com.pelranex.stores.StoreDetailsView;

public abstract class ActivityStoreLocatorBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar blockingLoading;

  @NonNull
  public final View blockingLoadingOverlay;

  /**
   * May be null; ActivityStoreLocatorBindingImpl passes null here.
   */
  @Nullable
  public final Guideline guideline;

  @NonNull
  public final DelayedProgressBar loadingIndicator;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CardView storeAutocompleteLayout;

  @NonNull
  public final TextView storeAutocompleteTv;

  @NonNull
  public final ImageButton storeBackBtn;

  /**
   * May be null; ActivityStoreLocatorBindingImpl passes null here, so every use needs a guard.
   */
  @Nullable
  public final ImageView storeDetailsCloseButton;

  /**
   * Typed as a plain View, so callers must cast it before using anything specific to its real
   * class.
   */
  @NonNull
  public final View storeList;

  @NonNull
  public final TextView storeLocatorNoStores;

  /**
   * May be null; ActivityStoreLocatorBindingImpl passes null here.
   */
  @Nullable
  public final StoreDetailsView storeLocatorStoreDetailsView;

  @NonNull
  public final View storeMapContainer;

  @NonNull
  public final ConstraintLayout storeNavBar;

  @NonNull
  public final ImageButton storeSearchBtn;

  /**
   * Sixteen view arguments follow the three library ones. Their order must match the
   * implementation's super call exactly, because several share a type (three Views, two
   * ImageButtons, two TextViews, two ConstraintLayouts) and a swap would still compile.
   */
  protected ActivityStoreLocatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar blockingLoading, View blockingLoadingOverlay, Guideline guideline,
      DelayedProgressBar loadingIndicator, Button nextButton, ConstraintLayout root,
      CardView storeAutocompleteLayout, TextView storeAutocompleteTv, ImageButton storeBackBtn,
      ImageView storeDetailsCloseButton, View storeList, TextView storeLocatorNoStores,
      StoreDetailsView storeLocatorStoreDetailsView, View storeMapContainer,
      ConstraintLayout storeNavBar, ImageButton storeSearchBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockingLoading = blockingLoading;
    this.blockingLoadingOverlay = blockingLoadingOverlay;
    this.guideline = guideline;
    this.loadingIndicator = loadingIndicator;
    this.nextButton = nextButton;
    this.root = root;
    this.storeAutocompleteLayout = storeAutocompleteLayout;
    this.storeAutocompleteTv = storeAutocompleteTv;
    this.storeBackBtn = storeBackBtn;
    this.storeDetailsCloseButton = storeDetailsCloseButton;
    this.storeList = storeList;
    this.storeLocatorNoStores = storeLocatorNoStores;
    this.storeLocatorStoreDetailsView = storeLocatorStoreDetailsView;
    this.storeMapContainer = storeMapContainer;
    this.storeNavBar = storeNavBar;
    this.storeSearchBtn = storeSearchBtn;
  }

  @NonNull
  public static ActivityStoreLocatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStoreLocatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the tree is added to root, which must then be non-null.
    return ViewDataBinding.<ActivityStoreLocatorBinding>inflateInternal(inflater, R.layout.activity_store_locator, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStoreLocatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStoreLocatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: the root layout params from the XML are not resolved against a parent.
    return ViewDataBinding.<ActivityStoreLocatorBinding>inflateInternal(inflater, R.layout.activity_store_locator, null, false, component);
  }

  public static ActivityStoreLocatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStoreLocatorBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns the binding class registered for this layout id; the cast narrows it to
    // this type.
    return (ActivityStoreLocatorBinding)bind(component, view, R.layout.activity_store_locator);
  }
}
