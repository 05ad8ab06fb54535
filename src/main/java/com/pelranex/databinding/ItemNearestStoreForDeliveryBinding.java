/*
 * Holds direct references to the views of item_nearest_store_for_delivery: two address TextViews,
 * distance and delivery-fee TextViews, and two ImageViews. inflate builds the view tree and hands
 * it to bind. bind looks up each required child by id and fails fast with a NullPointerException
 * that names the first id not found. Only plain view lookups happen here; nothing observes data or
 * updates views.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelranex.R;

public final class ItemNearestStoreForDeliveryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressLocation;

  @NonNull
  public final TextView addressName;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView deliveryFee;

  @NonNull
  public final ImageView deliveryIcon;

  @NonNull
  public final TextView distance;

  @NonNull
  public final ImageView radioButton;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ItemNearestStoreForDeliveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressLocation, @NonNull TextView addressName,
      @NonNull ConstraintLayout container, @NonNull TextView deliveryFee,
      @NonNull ImageView deliveryIcon, @NonNull TextView distance, @NonNull ImageView radioButton) {
    this.rootView = rootView;
    this.addressLocation = addressLocation;
    this.addressName = addressName;
    this.container = container;
    this.deliveryFee = deliveryFee;
    this.deliveryIcon = deliveryIcon;
    this.distance = distance;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNearestStoreForDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNearestStoreForDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still applies the parent's layout params; the view is then added by
    // hand. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_nearest_store_for_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNearestStoreForDeliveryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching. A break out of this block therefore leaves
    // id holding the missing view's id for the message below.
    missingId: {
      id = R.id.addressLocation;
      // findChildViewById searches the root's descendants, not the root itself.
      TextView addressLocation = ViewBindings.findChildViewById(rootView, id);
      if (addressLocation == null) {
        break missingId;
      }

      id = R.id.addressName;
      TextView addressName = ViewBindings.findChildViewById(rootView, id);
      if (addressName == null) {
        break missingId;
      }

      // container is the root itself, so it needs no lookup and can't be missing. The cast assumes
      // the layout's root is a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.deliveryFee;
      TextView deliveryFee = ViewBindings.findChildViewById(rootView, id);
      if (deliveryFee == null) {
        break missingId;
      }

      id = R.id.deliveryIcon;
      ImageView deliveryIcon = ViewBindings.findChildViewById(rootView, id);
      if (deliveryIcon == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.radioButton;
      ImageView radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      return new ItemNearestStoreForDeliveryBinding((ConstraintLayout) rootView, addressLocation,
          addressName, container, deliveryFee, deliveryIcon, distance, radioButton);
    }
    // Example: if distance is absent, id still holds R.id.distance, and the message ends in its
    // resource name, of the form package:id/distance. Lookups run in a fixed order, so only the
    // first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
