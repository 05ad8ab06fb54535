/*
 * Holds typed references to the views of the payment content layout, which the payment screen
 * includes as a nested binding. The constructor stores views supplied by a concrete subclass in
 * public final fields. Static inflate and bind overloads without a component delegate to the ones
 * that take DataBindingUtil's default component, which reach the base class with
 * R.layout.activity_payment_content.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;
import com.pelranex.checkout.PaymentDisclaimerView;
import com.pelranex.checkout.PaymentMethodView;
import com.pelranex.checkout.PaymentTypeView;

public abstract class ActivityPaymentContentBinding extends ViewDataBinding {
  /**
   * Layout holding the content that follows the modalities card.
   */
  @NonNull
  public final ConstraintLayout afterModalitiesContent;

  /**
   * Cards that group the modalities, payment type and payment method sections.
   */
  @NonNull
  public final CardView modalitiesContainer;

  @NonNull
  public final PaymentDisclaimerView paymentDisclaimerView;

  @NonNull
  public final CardView paymentMethodContainer;

  /**
   * Custom view listing the selectable payment methods inside paymentMethodContainer.
   */
  @NonNull
  public final PaymentMethodView paymentMethodOptions;

  @NonNull
  public final CardView paymentTypeContainer;

  /**
   * Custom view listing the payment types inside paymentTypeContainer.
   */
  @NonNull
  public final PaymentTypeView paymentTypeOptions;

  /**
   * Root of the layout; the implementation takes it from slot 0 of the mapped views.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Single child of the scroll view that holds the cards.
   */
  @NonNull
  public final ConstraintLayout scrollViewContent;

  /**
   * The implementation passes 0 as _localFieldCount because it observes no fields.
   */
  protected ActivityPaymentContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout afterModalitiesContent, CardView modalitiesContainer,
      PaymentDisclaimerView paymentDisclaimerView, CardView paymentMethodContainer,
      PaymentMethodView paymentMethodOptions, CardView paymentTypeContainer,
      PaymentTypeView paymentTypeOptions, ScrollView scrollView,
      ConstraintLayout scrollViewContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.afterModalitiesContent = afterModalitiesContent;
    this.modalitiesContainer = modalitiesContainer;
    this.paymentDisclaimerView = paymentDisclaimerView;
    this.paymentMethodContainer = paymentMethodContainer;
    this.paymentMethodOptions = paymentMethodOptions;
    this.paymentTypeContainer = paymentTypeContainer;
    this.paymentTypeOptions = paymentTypeOptions;
    this.scrollView = scrollView;
    this.scrollViewContent = scrollViewContent;
  }

  @NonNull
  public static ActivityPaymentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPaymentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters for the inflated tree.
    return ViewDataBinding.<ActivityPaymentContentBinding>inflateInternal(inflater, R.layout.activity_payment_content, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaymentContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPaymentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving placement to the caller.
    return ViewDataBinding.<ActivityPaymentContentBinding>inflateInternal(inflater, R.layout.activity_payment_content, null, false, component);
  }

  @NonNull
  public static ActivityPaymentContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPaymentContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to be the root of an activity_payment_content inflation.
    return (ActivityPaymentContentBinding)bind(component, view, R.layout.activity_payment_content);
  }
}
