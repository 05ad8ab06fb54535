/*
 * Defines the field keys of the text field model. Each static PropertyField pairs a field name
 * with the names of its getter and setter and with its value class. TextFieldViewModelBase passes
 * these constants to getField, updateField and transaction puts. propertyFields gathers all
 * thirteen in a fixed order, and the constructor passes that list, along with the instance and two
 * flags, to SCRATCHBaseModelMeta.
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

public class TextFieldViewModelMeta extends SCRATCHBaseModelMeta<TextFieldViewModelBase> {
    /**
     * The getter and setter strings name methods that exist on TextFieldViewModelBase, so renaming
     * one side without the other leaves the two out of step.
     */
    public static final PropertyField<java.lang.String> text = new PropertyField<java.lang.String>("text", "getText", "setText", java.lang.String.class);
    public static final PropertyField<com.dralanor.scratch.viewmodel.color.Color> textColor = new PropertyField<com.dralanor.scratch.viewmodel.color.Color>("textColor", "getTextColor", "setTextColor", com.dralanor.scratch.viewmodel.color.Color.class);
    public static final PropertyField<java.lang.String> placeholderText = new PropertyField<java.lang.String>("placeholderText", "getPlaceholderText", "setPlaceholderText", java.lang.String.class);
    public static final PropertyField<com.dralanor.scratch.viewmodel.ImageResource> endImage = new PropertyField<com.dralanor.scratch.viewmodel.ImageResource>("endImage", "getEndImage", "setEndImage", com.dralanor.scratch.viewmodel.ImageResource.class);
    public static final PropertyField<com.dralanor.scratch.viewmodel.ImageResource> startImage = new PropertyField<com.dralanor.scratch.viewmodel.ImageResource>("startImage", "getStartImage", "setStartImage", com.dralanor.scratch.viewmodel.ImageResource.class);
    public static final PropertyField<java.lang.Integer> maximumLength = new PropertyField<java.lang.Integer>("maximumLength", "getMaximumLength", "setMaximumLength", java.lang.Integer.class);
    public static final PropertyField<com.dralanor.scratch.viewmodel.components.control.textfield.TextFieldInputType> inputType = new PropertyField<com.dralanor.scratch.viewmodel.components.control.textfield.TextFieldInputType>("inputType", "getInputType", "setInputType", com.dralanor.scratch.viewmodel.components.control.textfield.TextFieldInputType.class);
    public static final PropertyField<com.dralanor.scratch.viewmodel.components.control.textfield.ReturnKeyType> returnKeyType = new PropertyField<com.dralanor.scratch.viewmodel.components.control.textfield.ReturnKeyType>("returnKeyType", "getReturnKeyType", "setReturnKeyType", com.dralanor.scratch.viewmodel.components.control.textfield.ReturnKeyType.class);
    public static final PropertyField<com.dralanor.scratch.viewmodel.components.control.action.Action> returnKeyTapped = new PropertyField<com.dralanor.scratch.viewmodel.components.control.action.Action>("returnKeyTapped", "getReturnKeyTapped", "setReturnKeyTapped", com.dralanor.scratch.viewmodel.components.control.action.Action.class);
    public static final PropertyField<com.dralanor.scratch.viewmodel.components.control.action.Action> focusGained = new PropertyField<com.dralanor.scratch.viewmodel.components.control.action.Action>("focusGained", "getFocusGained", "setFocusGained", com.dralanor.scratch.viewmodel.components.control.action.Action.class);
    public static final PropertyField<com.dralanor.scratch.viewmodel.components.control.action.Action> focusLost = new PropertyField<com.dralanor.scratch.viewmodel.components.control.action.Action>("focusLost", "getFocusLost", "setFocusLost", com.dralanor.scratch.viewmodel.components.control.action.Action.class);
    /**
     * Boolean fields give their getter as "isEnabled" and "isHidden" rather than a get prefix,
     * matching the methods in TextFieldViewModelBase, while the setters keep the setIs prefix.
     */
    public static final PropertyField<java.lang.Boolean> isEnabled = new PropertyField<java.lang.Boolean>("isEnabled", "isEnabled", "setIsEnabled", java.lang.Boolean.class);
    public static final PropertyField<java.lang.Boolean> isHidden = new PropertyField<java.lang.Boolean>("isHidden", "isHidden", "setIsHidden", java.lang.Boolean.class);
    /**
     * Unmodifiable, so callers cannot alter it. A new property needs both its constant and an
     * entry here, or it is left out of the list handed to the base meta class.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(
            TextFieldViewModelMeta.text,
            TextFieldViewModelMeta.textColor,
            TextFieldViewModelMeta.placeholderText,
            TextFieldViewModelMeta.endImage,
            TextFieldViewModelMeta.startImage,
            TextFieldViewModelMeta.maximumLength,
            TextFieldViewModelMeta.inputType,
            TextFieldViewModelMeta.returnKeyType,
            TextFieldViewModelMeta.returnKeyTapped,
            TextFieldViewModelMeta.focusGained,
            TextFieldViewModelMeta.focusLost,
            TextFieldViewModelMeta.isEnabled,
            TextFieldViewModelMeta.isHidden));

    /**
     * Every meta instance for this model gets the same shared propertyFields list.
     */
    public TextFieldViewModelMeta(TextFieldViewModelBase instance, boolean success, boolean validateOnAccess) {
        super(instance, success, validateOnAccess, propertyFields);
    }
}
