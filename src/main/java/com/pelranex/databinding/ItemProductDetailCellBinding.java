/*
 * Exposes the views of the item_product_detail_cell layout as final fields, together with the
 * ProductCellViewModel they show. The static inflate and bind methods give ViewDataBinding the
 * layout id, and it returns the binding object for that layout, cast to this type. Subclasses
 * supply the views to the constructor, which stores each one once. setViewModel is left for a
 * subclass to implement, and getViewModel returns mViewModel.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;
import com.pelranex.product.ProductActionButton;
import com.pelranex.shared.views.QuantityPicker;
import com.pelranex.shared.views.StrikedTextView;
import com.pelranex.util.WatchableImageView;
import com.pelranex.viewmodel.product.cells.ProductCellViewModel;

public abstract class ItemProductDetailCellBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout addToCartContainer;

  @NonNull
  public final TextView availableInStoreLabel;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CardView cvProductContainer;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final WatchableImageView ivDetailProductCellPicture;

  @NonNull
  public final Barrier labelBarrier;

  @NonNull
  public final ProductActionButton pabProductCellAddToCart;

  @NonNull
  public final ProductActionButton pabProductCellAddToLists;

  @NonNull
  public final View productCellSeparator1;

  @NonNull
  public final View productCellSeparator2;

  @NonNull
  public final View productCellSeparator3;

  @NonNull
  public final QuantityPicker qpProductCellCart;

  @NonNull
  public final QuantityPicker qpProductCellList;

  @NonNull
  public final TextView tvPriceValidityPeriod;

  @NonNull
  public final TextView tvProductCellBrand;

  @NonNull
  public final TextView tvProductCellComparisonPrice;

  @NonNull
  public final TextView tvProductCellCurrentPrice;

  @NonNull
  public final TextView tvProductCellFormat;

  @NonNull
  public final TextView tvProductCellProductName;

  @NonNull
  public final StrikedTextView tvProductCellRegularPrice;

  /**
   * This is a binding object for a nested layout rather than a view; the nested layout's views are
   * reached through it.
   */
  @NonNull
  public final VoilaShopOnlineButtonBinding voilaShopButton;

  @Bindable
  protected ProductCellViewModel mViewModel;

  /**
   * The views arrive already located, in this parameter order, and _localFieldCount sets how many
   * observable slots the base class keeps. The constructor only stores references and binds no
   * data.
   */
  protected ItemProductDetailCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout addToCartContainer, TextView availableInStoreLabel, Barrier barrier,
      CardView cvProductContainer, FrameLayout imageContainer,
      WatchableImageView ivDetailProductCellPicture, Barrier labelBarrier,
      ProductActionButton pabProductCellAddToCart, ProductActionButton pabProductCellAddToLists,
      View productCellSeparator1, View productCellSeparator2, View productCellSeparator3,
      QuantityPicker qpProductCellCart, QuantityPicker qpProductCellList,
      TextView tvPriceValidityPeriod, TextView tvProductCellBrand,
      TextView tvProductCellComparisonPrice, TextView tvProductCellCurrentPrice,
      TextView tvProductCellFormat, TextView tvProductCellProductName,
      StrikedTextView tvProductCellRegularPrice, VoilaShopOnlineButtonBinding voilaShopButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addToCartContainer = addToCartContainer;
    this.availableInStoreLabel = availableInStoreLabel;
    this.barrier = barrier;
    this.cvProductContainer = cvProductContainer;
    this.imageContainer = imageContainer;
    this.ivDetailProductCellPicture = ivDetailProductCellPicture;
    this.labelBarrier = labelBarrier;
    this.pabProductCellAddToCart = pabProductCellAddToCart;
    this.pabProductCellAddToLists = pabProductCellAddToLists;
    this.productCellSeparator1 = productCellSeparator1;
    this.productCellSeparator2 = productCellSeparator2;
    this.productCellSeparator3 = productCellSeparator3;
    this.qpProductCellCart = qpProductCellCart;
    this.qpProductCellList = qpProductCellList;
    this.tvPriceValidityPeriod = tvPriceValidityPeriod;
    this.tvProductCellBrand = tvProductCellBrand;
    this.tvProductCellComparisonPrice = tvProductCellComparisonPrice;
    this.tvProductCellCurrentPrice = tvProductCellCurrentPrice;
    this.tvProductCellFormat = tvProductCellFormat;
    this.tvProductCellProductName = tvProductCellProductName;
    this.tvProductCellRegularPrice = tvProductCellRegularPrice;
    this.voilaShopButton = voilaShopButton;
  }

  public abstract void setViewModel(@Nullable ProductCellViewModel viewModel);

  @Nullable
  public ProductCellViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component. With no parent, the layout params of the layout's root are not
   * applied, and the root is not attached to anything.
   */
  @NonNull
  public static ItemProductDetailCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates item_product_detail_cell and returns the binding for that layout,
   * cast to this class. component is taken as Object and passed through unchanged.
   */
  @NonNull
  @Deprecated
  public static ItemProductDetailCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemProductDetailCellBinding>inflateInternal(inflater, R.layout.item_product_detail_cell, null, false, component);
  }

  /**
   * parent supplies layout params for the inflated root, and attachToParent decides whether the
   * root is also added to parent.
   */
  @NonNull
  public static ItemProductDetailCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductDetailCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemProductDetailCellBinding>inflateInternal(inflater, R.layout.item_product_detail_cell, parent, attachToParent, component);
  }

  /**
   * Binds a view that is already inflated, using the default component, instead of inflating a new
   * one. The view is expected to be the root of item_product_detail_cell.
   */
  public static ItemProductDetailCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductDetailCellBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for item_product_detail_cell on the given view and casts it to this
    // type.
    return (ItemProductDetailCellBinding)bind(component, view, R.layout.item_product_detail_cell);
  }
}
