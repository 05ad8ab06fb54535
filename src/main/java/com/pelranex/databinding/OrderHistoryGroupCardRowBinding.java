/*
 * Wraps a layout whose root view is itself a RecyclerView, so the root and the single view field
 * hold the same object. inflate creates the view and hands it to bind, which only checks it for
 * null and casts it.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelranex.R;

public final class OrderHistoryGroupCardRowBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView orderHistoryGroupRecyclerView;

  private OrderHistoryGroupCardRowBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView orderHistoryGroupRecyclerView) {
    this.rootView = rootView;
    this.orderHistoryGroupRecyclerView = orderHistoryGroupRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderHistoryGroupCardRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderHistoryGroupCardRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout parameters, while false keeps inflate from attaching the
    // view. Attachment happens through addView below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.order_history_group_card_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderHistoryGroupCardRowBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView fails here with ClassCastException.
    RecyclerView orderHistoryGroupRecyclerView = (RecyclerView) rootView;

    return new OrderHistoryGroupCardRowBinding((RecyclerView) rootView,
        orderHistoryGroupRecyclerView);
  }
}
