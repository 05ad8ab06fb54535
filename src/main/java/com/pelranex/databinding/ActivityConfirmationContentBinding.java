/*
 * Holds typed references to the views of activity_confirmation_content, the layout both
 * confirmation variants include: a ScrollView root, two cards, and the order success and order
 * information views. The static inflate and bind overloads all resolve to inflateInternal or bind
 * with R.layout.activity_confirmation_content. They differ only in whether a parent, an attach
 * flag or a component is supplied. When included, this binding is created by the parent binding
 * and driven through the parent's executeBindingsOn.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;
import com.pelranex.checkout.ConfirmationOrderInformationView;
import com.pelranex.checkout.ConfirmationOrderSuccessView;

public abstract class ActivityConfirmationContentBinding extends ViewDataBinding {
  @NonNull
  public final CardView confirmationContainer;

  @NonNull
  public final CardView informationContainer;

  @NonNull
  public final ConfirmationOrderInformationView informationView;

  /**
   * Root of the layout; the implementation passes the slot-0 view here.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ConfirmationOrderSuccessView successView;

  /**
   * The implementation passes 0 for _localFieldCount because this layout observes nothing.
   */
  protected ActivityConfirmationContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView confirmationContainer, CardView informationContainer,
      ConfirmationOrderInformationView informationView, ScrollView scrollView,
      ConfirmationOrderSuccessView successView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmationContainer = confirmationContainer;
    this.informationContainer = informationContainer;
    this.informationView = informationView;
    this.scrollView = scrollView;
    this.successView = successView;
  }

  @NonNull
  public static ActivityConfirmationContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConfirmationContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root.
    return ViewDataBinding.<ActivityConfirmationContentBinding>inflateInternal(inflater, R.layout.activity_confirmation_content, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConfirmationContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConfirmationContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach, so the caller must add the returned root to a hierarchy.
    return ViewDataBinding.<ActivityConfirmationContentBinding>inflateInternal(inflater, R.layout.activity_confirmation_content, null, false, component);
  }

  public static ActivityConfirmationContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConfirmationContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view being the root of activity_confirmation_content.
    return (ActivityConfirmationContentBinding)bind(component, view, R.layout.activity_confirmation_content);
  }
}
