/*
 * Gives typed access to the views of the fragment_profile_address layout, either by inflating that
 * layout or by wrapping a tree that is already inflated. The inflate and bind overloads without a
 * component fetch DataBindingUtil's default component and pass it to the overloads that take one.
 * Those overloads call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_profile_address and cast the result to this type. The constructor only stores
 * the views it is handed, so each subclass must supply them in the parameter order declared here.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.pelranex.R;

/**
 * Abstract, so the text and hint writes live in subclasses; this type fixes the set of fields that
 * callers program against.
 */
public abstract class FragmentProfileAddressBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final LinearLayout addressContainer;

  @NonNull
  public final Button addressDelete;

  @NonNull
  public final TextView addressName;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View addressTypeSeparator;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etAddressName;

  /**
   * etAddressType, etCountry and etProvince are AutoCompleteTextView rather than EditText, so each
   * can take a suggestion adapter.
   */
  @NonNull
  public final AutoCompleteTextView etAddressType;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final AutoCompleteTextView etCountry;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final EditText etPostalCode;

  @NonNull
  public final AutoCompleteTextView etProvince;

  @NonNull
  public final ImageView icon;

  /**
   * This ScrollView is its own field, separate from the root view handed to the superclass; the
   * subclasses shown fill it from binding slot 0.
   */
  @NonNull
  public final ScrollView root;

  @NonNull
  public final TextInputLayout tilAddress;

  @NonNull
  public final TextInputLayout tilAddressName;

  @NonNull
  public final TextInputLayout tilAddressType;

  @NonNull
  public final TextInputLayout tilCity;

  @NonNull
  public final TextInputLayout tilCountry;

  @NonNull
  public final TextInputLayout tilFirstName;

  @NonNull
  public final TextInputLayout tilLastName;

  @NonNull
  public final TextInputLayout tilPhoneNumber;

  @NonNull
  public final TextInputLayout tilPostalCode;

  @NonNull
  public final TextInputLayout tilProvince;

  /**
   * _localFieldCount is the number of observable fields the superclass tracks, and the subclasses
   * shown pass 0. The remaining 28 parameters map one to one onto the fields, so changing this
   * signature means changing every subclass call too.
   */
  protected FragmentProfileAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address, LinearLayout addressContainer, Button addressDelete, TextView addressName,
      View addressTypeSeparator, LinearLayout emptyView, EditText etAddress, EditText etAddressName,
      AutoCompleteTextView etAddressType, EditText etCity, AutoCompleteTextView etCountry,
      EditText etFirstName, EditText etLastName, EditText etPhoneNumber, EditText etPostalCode,
      AutoCompleteTextView etProvince, ImageView icon, ScrollView root, TextInputLayout tilAddress,
      TextInputLayout tilAddressName, TextInputLayout tilAddressType, TextInputLayout tilCity,
      TextInputLayout tilCountry, TextInputLayout tilFirstName, TextInputLayout tilLastName,
      TextInputLayout tilPhoneNumber, TextInputLayout tilPostalCode, TextInputLayout tilProvince) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.addressContainer = addressContainer;
    this.addressDelete = addressDelete;
    this.addressName = addressName;
    this.addressTypeSeparator = addressTypeSeparator;
    this.emptyView = emptyView;
    this.etAddress = etAddress;
    this.etAddressName = etAddressName;
    this.etAddressType = etAddressType;
    this.etCity = etCity;
    this.etCountry = etCountry;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etPhoneNumber = etPhoneNumber;
    this.etPostalCode = etPostalCode;
    this.etProvince = etProvince;
    this.icon = icon;
    this.root = root;
    this.tilAddress = tilAddress;
    this.tilAddressName = tilAddressName;
    this.tilAddressType = tilAddressType;
    this.tilCity = tilCity;
    this.tilCountry = tilCountry;
    this.tilFirstName = tilFirstName;
    this.tilLastName = tilLastName;
    this.tilPhoneNumber = tilPhoneNumber;
    this.tilPostalCode = tilPostalCode;
    this.tilProvince = tilProvince;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters, as in LayoutInflater.inflate.
   */
  @NonNull
  public static FragmentProfileAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated because it takes the component explicitly; the overload above passes the default
   * one.
   */
  @Deprecated
  @NonNull
  public static FragmentProfileAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileAddressBinding>inflateInternal(inflater, R.layout.fragment_profile_address, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add the returned root to a
   * container itself.
   */
  @NonNull
  public static FragmentProfileAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileAddressBinding>inflateInternal(inflater, R.layout.fragment_profile_address, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_profile_address tree; the default component is
   * fetched as in inflate.
   */
  public static FragmentProfileAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileAddressBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProfileAddressBinding)bind(component, view, R.layout.fragment_profile_address);
  }
}
