/*
 * Declares the shared view-holder type for the view_shopping_list_detail layout. Its fields cover
 * loading indicators, an offline indicator, the list, the empty-cart view, swipe-to-delete
 * background icons, guidelines, a checkout button and a nested footer binding. The static inflate
 * and bind overloads route through ViewDataBinding with the layout id. The concrete binding for
 * whichever layout variant was inflated, such as the default or the w700dp one, then calls the
 * protected constructor with the views that variant contains.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dralanor.coffeeshop.view.detachable.DetachableRelativeLayout;
import com.pelranex.R;
import com.pelranex.shared.views.DelayedProgressBar;
import com.pelranex.shared.views.OfflineModeIndicator;
import com.pelranex.shoppinglist.EmptyCartView;
import com.pelranex.shoppinglist.ShoppingListDetailCheckoutButtonView;

/**
 * Fields are final and set once by the constructor. A variant that lacks a view passes null for
 * it, so which fields hold views depends on the inflated variant.
 */
public abstract class ViewShoppingListDetailBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar blockingLoading;

  @NonNull
  public final ProgressBar brandedBlockingLoading;

  /**
   * This is a nested binding for an included footer layout rather than a view. The subclass that
   * fills it also forwards invalidation, pending checks, the lifecycle owner and execution to it.
   */
  @NonNull
  public final ItemShoppingListDetailFooterBinding cartFooterContainer;

  @NonNull
  public final ShoppingListDetailCheckoutButtonView checkoutButton;

  @NonNull
  public final ScrollView checkoutButtonScrollview;

  @NonNull
  public final ConstraintLayout emptyCartContainer;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline endGuidelineMain;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivDone;

  @NonNull
  public final LinearLayout layoutDeleteSwipeBg;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final DelayedProgressBar loadingIndicator;

  @NonNull
  public final OfflineModeIndicator offlineModeIndicator;

  @NonNull
  public final DetachableRelativeLayout shoppingListDetailOverlay;

  @NonNull
  public final RecyclerView shoppingListDetailRecyclerView;

  @NonNull
  public final EmptyCartView shoppingListDetailsEmptyCart;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline startGuidelineMain;

  /**
   * Subclasses pass views positionally in this argument order. Swapping two arguments of the same
   * type, such as the four Guidelines or the three ProgressBars, still compiles but binds the
   * wrong views.
   */
  protected ViewShoppingListDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar blockingLoading, ProgressBar brandedBlockingLoading,
      ItemShoppingListDetailFooterBinding cartFooterContainer,
      ShoppingListDetailCheckoutButtonView checkoutButton, ScrollView checkoutButtonScrollview,
      ConstraintLayout emptyCartContainer, Guideline endGuideline, Guideline endGuidelineMain,
      AppCompatImageView ivDelete, AppCompatImageView ivDone, LinearLayout layoutDeleteSwipeBg,
      ProgressBar loadingBar, DelayedProgressBar loadingIndicator,
      OfflineModeIndicator offlineModeIndicator,
      DetachableRelativeLayout shoppingListDetailOverlay, RecyclerView shoppingListDetailRecyclerView,
      EmptyCartView shoppingListDetailsEmptyCart, Guideline startGuideline,
      Guideline startGuidelineMain) {
    // _localFieldCount sizes the table of observed objects; both subclasses pass 1, reserving
    // local field 0 for the footer binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.blockingLoading = blockingLoading;
    this.brandedBlockingLoading = brandedBlockingLoading;
    this.cartFooterContainer = cartFooterContainer;
    this.checkoutButton = checkoutButton;
    this.checkoutButtonScrollview = checkoutButtonScrollview;
    this.emptyCartContainer = emptyCartContainer;
    this.endGuideline = endGuideline;
    this.endGuidelineMain = endGuidelineMain;
    this.ivDelete = ivDelete;
    this.ivDone = ivDone;
    this.layoutDeleteSwipeBg = layoutDeleteSwipeBg;
    this.loadingBar = loadingBar;
    this.loadingIndicator = loadingIndicator;
    this.offlineModeIndicator = offlineModeIndicator;
    this.shoppingListDetailOverlay = shoppingListDetailOverlay;
    this.shoppingListDetailRecyclerView = shoppingListDetailRecyclerView;
    this.shoppingListDetailsEmptyCart = shoppingListDetailsEmptyCart;
    this.startGuideline = startGuideline;
    this.startGuidelineMain = startGuidelineMain;
  }

  @NonNull
  public static ViewShoppingListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated hierarchy is added to root; with false, root is used
    // only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewShoppingListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_shopping_list_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ViewShoppingListDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewShoppingListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout parameters from a container until the
    // caller adds it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_shopping_list_detail, null, false, component);
  }

  public static ViewShoppingListDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewShoppingListDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from view_shopping_list_detail in some variant;
    // bind resolves the concrete binding from that layout id.
    return (ViewShoppingListDetailBinding)bind(component, view, R.layout.view_shopping_list_detail);
  }
}
