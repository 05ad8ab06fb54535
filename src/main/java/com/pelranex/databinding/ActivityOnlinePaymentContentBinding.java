/*
 * Wraps the activity_online_payment_content layout without data binding. The root is a ScrollView,
 * and four required children are looked up by id. inflate always inflates detached, optionally
 * adds the view to the parent, and then calls bind. bind looks up each child in turn and leaves
 * the labeled block at the first one missing, then throws NullPointerException naming that id. A
 * successful bind returns a binding whose fields are all non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelranex.R;
import com.pelranex.checkout.BillingAddressView;
import com.pelranex.checkout.PaymentWalletView;

public final class ActivityOnlinePaymentContentBinding implements ViewBinding {
  /**
   * Same object as scrollView. getRoot returns it through the ViewBinding interface.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView addressContainer;

  @NonNull
  public final ConstraintLayout afterModalitiesContent;

  @NonNull
  public final BillingAddressView billingAddressView;

  @NonNull
  public final PaymentWalletView paymentWallet;

  /**
   * The root ScrollView itself, exposed as a public field. It is the same object as rootView.
   */
  @NonNull
  public final ScrollView scrollView;

  private ActivityOnlinePaymentContentBinding(@NonNull ScrollView rootView,
      @NonNull CardView addressContainer, @NonNull ConstraintLayout afterModalitiesContent,
      @NonNull BillingAddressView billingAddressView, @NonNull PaymentWalletView paymentWallet,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.addressContainer = addressContainer;
    this.afterModalitiesContent = afterModalitiesContent;
    this.billingAddressView = billingAddressView;
    this.paymentWallet = paymentWallet;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlinePaymentContentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false leaves the view unattached and without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlinePaymentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and added by hand afterwards, so the root variable always holds
    // the inflated ScrollView and not the parent, which LayoutInflater returns when attaching.
    View root = inflater.inflate(R.layout.activity_online_payment_content, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlinePaymentContentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it names the view that was
      // missing. For example, if paymentWallet is absent, id is R.id.paymentWallet at the throw.
      id = R.id.addressContainer;
      CardView addressContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressContainer == null) {
        break missingId;
      }

      id = R.id.afterModalitiesContent;
      ConstraintLayout afterModalitiesContent = ViewBindings.findChildViewById(rootView, id);
      if (afterModalitiesContent == null) {
        break missingId;
      }

      id = R.id.billingAddressView;
      BillingAddressView billingAddressView = ViewBindings.findChildViewById(rootView, id);
      if (billingAddressView == null) {
        break missingId;
      }

      id = R.id.paymentWallet;
      PaymentWalletView paymentWallet = ViewBindings.findChildViewById(rootView, id);
      if (paymentWallet == null) {
        break missingId;
      }

      // The root itself is the scroll view. The cast throws ClassCastException if the view passed
      // in is not a ScrollView.
      ScrollView scrollView = (ScrollView) rootView;

      return new ActivityOnlinePaymentContentBinding((ScrollView) rootView, addressContainer,
          afterModalitiesContent, billingAddressView, paymentWallet, scrollView);
    }
    // Only reached after a break. getResourceName gives the full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
