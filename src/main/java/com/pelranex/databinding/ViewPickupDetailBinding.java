/*
 * Exposes typed references to the views of the view_pickup_detail form. The form has four entries
 * (first name, last name, email, phone), each made of a TextInputLayout container, a
 * TextInputEditText input and a separate dots view, plus a stroke and a title. It can inflate the
 * layout or bind a tree that is already inflated. All overloads pass R.layout.view_pickup_detail
 * to the data binding library, and those without a component use DataBindingUtil's default. The
 * concrete subclass supplies every view through the protected constructor and writes the hints and
 * the title.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelranex.R;

public abstract class ViewPickupDetailBinding extends ViewDataBinding {
  /**
   * The subclass sets the hints on the containers, not on the inputs.
   */
  @NonNull
  public final TextInputLayout emailContainer;

  /**
   * No binding expression writes the dots views; they are only exposed for callers to use.
   */
  @NonNull
  public final View emailDots;

  /**
   * The input holds the typed text, while its container above carries the hint.
   */
  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout firstNameContainer;

  @NonNull
  public final View firstNameDots;

  @NonNull
  public final TextInputEditText firstNameInput;

  @NonNull
  public final TextInputLayout lastNameContainer;

  @NonNull
  public final View lastNameDots;

  @NonNull
  public final TextInputEditText lastNameInput;

  @NonNull
  public final TextInputLayout phoneContainer;

  @NonNull
  public final View phoneDots;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final View stroke;

  @NonNull
  public final TextView title;

  protected ViewPickupDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout emailContainer, View emailDots, TextInputEditText emailInput,
      TextInputLayout firstNameContainer, View firstNameDots, TextInputEditText firstNameInput,
      TextInputLayout lastNameContainer, View lastNameDots, TextInputEditText lastNameInput,
      TextInputLayout phoneContainer, View phoneDots, TextInputEditText phoneInput, View stroke,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailContainer = emailContainer;
    this.emailDots = emailDots;
    this.emailInput = emailInput;
    this.firstNameContainer = firstNameContainer;
    this.firstNameDots = firstNameDots;
    this.firstNameInput = firstNameInput;
    this.lastNameContainer = lastNameContainer;
    this.lastNameDots = lastNameDots;
    this.lastNameInput = lastNameInput;
    this.phoneContainer = phoneContainer;
    this.phoneDots = phoneDots;
    this.phoneInput = phoneInput;
    this.stroke = stroke;
    this.title = title;
  }

  @NonNull
  public static ViewPickupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPickupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout params and the tree is returned
    // unattached.
    return ViewDataBinding.<ViewPickupDetailBinding>inflateInternal(inflater, R.layout.view_pickup_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPickupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPickupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the XML root's layout params are not applied.
    return ViewDataBinding.<ViewPickupDetailBinding>inflateInternal(inflater, R.layout.view_pickup_detail, null, false, component);
  }

  public static ViewPickupDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPickupDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base call returning the binding registered for view_pickup_detail.
    return (ViewPickupDetailBinding)bind(component, view, R.layout.view_pickup_detail);
  }
}
