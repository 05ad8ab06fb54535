/*
 * Abstract binding for the transfer-buttons layout. It holds the left button, the right button
 * container with its image and text, and two bindable values that the concrete subclass turns into
 * view state. The static inflate and bind methods all resolve to the view_transfer_buttons layout.
 * The non-deprecated overloads supply DataBindingUtil's default component to the deprecated ones,
 * and the instance returned is the subclass that implements the abstract setters.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;
import com.pelranex.viewmodel.transfer.TransferButtonsViewModel;

public abstract class ViewTransferButtonsBinding extends ViewDataBinding {
  @NonNull
  public final Button leftButton;

  @NonNull
  public final LinearLayout rightButton;

  @NonNull
  public final ImageView rightButtonImage;

  @NonNull
  public final TextView rightButtonText;

  @Bindable
  protected TransferButtonsViewModel mTransferButtons;

  @Bindable
  protected Boolean mShouldBeHidden;

  protected ViewTransferButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button leftButton, LinearLayout rightButton, ImageView rightButtonImage,
      TextView rightButtonText) {
    // The local field count tells the base class how many observable slots to reserve for change
    // listeners; the subclass passes 3.
    super(_bindingComponent, _root, _localFieldCount);
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.rightButtonImage = rightButtonImage;
    this.rightButtonText = rightButtonText;
  }

  /**
   * The implementation stores the value, moves its change listener to it, sets a dirty bit and
   * requests a rebind.
   */
  public abstract void setTransferButtons(@Nullable TransferButtonsViewModel transferButtons);

  @Nullable
  public TransferButtonsViewModel getTransferButtons() {
    return mTransferButtons;
  }

  public abstract void setShouldBeHidden(@Nullable Boolean shouldBeHidden);

  @Nullable
  public Boolean getShouldBeHidden() {
    return mShouldBeHidden;
  }

  @NonNull
  public static ViewTransferButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the caller must add the
    // returned view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTransferButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewTransferButtonsBinding>inflateInternal(inflater, R.layout.view_transfer_buttons, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTransferButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is neither attached nor given layout
    // parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTransferButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewTransferButtonsBinding>inflateInternal(inflater, R.layout.view_transfer_buttons, null, false, component);
  }

  @NonNull
  public static ViewTransferButtonsBinding bind(@NonNull View view) {
    // Meant for a view already inflated from view_transfer_buttons; the cast in the delegate
    // assumes that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTransferButtonsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewTransferButtonsBinding)bind(component, view, R.layout.view_transfer_buttons);
  }
}
