/*
 * A plain view binding, with no data binding runtime, for the condition item: a LinearLayout root
 * holding a payment disclaimer text view. inflate builds the tree and bind looks up the one
 * required child by id, failing with NullPointerException that names the missing id.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelranex.R;

public final class ItemConditionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView paymentDisclaimer;

  private ItemConditionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView paymentDisclaimer) {
    this.rootView = rootView;
    this.paymentDisclaimer = paymentDisclaimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false and added by hand below, so with attachToParent
    // true parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("CheckResult")
  @NonNull
  public static ItemConditionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a missing view break out to the shared error path; a found view
    // returns inside it.
    missingId: {
      id = R.id.payment_disclaimer;
      TextView paymentDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (paymentDisclaimer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a view of any other type fails here with
      // ClassCastException.
      return new ItemConditionBinding((LinearLayout) rootView, paymentDisclaimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
