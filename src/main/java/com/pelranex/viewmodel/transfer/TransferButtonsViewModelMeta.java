/*
 * Describes the seven observable properties of the transfer buttons view model as PropertyField
 * descriptors. Each descriptor names its property, its getter, its setter and its value type, and
 * the full list is handed to the base meta class. The descriptors are static and shared by every
 * instance; only the model and the two flags differ per instance.
 */
package com.pelranex.viewmodel.transfer;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class TransferButtonsViewModelMeta extends SCRATCHBaseModelMeta<TransferButtonsViewModelBase> {
  public static final PropertyField<ButtonViewModel> leftTransferButton = new PropertyField<>("leftTransferButton", "getLeftTransferButton", "setLeftTransferButton", ButtonViewModel.class);

  public static final PropertyField<ButtonViewModel> rightTransferButton = new PropertyField<>("rightTransferButton", "getRightTransferButton", "setRightTransferButton", ButtonViewModel.class);

  public static final PropertyField<TransferButtonStyle> rightTransferButtonStyle = new PropertyField<>("rightTransferButtonStyle", "getRightTransferButtonStyle", "setRightTransferButtonStyle", TransferButtonStyle.class);

  /**
   * Boolean properties use a getter name starting with "is" that matches the property name itself,
   * unlike the "get"-prefixed getters of the other properties.
   */
  public static final PropertyField<Boolean> isHidden = new PropertyField<>("isHidden", "isHidden", "setIsHidden", Boolean.class);

  public static final PropertyField<String> title = new PropertyField<>("title", "getTitle", "setTitle", String.class);

  public static final PropertyField<Boolean> isLoading = new PropertyField<>("isLoading", "isLoading", "setIsLoading", Boolean.class);

  public static final PropertyField<Boolean> isBlockingLoading = new PropertyField<>("isBlockingLoading", "isBlockingLoading", "setIsBlockingLoading", Boolean.class);

  /**
   * The list is wrapped unmodifiable so that no holder can change the shared static list. A new
   * property must be declared as a field and also appended here.
   */
  public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.<PropertyField<?>>asList(leftTransferButton, rightTransferButton, rightTransferButtonStyle, isHidden, title, isLoading, isBlockingLoading));

  /**
   * Passes the model, both flags and the static field list unchanged to SCRATCHBaseModelMeta.
   */
  public TransferButtonsViewModelMeta(TransferButtonsViewModelBase model, boolean applyDefaults, boolean validateNonnull) {
    super(model, applyDefaults, validateNonnull, propertyFields);
  }
}
