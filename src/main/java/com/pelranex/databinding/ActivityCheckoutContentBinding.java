/*
 * Holds typed handles for the activity_checkout_content layout, whose root is a LinearLayout.
 * inflate builds the view tree and passes its root to bind. bind looks up each required child by
 * id in a fixed order and constructs the binding only after all twenty are found. The first failed
 * lookup stops the search, and that id's resource name goes into the NullPointerException message,
 * so exactly one missing view is named.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelranex.R;
import com.pelranex.checkout.CartSummaryView;
import com.pelranex.checkout.ChooseStoreView;
import com.pelranex.checkout.CommentView;
import com.pelranex.checkout.FullfillmentMethodView;
import com.pelranex.checkout.PickupDetailView;
import com.pelranex.checkout.PromoView;
import com.pelranex.checkout.ShippingAddressView;
import com.pelranex.checkout.WeeklyGiftView;
import com.pelranex.checkout.timeslot.TimeslotView;

public final class ActivityCheckoutContentBinding implements ViewBinding {
  /**
   * Private; callers reach the root through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cartSummaryContainer;

  @NonNull
  public final CartSummaryView cartSummaryView;

  @NonNull
  public final CardView chooseStoreContainer;

  @NonNull
  public final ChooseStoreView chooseStoreView;

  @NonNull
  public final CardView commentContainer;

  @NonNull
  public final CommentView commentView;

  @NonNull
  public final CardView fulfillmentMethodContainer;

  @NonNull
  public final FullfillmentMethodView fulfillmentMethodView;

  @NonNull
  public final CardView giftContainer;

  @NonNull
  public final WeeklyGiftView giftView;

  /**
   * Holds a fragment rather than a custom view; its layout id is
   * loyalty_checkout_fragment_container.
   */
  @NonNull
  public final FragmentContainerView loyaltyCheckoutFragmentContainer;

  @NonNull
  public final CardView loyaltyContainer;

  @NonNull
  public final PickupDetailView pickupDetailView;

  @NonNull
  public final CardView pickupDetailViewContainer;

  @NonNull
  public final PromoView promoView;

  @NonNull
  public final CardView promoViewContainer;

  @NonNull
  public final ShippingAddressView shippingAddressView;

  @NonNull
  public final CardView shippingAddressViewContainer;

  @NonNull
  public final CardView timeslotContainer;

  @NonNull
  public final TimeslotView timeslotView;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument was
   * found.
   */
  private ActivityCheckoutContentBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cartSummaryContainer, @NonNull CartSummaryView cartSummaryView,
      @NonNull CardView chooseStoreContainer, @NonNull ChooseStoreView chooseStoreView,
      @NonNull CardView commentContainer, @NonNull CommentView commentView,
      @NonNull CardView fulfillmentMethodContainer,
      @NonNull FullfillmentMethodView fulfillmentMethodView, @NonNull CardView giftContainer,
      @NonNull WeeklyGiftView giftView,
      @NonNull FragmentContainerView loyaltyCheckoutFragmentContainer,
      @NonNull CardView loyaltyContainer, @NonNull PickupDetailView pickupDetailView,
      @NonNull CardView pickupDetailViewContainer, @NonNull PromoView promoView,
      @NonNull CardView promoViewContainer, @NonNull ShippingAddressView shippingAddressView,
      @NonNull CardView shippingAddressViewContainer, @NonNull CardView timeslotContainer,
      @NonNull TimeslotView timeslotView) {
    this.rootView = rootView;
    this.cartSummaryContainer = cartSummaryContainer;
    this.cartSummaryView = cartSummaryView;
    this.chooseStoreContainer = chooseStoreContainer;
    this.chooseStoreView = chooseStoreView;
    this.commentContainer = commentContainer;
    this.commentView = commentView;
    this.fulfillmentMethodContainer = fulfillmentMethodContainer;
    this.fulfillmentMethodView = fulfillmentMethodView;
    this.giftContainer = giftContainer;
    this.giftView = giftView;
    this.loyaltyCheckoutFragmentContainer = loyaltyCheckoutFragmentContainer;
    this.loyaltyContainer = loyaltyContainer;
    this.pickupDetailView = pickupDetailView;
    this.pickupDetailViewContainer = pickupDetailViewContainer;
    this.promoView = promoView;
    this.promoViewContainer = promoViewContainer;
    this.shippingAddressView = shippingAddressView;
    this.shippingAddressViewContainer = shippingAddressViewContainer;
    this.timeslotContainer = timeslotContainer;
    this.timeslotView = timeslotView;
  }

  /**
   * Returns the same LinearLayout that bind received and cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckoutContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the root is added afterwards only when asked, so parent
    // must be non-null whenever attachToParent is true, or addView is called on null.
    View root = inflater.inflate(R.layout.activity_checkout_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The same checks run here as for a view inflated elsewhere, so a layout missing a required
    // child fails at this call too.
    return bind(root);
  }

  @NonNull
  public static ActivityCheckoutContentBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the code after the block knows which view was
    // missing.
    int id;
    // Each successful lookup falls through to the next; any null jumps past the return to the
    // error path.
    missingId: {
      id = R.id.cartSummaryContainer;
      // findChildViewById searches below rootView, so a match need not be a direct child of the
      // root.
      CardView cartSummaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (cartSummaryContainer == null) {
        break missingId;
      }

      // A container and its inner view are checked as separate ids, so either one missing is
      // reported on its own.
      id = R.id.cartSummaryView;
      CartSummaryView cartSummaryView = ViewBindings.findChildViewById(rootView, id);
      if (cartSummaryView == null) {
        break missingId;
      }

      id = R.id.chooseStoreContainer;
      CardView chooseStoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (chooseStoreContainer == null) {
        break missingId;
      }

      id = R.id.chooseStoreView;
      ChooseStoreView chooseStoreView = ViewBindings.findChildViewById(rootView, id);
      if (chooseStoreView == null) {
        break missingId;
      }

      id = R.id.commentContainer;
      CardView commentContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentContainer == null) {
        break missingId;
      }

      id = R.id.commentView;
      CommentView commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      id = R.id.fulfillmentMethodContainer;
      CardView fulfillmentMethodContainer = ViewBindings.findChildViewById(rootView, id);
      if (fulfillmentMethodContainer == null) {
        break missingId;
      }

      id = R.id.fulfillmentMethodView;
      FullfillmentMethodView fulfillmentMethodView = ViewBindings.findChildViewById(rootView, id);
      if (fulfillmentMethodView == null) {
        break missingId;
      }

      id = R.id.giftContainer;
      CardView giftContainer = ViewBindings.findChildViewById(rootView, id);
      if (giftContainer == null) {
        break missingId;
      }

      id = R.id.giftView;
      WeeklyGiftView giftView = ViewBindings.findChildViewById(rootView, id);
      if (giftView == null) {
        break missingId;
      }

      // Example: if every view up to giftView is found but this fragment container is not, id
      // keeps this value and the exception names this resource.
      id = R.id.loyalty_checkout_fragment_container;
      FragmentContainerView loyaltyCheckoutFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyCheckoutFragmentContainer == null) {
        break missingId;
      }

      id = R.id.loyaltyContainer;
      CardView loyaltyContainer = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyContainer == null) {
        break missingId;
      }

      id = R.id.pickupDetailView;
      PickupDetailView pickupDetailView = ViewBindings.findChildViewById(rootView, id);
      if (pickupDetailView == null) {
        break missingId;
      }

      id = R.id.pickupDetailViewContainer;
      CardView pickupDetailViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (pickupDetailViewContainer == null) {
        break missingId;
      }

      id = R.id.promoView;
      PromoView promoView = ViewBindings.findChildViewById(rootView, id);
      if (promoView == null) {
        break missingId;
      }

      id = R.id.promoViewContainer;
      CardView promoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (promoViewContainer == null) {
        break missingId;
      }

      id = R.id.shippingAddressView;
      ShippingAddressView shippingAddressView = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressView == null) {
        break missingId;
      }

      id = R.id.shippingAddressViewContainer;
      CardView shippingAddressViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressViewContainer == null) {
        break missingId;
      }

      id = R.id.timeslotContainer;
      CardView timeslotContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeslotContainer == null) {
        break missingId;
      }

      // Last lookup; getting past it means all twenty views exist.
      id = R.id.timeslotView;
      TimeslotView timeslotView = ViewBindings.findChildViewById(rootView, id);
      if (timeslotView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a view tree with another root type throws
      // ClassCastException rather than the missing-view error.
      return new ActivityCheckoutContentBinding((LinearLayout) rootView, cartSummaryContainer,
          cartSummaryView, chooseStoreContainer, chooseStoreView, commentContainer, commentView,
          fulfillmentMethodContainer, fulfillmentMethodView, giftContainer, giftView,
          loyaltyCheckoutFragmentContainer, loyaltyContainer, pickupDetailView,
          pickupDetailViewContainer, promoView, promoViewContainer, shippingAddressView,
          shippingAddressViewContainer, timeslotContainer, timeslotView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
