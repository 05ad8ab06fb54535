/*
 * Declares the binding type for the timeslot layout, holding a calendar, an error text, a stroke
 * view, a time-slot spinner and a title as public fields set once in the constructor. The static
 * inflate and bind methods go through ViewDataBinding, which creates the concrete binding for the
 * layout and returns it as this type. Overloads without a component argument use DataBindingUtil's
 * default component.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.pelranex.R;

public abstract class ViewTimeslotBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCalendarView datePicker;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final View stroke;

  @NonNull
  public final Spinner timeSlotPicker;

  @NonNull
  public final TextView title;

  /**
   * The local field count goes straight to the base class; the five views are stored exactly as
   * passed, one field each.
   */
  protected ViewTimeslotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCalendarView datePicker, TextView errorMessage, View stroke, Spinner timeSlotPicker,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.datePicker = datePicker;
    this.errorMessage = errorMessage;
    this.stroke = stroke;
    this.timeSlotPicker = timeSlotPicker;
    this.title = title;
  }

  @NonNull
  public static ViewTimeslotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTimeslotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.view_timeslot and builds its binding; with attachToRoot
    // true, the view is added to root.
    return ViewDataBinding.<ViewTimeslotBinding>inflateInternal(inflater, R.layout.view_timeslot, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTimeslotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTimeslotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the returned root is detached until the caller adds it
    // somewhere.
    return ViewDataBinding.<ViewTimeslotBinding>inflateInternal(inflater, R.layout.view_timeslot, null, false, component);
  }

  public static ViewTimeslotBinding bind(@NonNull View view) {
    // Uses the default component for binding an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTimeslotBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.view_timeslot, which is the layout id
    // the base bind is given to pick the concrete class.
    return (ViewTimeslotBinding)bind(component, view, R.layout.view_timeslot);
  }
}
