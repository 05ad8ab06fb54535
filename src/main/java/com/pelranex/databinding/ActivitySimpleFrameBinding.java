/*
 * View binding for the simple frame layout: a LinearLayout root holding one FrameLayout. inflate
 * builds the view tree and passes it to bind, which looks up the frame by id. If the frame is
 * absent, bind fails fast with the missing resource name.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelranex.R;

/**
 * A view binding for the simple frame layout.
 * {@see layout/activity_simple_frame.xml}
 */
public final class ActivitySimpleFrameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final LinearLayout root;

  private ActivitySimpleFrameBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout mainContainer, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimpleFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimpleFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards. When attachToParent is true, parent
    // must be non-null, or the addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_simple_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimpleFrameBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out to the shared error path below instead of
    // returning.
    missingId: {
      id = R.id.main_container;
      FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      // root and rootView hold the same LinearLayout. The cast throws ClassCastException if the
      // layout root is any other type.
      LinearLayout root = (LinearLayout) rootView;

      return new ActivitySimpleFrameBinding((LinearLayout) rootView, mainContainer, root);
    }
    // getResourceName gives the full name, for example package:id/main_container, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
