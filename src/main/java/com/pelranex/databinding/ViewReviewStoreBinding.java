/*
 * Wraps the view_review_store layout, whose root CardView is exposed both as the root and as
 * storeContainer. bind therefore does no child lookups and only checks for null and casts.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.pelranex.R;

public final class ViewReviewStoreBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView storeContainer;

  private ViewReviewStoreBinding(@NonNull CardView rootView, @NonNull CardView storeContainer) {
    this.rootView = rootView;
    this.storeContainer = storeContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReviewStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReviewStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_review_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReviewStoreBinding bind(@NonNull View rootView) {
    // The explicit null check gives a NullPointerException naming the parameter, since no lookup
    // runs here that would fail earlier.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // storeContainer and rootView are the same object; the cast throws ClassCastException if the
    // root is not a CardView.
    CardView storeContainer = (CardView) rootView;

    return new ViewReviewStoreBinding((CardView) rootView, storeContainer);
  }
}
