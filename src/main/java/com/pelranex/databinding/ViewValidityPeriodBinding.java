/*
 * Abstract binding for the validity-period layout. It exposes eight views as public final fields
 * filled by the subclass constructor: close and save buttons, two promotional-period check boxes,
 * an icon on its background frame, a title and a note. It declares no bindable variables, so
 * callers read and wire the views directly. Every static inflate and bind overload targets
 * view_validity_period, and the non-deprecated ones pass DataBindingUtil's default component to
 * the deprecated ones that do the work.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;

public abstract class ViewValidityPeriodBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final AppCompatCheckBox currentPromotionalPeriodCheckbox;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout iconBackground;

  @NonNull
  public final TextView noteLabel;

  @NonNull
  public final Button savePromotionalPeriodButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatCheckBox upcomingPromotionalPeriodCheckbox;

  protected ViewValidityPeriodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton, AppCompatCheckBox currentPromotionalPeriodCheckbox,
      ImageView icon, FrameLayout iconBackground, TextView noteLabel,
      Button savePromotionalPeriodButton, TextView title,
      AppCompatCheckBox upcomingPromotionalPeriodCheckbox) {
    // The subclass passes a local field count of zero, since this binding observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.currentPromotionalPeriodCheckbox = currentPromotionalPeriodCheckbox;
    this.icon = icon;
    this.iconBackground = iconBackground;
    this.noteLabel = noteLabel;
    this.savePromotionalPeriodButton = savePromotionalPeriodButton;
    this.title = title;
    this.upcomingPromotionalPeriodCheckbox = upcomingPromotionalPeriodCheckbox;
  }

  @NonNull
  public static ViewValidityPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the returned view is
    // left unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewValidityPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads accept an explicit component in place of the default one.
    return ViewDataBinding.<ViewValidityPeriodBinding>inflateInternal(inflater, R.layout.view_validity_period, root, attachToRoot, component);
  }

  @NonNull
  public static ViewValidityPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewValidityPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewValidityPeriodBinding>inflateInternal(inflater, R.layout.view_validity_period, null, false, component);
  }

  @NonNull
  public static ViewValidityPeriodBinding bind(@NonNull View view) {
    // Meant for a view already inflated from view_validity_period.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewValidityPeriodBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast presumes the view came from view_validity_period.
    return (ViewValidityPeriodBinding)bind(component, view, R.layout.view_validity_period);
  }
}
