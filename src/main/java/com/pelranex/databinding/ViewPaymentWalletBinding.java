/*
 * Exposes typed references to the ten views of the view_payment_wallet layout plus a nested
 * ViewPaymentConditionsBinding for its included conditions layout. It creates them either by
 * inflating that layout or by binding an existing view tree. All inflate and bind overloads reach
 * the data binding library with R.layout.view_payment_wallet, and the overloads without a
 * component argument pass DataBindingUtil's default component. The concrete subclass fills these
 * final fields through the protected constructor and handles rebinding, including that of the
 * nested binding.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;
import com.pelranex.checkout.PaymentNewCardView;

public abstract class ViewPaymentWalletBinding extends ViewDataBinding {
  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final Button errorRetryButton;

  @NonNull
  public final View firstStroke;

  @NonNull
  public final PaymentNewCardView newCardView;

  @NonNull
  public final LinearLayout paymentCards;

  /**
   * This field is a binding object, not a view. Its root view sits inside
   * paymentConditionsContainer, and the subclass keeps it in step with this binding.
   */
  @NonNull
  public final ViewPaymentConditionsBinding paymentConditions;

  @NonNull
  public final CardView paymentConditionsContainer;

  /**
   * The root CardView of the layout; the subclass takes it from binding slot 0.
   */
  @NonNull
  public final CardView paymentWalletContainer;

  @NonNull
  public final ImageView paysafeLogo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView walletTitle;

  /**
   * Parameters follow the fields' alphabetical order rather than layout order, so a subclass must
   * pass each view in the matching position.
   */
  protected ViewPaymentWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView errorMessage, Button errorRetryButton, View firstStroke,
      PaymentNewCardView newCardView, LinearLayout paymentCards,
      ViewPaymentConditionsBinding paymentConditions, CardView paymentConditionsContainer,
      CardView paymentWalletContainer, ImageView paysafeLogo, ProgressBar progressBar,
      TextView walletTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorMessage = errorMessage;
    this.errorRetryButton = errorRetryButton;
    this.firstStroke = firstStroke;
    this.newCardView = newCardView;
    this.paymentCards = paymentCards;
    this.paymentConditions = paymentConditions;
    this.paymentConditionsContainer = paymentConditionsContainer;
    this.paymentWalletContainer = paymentWalletContainer;
    this.paysafeLogo = paysafeLogo;
    this.progressBar = progressBar;
    this.walletTitle = walletTitle;
  }

  @NonNull
  public static ViewPaymentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPaymentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated tree is left
    // detached.
    return ViewDataBinding.<ViewPaymentWalletBinding>inflateInternal(inflater, R.layout.view_payment_wallet, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPaymentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPaymentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout params declared on the XML root are not applied.
    return ViewDataBinding.<ViewPaymentWalletBinding>inflateInternal(inflater, R.layout.view_payment_wallet, null, false, component);
  }

  public static ViewPaymentWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPaymentWalletBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base call returning the binding registered for view_payment_wallet.
    return (ViewPaymentWalletBinding)bind(component, view, R.layout.view_payment_wallet);
  }
}
