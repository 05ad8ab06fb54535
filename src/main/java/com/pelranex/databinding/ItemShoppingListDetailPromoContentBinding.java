/*
 * Exposes eleven views of the item_shopping_list_detail_promo_content layout as typed final
 * fields, among them the code entry field, the apply and cancel buttons, a progress bar and an
 * ExpandableLayout. Static factories inflate the layout or bind an existing view of it. The
 * factories without a component argument pass DataBindingUtil's default component on to the
 * deprecated overloads, which call ViewDataBinding's helpers with this layout id.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public abstract class ItemShoppingListDetailPromoContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView appliedPromoCode;

  @NonNull
  public final TextView appliedPromoCodeDescription;

  @NonNull
  public final ImageButton cancelPromo;

  @NonNull
  public final Button infoButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button promoApply;

  /**
   * The field where the promotion code is entered; the implementation sets its hint from a
   * localized string.
   */
  @NonNull
  public final EditText promoCode;

  /**
   * Comes from the net.cachapa.expandablelayout library, so its expand and collapse behaviour is
   * not defined in this code.
   */
  @NonNull
  public final ExpandableLayout promoInfo;

  @NonNull
  public final TextView promoTitle;

  /**
   * stroke and stroke2 are plain View instances; the binding only clears their tags and sets
   * nothing else on them.
   */
  @NonNull
  public final View stroke;

  @NonNull
  public final View stroke2;

  /**
   * The eleven views arrive in declaration order and each is stored once; the implementation
   * passes 0 for _localFieldCount.
   */
  protected ItemShoppingListDetailPromoContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView appliedPromoCode, TextView appliedPromoCodeDescription,
      ImageButton cancelPromo, Button infoButton, ProgressBar progressBar, Button promoApply,
      EditText promoCode, ExpandableLayout promoInfo, TextView promoTitle, View stroke,
      View stroke2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appliedPromoCode = appliedPromoCode;
    this.appliedPromoCodeDescription = appliedPromoCodeDescription;
    this.cancelPromo = cancelPromo;
    this.infoButton = infoButton;
    this.progressBar = progressBar;
    this.promoApply = promoApply;
    this.promoCode = promoCode;
    this.promoInfo = promoInfo;
    this.promoTitle = promoTitle;
    this.stroke = stroke;
    this.stroke2 = stroke2;
  }

  @NonNull
  public static ItemShoppingListDetailPromoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShoppingListDetailPromoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding cast to this type; attachToRoot decides whether the inflated tree joins
    // root.
    return ViewDataBinding.<ItemShoppingListDetailPromoContentBinding>inflateInternal(inflater, R.layout.item_shopping_list_detail_promo_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShoppingListDetailPromoContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShoppingListDetailPromoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to supply layout parameters.
    return ViewDataBinding.<ItemShoppingListDetailPromoContentBinding>inflateInternal(inflater, R.layout.item_shopping_list_detail_promo_content, null, false, component);
  }

  @NonNull
  public static ItemShoppingListDetailPromoContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShoppingListDetailPromoContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from the promo content layout.
    return (ItemShoppingListDetailPromoContentBinding)bind(component, view, R.layout.item_shopping_list_detail_promo_content);
  }
}
