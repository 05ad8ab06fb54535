/*
 * Gives typed access to the view_review_personal_info layout: a CardView root with email, full
 * name, phone and title text views plus a stroke view. Both inflate overloads funnel into bind,
 * which finds every child or throws, so a returned binding never holds a null field. Callers that
 * already have the root view can call bind directly.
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

public final class ViewReviewPersonalInfoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView fullName;

  @NonNull
  public final TextView phone;

  @NonNull
  public final View stroke;

  @NonNull
  public final TextView title;

  private ViewReviewPersonalInfoBinding(@NonNull CardView rootView, @NonNull TextView email,
      @NonNull TextView fullName, @NonNull TextView phone, @NonNull View stroke,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.email = email;
    this.fullName = fullName;
    this.phone = phone;
    this.stroke = stroke;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReviewPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached view with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReviewPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching, and the view is added by hand
    // afterwards. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_review_personal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReviewPersonalInfoBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // Lookups run in field order, so when several ids are absent the error names email first,
      // then fullName, and so on.
      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.fullName;
      TextView fullName = ViewBindings.findChildViewById(rootView, id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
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

      // The root must be a CardView, or the cast throws ClassCastException.
      return new ViewReviewPersonalInfoBinding((CardView) rootView, email, fullName, phone, stroke,
          title);
    }
    // Resolves the numeric id to its resource name so the exception says which layout view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
