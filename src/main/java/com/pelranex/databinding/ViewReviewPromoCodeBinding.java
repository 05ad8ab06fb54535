/*
 * Holds the views of the view_review_promo_code layout: a CardView root with code, description and
 * title text views and a stroke view. Inflating through either overload ends in bind, which
 * requires all four children and throws a NullPointerException naming the first one missing. The
 * resulting fields are therefore never null.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelranex.R;

public final class ViewReviewPromoCodeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView description;

  @NonNull
  public final View stroke;

  @NonNull
  public final TextView title;

  private ViewReviewPromoCodeBinding(@NonNull CardView rootView, @NonNull TextView code,
      @NonNull TextView description, @NonNull View stroke, @NonNull TextView title) {
    this.rootView = rootView;
    this.code = code;
    this.description = description;
    this.stroke = stroke;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReviewPromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no parent layout parameters and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReviewPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent layout parameters are applied during inflation, but attaching happens separately, so
    // attachToParent true needs a parent.
    View root = inflater.inflate(R.layout.view_review_promo_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReviewPromoCodeBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // The order here decides which id is reported when several are missing: code, description,
      // stroke, then title.
      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.stroke;
      View stroke = ViewBindings.findChildViewById(rootView, id);
      if (stroke == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a CardView, otherwise the cast throws ClassCastException.
      return new ViewReviewPromoCodeBinding((CardView) rootView, code, description, stroke, title);
    }
    // id holds the last id assigned, which is the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
