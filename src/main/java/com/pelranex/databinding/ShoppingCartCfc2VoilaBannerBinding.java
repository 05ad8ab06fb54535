/*
 * Declares the binding for the shopping cart banner layout: a title, a logo, an in-store price,
 * two buttons and their container, with one bindable view model. The concrete subclass provides
 * setViewModel. The static inflate and bind overloads create or attach an instance for
 * R.layout.shopping_cart_cfc2_voila_banner. Each overload that takes no component passes
 * DataBindingUtil's default component on to the one that does.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;
import com.pelranex.viewmodel.voila.CFC2VoilaShoppingCartBannerViewModel;

public abstract class ShoppingCartCfc2VoilaBannerBinding extends ViewDataBinding {
  @NonNull
  public final TextView changeStoreSelectionButton;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView priceInStore;

  @NonNull
  public final Button shopOnlineAtVoilaButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout voilaBannerContainer;

  /**
   * Last value passed to setViewModel; it may be null, and getViewModel returns it as stored.
   */
  @Bindable
  protected CFC2VoilaShoppingCartBannerViewModel mViewModel;

  /**
   * The view arguments are stored directly in the final fields and stay fixed for the life of the
   * binding.
   */
  protected ShoppingCartCfc2VoilaBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView changeStoreSelectionButton, ImageView logo,
      TextView priceInStore, Button shopOnlineAtVoilaButton, TextView title,
      ConstraintLayout voilaBannerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeStoreSelectionButton = changeStoreSelectionButton;
    this.logo = logo;
    this.priceInStore = priceInStore;
    this.shopOnlineAtVoilaButton = shopOnlineAtVoilaButton;
    this.title = title;
    this.voilaBannerContainer = voilaBannerContainer;
  }

  /**
   * A subclass stores the value and schedules a rebind of the banner views.
   */
  public abstract void setViewModel(@Nullable CFC2VoilaShoppingCartBannerViewModel viewModel);

  @Nullable
  public CFC2VoilaShoppingCartBannerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ShoppingCartCfc2VoilaBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShoppingCartCfc2VoilaBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds only when inflateInternal returns the binding created for this layout.
    return (ShoppingCartCfc2VoilaBannerBinding)inflateInternal(inflater, R.layout.shopping_cart_cfc2_voila_banner, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ShoppingCartCfc2VoilaBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShoppingCartCfc2VoilaBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the returned root view is detached until the caller adds it.
    return (ShoppingCartCfc2VoilaBannerBinding)inflateInternal(inflater, R.layout.shopping_cart_cfc2_voila_banner, null, false, bindingComponent);
  }

  public static ShoppingCartCfc2VoilaBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShoppingCartCfc2VoilaBannerBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds to an already inflated view of this layout rather than creating a new view tree.
    return (ShoppingCartCfc2VoilaBannerBinding)bind(bindingComponent, view, R.layout.shopping_cart_cfc2_voila_banner);
  }
}
