/*
 * Holds direct references to the decrease and increase image views and the quantity text view of a
 * quantity selector layout, with no data binding. Both inflate overloads end in bind, which looks
 * up the three children by id and throws if any is absent; the root LinearLayout is exposed twice,
 * through getRoot() and through the root field.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelranex.R;

public final class ViewQuantitySelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView decrease;

  @NonNull
  public final ImageView increase;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final LinearLayout root;

  private ViewQuantitySelectorBinding(@NonNull LinearLayout rootView, @NonNull ImageView decrease,
      @NonNull ImageView increase, @NonNull TextView quantity, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.decrease = decrease;
    this.increase = increase;
    this.quantity = quantity;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuantitySelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQuantitySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view afterwards, so bind receives the inflated
    // layout itself rather than the parent that LayoutInflater returns when attaching.
    View root = inflater.inflate(R.layout.view_quantity_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQuantitySelectorBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves the id of
    // the first missing view for the error message.
    missingId: {
      id = R.id.decrease;
      ImageView decrease = ViewBindings.findChildViewById(rootView, id);
      if (decrease == null) {
        break missingId;
      }

      id = R.id.increase;
      ImageView increase = ViewBindings.findChildViewById(rootView, id);
      if (increase == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      // The root is cast, not searched: rootView must itself be a LinearLayout or the cast throws
      // ClassCastException.
      LinearLayout root = (LinearLayout) rootView;

      return new ViewQuantitySelectorBinding((LinearLayout) rootView, decrease, increase, quantity,
          root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
