/*
 * Gives typed access to four views of the view_scan_success layout (a close button, a confetti
 * view, an image view and a text container) and offers static factories that either inflate that
 * layout or attach to a view already inflated from it. Each overload without a component argument
 * forwards to its deprecated twin using DataBindingUtil's default component. Those twins hand the
 * layout id to ViewDataBinding, which builds the concrete binding and fills these fields through
 * the protected constructor.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;

import nl.dionsegijn.konfetti.KonfettiView;

public abstract class ViewScanSuccessBinding extends ViewDataBinding {
  @NonNull
  public final Button closeButton;

  @NonNull
  public final KonfettiView confetti;

  @NonNull
  public final ImageView imageContainer;

  @NonNull
  public final LinearLayout textContainer;

  /**
   * _localFieldCount is the number of observable objects the binding tracks; the concrete subclass
   * passes 0 because this layout binds only constants.
   */
  protected ViewScanSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button closeButton, KonfettiView confetti, ImageView imageContainer,
      LinearLayout textContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.confetti = confetti;
    this.imageContainer = imageContainer;
    this.textContainer = textContainer;
  }

  @NonNull
  public static ViewScanSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewScanSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_scan_success, root, attachToRoot, component);
  }

  @NonNull
  public static ViewScanSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewScanSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_scan_success, null, false, component);
  }

  public static ViewScanSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewScanSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewScanSuccessBinding)bind(component, view, R.layout.view_scan_success);
  }
}
