/*
 * Declares the field keys for the multiline text field model. Each key carries a field name, the
 * getter and setter names on MultilineTextFieldViewModelBase, and the value class. The view model
 * reads and writes its delegate by these keys, and the full list is handed to
 * SCRATCHBaseModelMeta.
 */
package com.dralanor.scratch.viewmodel.components.control.textfield;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.ImageResource;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.color.Color;
import com.dralanor.scratch.viewmodel.components.control.action.Action;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MultilineTextFieldViewModelMeta extends SCRATCHBaseModelMeta<MultilineTextFieldViewModelBase> {
    /**
     * The two method-name strings must match real method names on MultilineTextFieldViewModelBase.
     * Renaming a getter or setter without changing its key leaves the key pointing at a name that
     * no longer exists.
     */
    public static final PropertyField<String> text = new PropertyField<>("text", "getText", "setText", String.class);
    public static final PropertyField<Color> textColor = new PropertyField<>("textColor", "getTextColor", "setTextColor", Color.class);
    public static final PropertyField<String> placeholderText = new PropertyField<>("placeholderText", "getPlaceholderText", "setPlaceholderText", String.class);
    public static final PropertyField<ImageResource> endImage = new PropertyField<>("endImage", "getEndImage", "setEndImage", ImageResource.class);
    public static final PropertyField<ImageResource> startImage = new PropertyField<>("startImage", "getStartImage", "setStartImage", ImageResource.class);
    public static final PropertyField<Integer> maximumLength = new PropertyField<>("maximumLength", "getMaximumLength", "setMaximumLength", Integer.class);
    public static final PropertyField<TextFieldInputType> inputType = new PropertyField<>("inputType", "getInputType", "setInputType", TextFieldInputType.class);
    public static final PropertyField<ReturnKeyType> returnKeyType = new PropertyField<>("returnKeyType", "getReturnKeyType", "setReturnKeyType", ReturnKeyType.class);
    public static final PropertyField<Action> returnKeyTapped = new PropertyField<>("returnKeyTapped", "getReturnKeyTapped", "setReturnKeyTapped", Action.class);
    public static final PropertyField<Action> focusGained = new PropertyField<>("focusGained", "getFocusGained", "setFocusGained", Action.class);
    public static final PropertyField<Action> focusLost = new PropertyField<>("focusLost", "getFocusLost", "setFocusLost", Action.class);
    /**
     * For the two booleans, the getter name is the field name itself, matching isEnabled() and
     * isHidden() rather than a get-prefixed name.
     */
    public static final PropertyField<Boolean> isEnabled = new PropertyField<>("isEnabled", "isEnabled", "setIsEnabled", Boolean.class);
    public static final PropertyField<Boolean> isHidden = new PropertyField<>("isHidden", "isHidden", "setIsHidden", Boolean.class);
    /**
     * Lists all thirteen keys in declaration order in a list that rejects changes. A key added
     * above but left out of this list is not passed to the base meta.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(text, textColor, placeholderText, endImage, startImage, maximumLength, inputType, returnKeyType, returnKeyTapped, focusGained, focusLost, isEnabled, isHidden));

    /**
     * The two flags choose whether modified fields, non-modified fields, or both are included when
     * the base class walks propertyFields.
     */
    public MultilineTextFieldViewModelMeta(MultilineTextFieldViewModelBase viewModel, boolean includeModifiedFields, boolean includeNonModifiedFields) {
        super(viewModel, includeModifiedFields, includeNonModifiedFields, propertyFields);
    }
}
