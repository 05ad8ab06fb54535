/*
 * Describes the dialog view model's five fields for SCRATCHBaseModelMeta. Each PropertyField
 * carries the field name, the getter and setter names used in DialogViewModelBase, and the child
 * view model interface as its type. titleLabel and messageLabel share LabelViewModel, and the two
 * buttons share ButtonViewModel. The constructor passes the field list, the wrapped model and its
 * two flags to the superclass.
 */
package com.dralanor.scratch.viewmodel.components.dialog;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DialogViewModelMeta extends SCRATCHBaseModelMeta<DialogViewModelBase> {
    public static final PropertyField<ImageViewModel> headerImage = new PropertyField<ImageViewModel>("headerImage", "headerImage", "setHeaderImage", ImageViewModel.class);
    public static final PropertyField<LabelViewModel> titleLabel = new PropertyField<LabelViewModel>("titleLabel", "titleLabel", "setTitleLabel", LabelViewModel.class);
    public static final PropertyField<LabelViewModel> messageLabel = new PropertyField<LabelViewModel>("messageLabel", "messageLabel", "setMessageLabel", LabelViewModel.class);
    public static final PropertyField<ButtonViewModel> confirmButton = new PropertyField<ButtonViewModel>("confirmButton", "confirmButton", "setConfirmButton", ButtonViewModel.class);
    public static final PropertyField<ButtonViewModel> cancelButton = new PropertyField<ButtonViewModel>("cancelButton", "cancelButton", "setCancelButton", ButtonViewModel.class);
    /**
     * Unmodifiable and in declaration order. It must stay below the five constants because static
     * initializers run in textual order.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(headerImage, titleLabel, messageLabel, confirmButton, cancelButton));

    /**
     * Both flags go to the superclass unchanged, and their effect is decided there.
     */
    public DialogViewModelMeta(DialogViewModelBase object, boolean includeModelTypeInToString, boolean useMetaNameAsAlias) {
        super(object, includeModelTypeInToString, useMetaNameAsAlias, propertyFields);
    }
}
