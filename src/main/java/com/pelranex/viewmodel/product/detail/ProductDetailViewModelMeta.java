/*
 * Describes the observable properties of ProductDetailViewModelBase to the SCRATCH model layer.
 * Each PropertyField pairs a property name with the names of its getter and setter and its value
 * type. The combined list is passed to the base meta constructor for each model instance.
 */
package com.pelranex.viewmodel.product.detail;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.ComponentViewModel;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.pelranex.viewmodel.components.ItemAction;
import com.pelranex.viewmodel.components.grid.GridViewModel;
import com.pelranex.viewmodel.components.gridError.GridErrorViewModel;
import com.pelranex.viewmodel.components.imageURI.ImageURIViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ProductDetailViewModelMeta extends SCRATCHBaseModelMeta<ProductDetailViewModelBase> {

  /**
   * Getter and setter are named by string, so the compiler does not check them against the model's
   * methods when either side is renamed.
   */
  public static final PropertyField<ImageURIViewModel> image = new PropertyField<>("image",
    "getImage", "setImage", ImageURIViewModel.class);

  public static final PropertyField<ImageViewModel> madeInImage = new PropertyField<>("madeInImage",
    "getMadeInImage", "setMadeInImage", ImageViewModel.class);

  public static final PropertyField<ItemAction> didTapImage = new PropertyField<>("didTapImage",
    "getDidTapImage", "setDidTapImage", ItemAction.class);

  public static final PropertyField<PromotionalBannerViewModel> promotionalBanner = new PropertyField<>("promotionalBanner",
    "getPromotionalBanner", "setPromotionalBanner", PromotionalBannerViewModel.class);

  public static final PropertyField<ButtonViewModel> viewOfferButton = new PropertyField<>("viewOfferButton",
    "getViewOfferButton", "setViewOfferButton", ButtonViewModel.class);

  public static final PropertyField<ButtonViewModel> closeOfferButton = new PropertyField<>("closeOfferButton",
    "getCloseOfferButton", "setCloseOfferButton", ButtonViewModel.class);

  /**
   * Boolean properties use the property name itself as the getter name, for example
   * isIncentiveAnimationEnabled, rather than a get prefix.
   */
  public static final PropertyField<Boolean> isIncentiveAnimationEnabled = new PropertyField<>("isIncentiveAnimationEnabled",
    "isIncentiveAnimationEnabled", "setIsIncentiveAnimationEnabled", Boolean.class);

  public static final PropertyField<GridViewModel> grid = new PropertyField<>("grid",
    "getGrid", "setGrid", GridViewModel.class);

  public static final PropertyField<GridErrorViewModel> gridErrorView = new PropertyField<>("gridErrorView",
    "getGridErrorView", "setGridErrorView", GridErrorViewModel.class);

  public static final PropertyField<ComponentViewModel> emptyGridPlaceholderView = new PropertyField<>("emptyGridPlaceholderView",
    "getEmptyGridPlaceholderView", "setEmptyGridPlaceholderView", ComponentViewModel.class);

  public static final PropertyField<String> title = new PropertyField<>("title",
    "getTitle", "setTitle", String.class);

  public static final PropertyField<Boolean> isLoading = new PropertyField<>("isLoading",
    "isLoading", "setIsLoading", Boolean.class);

  public static final PropertyField<Boolean> isBlockingLoading = new PropertyField<>("isBlockingLoading",
    "isBlockingLoading", "setIsBlockingLoading", Boolean.class);

  /**
   * The constructor passes only this list to the base, so a new property needs both its own field
   * and an entry here. The list is unmodifiable and shared by all instances.
   */
  public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(
    image,
    madeInImage,
    didTapImage,
    promotionalBanner,
    viewOfferButton,
    closeOfferButton,
    isIncentiveAnimationEnabled,
    grid,
    gridErrorView,
    emptyGridPlaceholderView,
    title,
    isLoading,
    isBlockingLoading
  ));

  /**
   * The observable and enabled flags go unchanged to the base meta along with the shared property
   * list.
   */
  public ProductDetailViewModelMeta(ProductDetailViewModelBase model, boolean observable, boolean enabled) {
    super(model, observable, enabled, propertyFields);
  }

}
