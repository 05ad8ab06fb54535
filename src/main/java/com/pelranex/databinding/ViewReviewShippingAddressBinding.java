/*
 * Binds the view_review_shipping_address layout, whose CardView root always has addressName,
 * stroke and title but may lack the six other address views. bind looks up every view, stores the
 * optional ones as found (possibly null) and stops with a NullPointerException only when a
 * required one is absent. Code using this binding must null-check each @Nullable field before
 * touching it, because which views exist depends on the layout that was inflated.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelranex.R;

public final class ViewReviewShippingAddressBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @Nullable
  public final TextView addressContent;

  @Nullable
  public final TextView addressCountry;

  /**
   * One of the three fields that bind guarantees to be non-null.
   */
  @NonNull
  public final TextView addressName;

  @Nullable
  public final TextView addressPersonName;

  @Nullable
  public final TextView addressProvince;

  @Nullable
  public final TextView addressStreet;

  @Nullable
  public final LinearLayout addressTabletLeftContainer;

  @Nullable
  public final LinearLayout addressTabletRightContainer;

  @NonNull
  public final View stroke;

  @NonNull
  public final TextView title;

  private ViewReviewShippingAddressBinding(@NonNull CardView rootView,
      @Nullable TextView addressContent, @Nullable TextView addressCountry,
      @NonNull TextView addressName, @Nullable TextView addressPersonName,
      @Nullable TextView addressProvince, @Nullable TextView addressStreet,
      @Nullable LinearLayout addressTabletLeftContainer,
      @Nullable LinearLayout addressTabletRightContainer, @NonNull View stroke,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.addressContent = addressContent;
    this.addressCountry = addressCountry;
    this.addressName = addressName;
    this.addressPersonName = addressPersonName;
    this.addressProvince = addressProvince;
    this.addressStreet = addressStreet;
    this.addressTabletLeftContainer = addressTabletLeftContainer;
    this.addressTabletRightContainer = addressTabletRightContainer;
    this.stroke = stroke;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReviewShippingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the root with no parent, so it has no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReviewShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches manually afterwards, so attachToParent true
    // must come with a non-null parent.
    View root = inflater.inflate(R.layout.view_review_shipping_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReviewShippingAddressBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing id is reported.
    // The other views only exist in some layout variants and may be null.
    int id;
    missingId: {
      // Optional lookups pass the id directly and never assign id, so a missing optional view can
      // never be the one reported, and a null result is simply kept.
      TextView addressContent = ViewBindings.findChildViewById(rootView, R.id.addressContent);

      TextView addressCountry = ViewBindings.findChildViewById(rootView, R.id.addressCountry);

      // addressName is the first required view checked, so if it and stroke are both absent the
      // error names addressName.
      id = R.id.addressName;
      TextView addressName = ViewBindings.findChildViewById(rootView, id);
      if (addressName == null) {
        break missingId;
      }

      TextView addressPersonName = ViewBindings.findChildViewById(rootView, R.id.addressPersonName);

      TextView addressProvince = ViewBindings.findChildViewById(rootView, R.id.addressProvince);

      TextView addressStreet = ViewBindings.findChildViewById(rootView, R.id.addressStreet);

      // Both container lookups are declared as LinearLayout, so a view with that id of another
      // type would fail the assignment with ClassCastException.
      LinearLayout addressTabletLeftContainer = ViewBindings.findChildViewById(rootView,
          R.id.addressTabletLeftContainer);

      LinearLayout addressTabletRightContainer = ViewBindings.findChildViewById(rootView,
          R.id.addressTabletRightContainer);

      id = R.id.stroke;
      View stroke = ViewBindings.findChildViewById(rootView, id);
      if (stroke == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Optional arguments may be null here; only addressName, stroke and title are certain to be
      // present.
      return new ViewReviewShippingAddressBinding((CardView) rootView, addressContent,
          addressCountry, addressName, addressPersonName, addressProvince, addressStreet,
          addressTabletLeftContainer, addressTabletRightContainer, stroke, title);
    }
    // Only reached from a required lookup, so id is addressName, stroke or title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
