/*
 * Abstract data binding for order_history_cfc2_voila_banner, exposing seven views (a Guideline,
 * the shop button, card and constraint containers, an ImageView and two TextViews) plus a bindable
 * CFC2VoilaOrderHistoryBannerViewModel slot. The views are final and fixed at construction; the
 * view model is written only through the abstract setViewModel, so the subclass decides what a new
 * value triggers, and getViewModel returns the last stored value or null. Each static factory
 * reduces to ViewDataBinding.inflateInternal or the base bind keyed by
 * R.layout.order_history_cfc2_voila_banner; the overloads without a component argument pass
 * DataBindingUtil's default component.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;
import com.pelranex.viewmodel.voila.CFC2VoilaOrderHistoryBannerViewModel;

public abstract class OrderHistoryCfc2VoilaBannerBinding extends ViewDataBinding {
  /**
   * A Guideline only positions other views and draws nothing; code can still move it through its
   * layout params.
   */
  @NonNull
  public final Guideline availabilityContainerGuideline;

  @NonNull
  public final Button shopOnlineVoilaButton;

  @NonNull
  public final CardView voilaBannerCardContainer;

  @NonNull
  public final ConstraintLayout voilaBannerConstraintContainer;

  @NonNull
  public final ImageView voilaBubbles;

  @NonNull
  public final TextView voilaBubblesTitle;

  @NonNull
  public final TextView voilaDialogMessage;

  @Bindable
  protected CFC2VoilaOrderHistoryBannerViewModel mViewModel;

  /**
   * The views arrive found and cast by the subclass in declaration order, each stored once;
   * _localFieldCount goes straight to the base class.
   */
  protected OrderHistoryCfc2VoilaBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline availabilityContainerGuideline, Button shopOnlineVoilaButton,
      CardView voilaBannerCardContainer, ConstraintLayout voilaBannerConstraintContainer,
      ImageView voilaBubbles, TextView voilaBubblesTitle, TextView voilaDialogMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.availabilityContainerGuideline = availabilityContainerGuideline;
    this.shopOnlineVoilaButton = shopOnlineVoilaButton;
    this.voilaBannerCardContainer = voilaBannerCardContainer;
    this.voilaBannerConstraintContainer = voilaBannerConstraintContainer;
    this.voilaBubbles = voilaBubbles;
    this.voilaBubblesTitle = voilaBubblesTitle;
    this.voilaDialogMessage = voilaDialogMessage;
  }

  /**
   * Abstract so the concrete binding decides how a new model reaches the views.
   */
  public abstract void setViewModel(@Nullable CFC2VoilaOrderHistoryBannerViewModel viewModel);

  @Nullable
  public CFC2VoilaOrderHistoryBannerViewModel getViewModel() {
    // Null until setViewModel has stored a value.
    return mViewModel;
  }

  @NonNull
  public static OrderHistoryCfc2VoilaBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated banner is added to root, which must then be non-null;
    // otherwise root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderHistoryCfc2VoilaBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderHistoryCfc2VoilaBannerBinding>inflateInternal(inflater, R.layout.order_history_cfc2_voila_banner, root, attachToRoot, component);
  }

  @NonNull
  public static OrderHistoryCfc2VoilaBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller places the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderHistoryCfc2VoilaBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false mirror the one-argument form but with an explicit
    // component.
    return ViewDataBinding.<OrderHistoryCfc2VoilaBannerBinding>inflateInternal(inflater, R.layout.order_history_cfc2_voila_banner, null, false, component);
  }

  public static OrderHistoryCfc2VoilaBannerBinding bind(@NonNull View view) {
    // Uses the default component to look up the binding for an already inflated banner view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderHistoryCfc2VoilaBannerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to come from the banner layout; the cast narrows the base result to
    // this type.
    return (OrderHistoryCfc2VoilaBannerBinding)bind(component, view, R.layout.order_history_cfc2_voila_banner);
  }
}
