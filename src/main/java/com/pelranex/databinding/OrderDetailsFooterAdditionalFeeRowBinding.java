/*
 * Plain view binding for the additional-fee row: it inflates
 * order_details_footer_additional_fee_row, finds its label and value TextViews by id, and exposes
 * them with the ConstraintLayout root. inflate always passes false to LayoutInflater and adds the
 * root to parent itself when asked, so bind always receives the row rather than the parent. bind
 * throws NullPointerException naming the first id it cannot find.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelranex.R;

public final class OrderDetailsFooterAdditionalFeeRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView orderDetailsFooterAdditionalFeeLabel;

  @NonNull
  public final TextView orderDetailsFooterAdditionalFeeValue;

  private OrderDetailsFooterAdditionalFeeRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView orderDetailsFooterAdditionalFeeLabel,
      @NonNull TextView orderDetailsFooterAdditionalFeeValue) {
    this.rootView = rootView;
    this.orderDetailsFooterAdditionalFeeLabel = orderDetailsFooterAdditionalFeeLabel;
    this.orderDetailsFooterAdditionalFeeValue = orderDetailsFooterAdditionalFeeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailsFooterAdditionalFeeRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the row gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailsFooterAdditionalFeeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the row itself while parent still supplies layout
    // params; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.order_details_footer_additional_fee_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailsFooterAdditionalFeeRowBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a missing view breaks out with id still holding the id that failed, so the
    // code after the block can name it.
    missingId: {
      id = R.id.order_details_footer_additional_fee_label;
      TextView orderDetailsFooterAdditionalFeeLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsFooterAdditionalFeeLabel == null) {
        break missingId;
      }

      // The label is checked first, so if both views are missing the message names the label id.
      id = R.id.order_details_footer_additional_fee_value;
      TextView orderDetailsFooterAdditionalFeeValue = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsFooterAdditionalFeeValue == null) {
        break missingId;
      }

      // Reached only when both views exist; the cast expects the row's root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new OrderDetailsFooterAdditionalFeeRowBinding((ConstraintLayout) rootView,
          orderDetailsFooterAdditionalFeeLabel, orderDetailsFooterAdditionalFeeValue);
    }
    // getResourceName turns the failing int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
