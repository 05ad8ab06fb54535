/*
 * Declares the typed binding for the view_missing_phone_number layout, holding three non-null view
 * references that a subclass constructor supplies. It declares no bindable variable. Each static
 * inflate and bind overload reaches inflateInternal or bind with this layout id, using
 * DataBindingUtil.getDefaultComponent() when the caller gives no component.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;

public abstract class ViewMissingPhoneNumberBinding extends ViewDataBinding {
  @NonNull
  public final TextView addPhoneNumber;

  @NonNull
  public final ImageView invalidIcon;

  @NonNull
  public final TextView missingPhoneNumberMessage;

  protected ViewMissingPhoneNumberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addPhoneNumber, ImageView invalidIcon,
      TextView missingPhoneNumberMessage) {
    // The base class keeps the root and component first. The final view fields are assigned
    // afterwards and never change.
    super(_bindingComponent, _root, _localFieldCount);
    this.addPhoneNumber = addPhoneNumber;
    this.invalidIcon = invalidIcon;
    this.missingPhoneNumberMessage = missingPhoneNumberMessage;
  }

  @NonNull
  public static ViewMissingPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMissingPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view gets no layout params from a container.
    return ViewDataBinding.<ViewMissingPhoneNumberBinding>inflateInternal(inflater, R.layout.view_missing_phone_number, null, false, component);
  }

  @NonNull
  public static ViewMissingPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMissingPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent, the root takes its layout params from it, and attachToRoot decides whether it
    // is also added.
    return ViewDataBinding.<ViewMissingPhoneNumberBinding>inflateInternal(inflater, R.layout.view_missing_phone_number, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMissingPhoneNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMissingPhoneNumberBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from view_missing_phone_number, and casts the result to this binding
    // type.
    return (ViewMissingPhoneNumberBinding)bind(component, view, R.layout.view_missing_phone_number);
  }
}
