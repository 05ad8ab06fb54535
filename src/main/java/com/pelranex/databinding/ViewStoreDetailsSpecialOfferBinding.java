/*
 * Wraps the special-offer layout, whose root is one TextView; the inflate overloads inflate it and
 * route the root through bind, which casts and stores it for getRoot.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelranex.R;

public final class ViewStoreDetailsSpecialOfferBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewStoreDetailsSpecialOfferBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoreDetailsSpecialOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoreDetailsSpecialOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the view is added to parent only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_store_details_special_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoreDetailsSpecialOfferBinding bind(@NonNull View rootView) {
    // A null view fails here with an exception naming rootView rather than later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than a TextView causes a ClassCastException.
    return new ViewStoreDetailsSpecialOfferBinding((TextView) rootView);
  }
}
