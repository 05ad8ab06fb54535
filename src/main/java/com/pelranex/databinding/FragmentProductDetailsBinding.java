/*
 * Wraps the product details layout: nine of its views are stored as final fields, and the current
 * product detail view model is kept for a subclass to bind. The inflate overloads either work
 * against a given parent or, when none is given, inflate detached. The overloads without a
 * component use the default one. bind attaches this binding to a view tree already inflated from
 * the same layout.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelranex.R;
import com.pelranex.shared.views.DelayedProgressBar;
import com.pelranex.viewmodel.product.detail.ProductDetailViewModel;

public abstract class FragmentProductDetailsBinding extends ViewDataBinding {
  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final ImageView ivProductCellPicture;

  @NonNull
  public final DelayedProgressBar loadingIndicator;

  @NonNull
  public final ImageView productDetailCloseOffer;

  @NonNull
  public final ImageView productDetailViewOffer;

  @NonNull
  public final TextView productPromoDesc;

  @NonNull
  public final ConstraintLayout productPromoDetails;

  @NonNull
  public final RecyclerView rvProductDetails;

  @NonNull
  public final View topSeparator;

  /**
   * Null until the subclass's setViewModel assigns it; getViewModel returns that value unchanged.
   */
  @Bindable
  protected ProductDetailViewModel mViewModel;

  /**
   * The view parameters come in alphabetical order of field name rather than layout order, and
   * they are positional, so the subclass must pass the views in exactly this sequence.
   */
  protected FragmentProductDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomSeparator, ImageView ivProductCellPicture,
      DelayedProgressBar loadingIndicator, ImageView productDetailCloseOffer,
      ImageView productDetailViewOffer, TextView productPromoDesc,
      ConstraintLayout productPromoDetails, RecyclerView rvProductDetails, View topSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSeparator = bottomSeparator;
    this.ivProductCellPicture = ivProductCellPicture;
    this.loadingIndicator = loadingIndicator;
    this.productDetailCloseOffer = productDetailCloseOffer;
    this.productDetailViewOffer = productDetailViewOffer;
    this.productPromoDesc = productPromoDesc;
    this.productPromoDetails = productPromoDetails;
    this.rvProductDetails = rvProductDetails;
    this.topSeparator = topSeparator;
  }

  public abstract void setViewModel(@Nullable ProductDetailViewModel viewModel);

  @Nullable
  public ProductDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProductDetailsBinding>inflateInternal(inflater, R.layout.fragment_product_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component delegation, for callers that give no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is not attached to any view group.
    return ViewDataBinding.<FragmentProductDetailsBinding>inflateInternal(inflater, R.layout.fragment_product_details, null, false, component);
  }

  @NonNull
  public static FragmentProductDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProductDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must belong to this layout; the binding the base class looks up for it is cast to
    // this type.
    return (FragmentProductDetailsBinding)bind(component, view, R.layout.fragment_product_details);
  }
}
