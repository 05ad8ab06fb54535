/*
 * Defines one PropertyField key for each property of ProductCellViewModelBase, pairing the field
 * name, getter name, setter name and value class. The base class's getters, setters and
 * TransactionBuilder all read and write the delegate through these keys. The static block creates
 * the twenty keys and gathers them into an unmodifiable list in declaration order, and the
 * constructor hands that list to SCRATCHBaseModelMeta along with the view model and its two flags.
 */
package com.pelranex.viewmodel.product.cells;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.components.ItemAction;
import com.pelranex.viewmodel.components.imageURI.ImageURIViewModel;
import com.pelranex.viewmodel.components.productAction.ProductActionButtonViewModel;
import com.pelranex.viewmodel.components.quantityPicker.QuantityPickerViewModel;
import com.pelranex.viewmodel.product.ProductPriceLabelViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ProductCellViewModelMeta extends SCRATCHBaseModelMeta<ProductCellViewModelBase> {

  /**
   * Each key is one static instance shared by every product cell view model; its type parameter is
   * what makes getField and updateField type-safe in the base class.
   */
  public static final PropertyField<ImageURIViewModel> image;
  public static final PropertyField<ImageURIViewModel> largeImage;
  public static final PropertyField<LabelViewModel> displayName;
  public static final PropertyField<ImageViewModel> madeInImage;
  public static final PropertyField<LabelViewModel> brand;
  public static final PropertyField<LabelViewModel> format;
  public static final PropertyField<LabelViewModel> availableInStoreOnly;
  public static final PropertyField<ProductPriceLabelViewModel> currentPrice;
  public static final PropertyField<LabelViewModel> regularPrice;
  public static final PropertyField<LabelViewModel> comparisonPrice;
  public static final PropertyField<ProductActionButtonViewModel> addToCartButton;
  public static final PropertyField<ButtonViewModel> voilaButton;
  public static final PropertyField<ProductActionButtonViewModel> addToListsButton;
  public static final PropertyField<QuantityPickerViewModel> quantityPickerCart;
  public static final PropertyField<QuantityPickerViewModel> quantityPickerList;
  public static final PropertyField<LabelViewModel> priceValidityPeriod;
  public static final PropertyField<ImageViewModel> promotionBannerImage;
  public static final PropertyField<ProductCellNavigationDelegate> navigationDelegate;
  public static final PropertyField<ItemAction> tapAction;
  public static final PropertyField<Object> identifier;

  /**
   * Lists every key above, so a new field must be added both here and to the static block.
   */
  public static final List<? extends PropertyField> propertyFields;

  static {
    // The getter and setter strings match the method names declared in ProductCellViewModelBase,
    // for example "getImage" and "setImage"; they are plain strings the compiler does not check,
    // so keep them in step when renaming a method.
    image = new PropertyField<>("image", "getImage", "setImage", ImageURIViewModel.class);
    largeImage = new PropertyField<>("largeImage", "getLargeImage", "setLargeImage", ImageURIViewModel.class);
    displayName = new PropertyField<>("displayName", "getDisplayName", "setDisplayName", LabelViewModel.class);
    madeInImage = new PropertyField<>("madeInImage", "getMadeInImage", "setMadeInImage", ImageViewModel.class);
    brand = new PropertyField<>("brand", "getBrand", "setBrand", LabelViewModel.class);
    format = new PropertyField<>("format", "getFormat", "setFormat", LabelViewModel.class);
    availableInStoreOnly = new PropertyField<>("availableInStoreOnly", "getAvailableInStoreOnly", "setAvailableInStoreOnly", LabelViewModel.class);
    currentPrice = new PropertyField<>("currentPrice", "getCurrentPrice", "setCurrentPrice", ProductPriceLabelViewModel.class);
    regularPrice = new PropertyField<>("regularPrice", "getRegularPrice", "setRegularPrice", LabelViewModel.class);
    comparisonPrice = new PropertyField<>("comparisonPrice", "getComparisonPrice", "setComparisonPrice", LabelViewModel.class);
    addToCartButton = new PropertyField<>("addToCartButton", "getAddToCartButton", "setAddToCartButton", ProductActionButtonViewModel.class);
    voilaButton = new PropertyField<>("voilaButton", "getVoilaButton", "setVoilaButton", ButtonViewModel.class);
    addToListsButton = new PropertyField<>("addToListsButton", "getAddToListsButton", "setAddToListsButton", ProductActionButtonViewModel.class);
    quantityPickerCart = new PropertyField<>("quantityPickerCart", "getQuantityPickerCart", "setQuantityPickerCart", QuantityPickerViewModel.class);
    quantityPickerList = new PropertyField<>("quantityPickerList", "getQuantityPickerList", "setQuantityPickerList", QuantityPickerViewModel.class);
    priceValidityPeriod = new PropertyField<>("priceValidityPeriod", "getPriceValidityPeriod", "setPriceValidityPeriod", LabelViewModel.class);
    promotionBannerImage = new PropertyField<>("promotionBannerImage", "getPromotionBannerImage", "setPromotionBannerImage", ImageViewModel.class);
    navigationDelegate = new PropertyField<>("navigationDelegate", "getNavigationDelegate", "setNavigationDelegate", ProductCellNavigationDelegate.class);
    tapAction = new PropertyField<>("tapAction", "getTapAction", "setTapAction", ItemAction.class);
    identifier = new PropertyField<>("identifier", "getIdentifier", "setIdentifier", Object.class);
    // Arrays.asList gives a fixed-size list, and the unmodifiable wrapper also blocks replacing
    // elements, so the field set cannot change once the class is loaded.
    propertyFields = Collections.unmodifiableList(Arrays.asList(
      image,
      largeImage,
      displayName,
      madeInImage,
      brand,
      format,
      availableInStoreOnly,
      currentPrice,
      regularPrice,
      comparisonPrice,
      addToCartButton,
      voilaButton,
      addToListsButton,
      quantityPickerCart,
      quantityPickerList,
      priceValidityPeriod,
      promotionBannerImage,
      navigationDelegate,
      tapAction,
      identifier
    ));
  }

  /**
   * Passes the static key list so every meta instance describes the same twenty fields;
   * staticBinding and synchronous are forwarded unchanged.
   */
  public ProductCellViewModelMeta(
    ProductCellViewModelBase viewModel,
    boolean staticBinding,
    boolean synchronous
  ) {
    super(viewModel, staticBinding, synchronous, ProductCellViewModelMeta.propertyFields);
  }

}
