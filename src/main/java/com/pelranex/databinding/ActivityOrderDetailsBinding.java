/*
 * Wraps the activity_order_details layout without data binding: a LinearLayout root holding one
 * required OrderDetailsView. inflate always inflates detached, optionally adds the view to the
 * parent, and then calls bind. bind throws NullPointerException naming the id if the child is
 * missing.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelranex.R;
import com.pelranex.order.OrderDetailsView;

public final class ActivityOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OrderDetailsView orderDetailsView;

  /**
   * The same object as rootView, exposed as a public field under the name root.
   */
  @NonNull
  public final LinearLayout root;

  private ActivityOrderDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull OrderDetailsView orderDetailsView, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.orderDetailsView = orderDetailsView;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the inflated LinearLayout. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // id holds the value looked up, so the error below can name it after the break.
      id = R.id.order_details_view;
      OrderDetailsView orderDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      return new ActivityOrderDetailsBinding((LinearLayout) rootView, orderDetailsView, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
