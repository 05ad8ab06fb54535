/*
 * Describes each property of FocusableTextFieldViewModelBase as a PropertyField constant. Each
 * constant pairs the field's name with the names of its getter and setter and its value type. The
 * base class reads and writes every field through these shared constants. The ordered list of all
 * of them is handed to the base meta constructor together with an instance and two flags.
 */
package com.pelranex.viewmodel.textfield;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.ImageResource;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.color.Color;
import com.dralanor.scratch.viewmodel.components.control.action.Action;
import com.dralanor.scratch.viewmodel.components.control.textfield.ReturnKeyType;
import com.dralanor.scratch.viewmodel.components.control.textfield.TextFieldInputType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FocusableTextFieldViewModelMeta extends SCRATCHBaseModelMeta<FocusableTextFieldViewModelBase> {
    /**
     * The arguments are field name, getter name, setter name and value class. The getter here is
     * named focusRequested rather than getFocusRequested, matching the interface method. These
     * names are plain strings the compiler does not check, so renaming a method in the base class
     * leaves them stale.
     */
    public static final PropertyField<Boolean> focusRequested = new PropertyField<Boolean>("focusRequested", "focusRequested", "setFocusRequested", Boolean.class);
    /**
     * Passes the raw TransformAction class because Java has no class literal for
     * TransformAction<String>. The String element type is therefore not carried at runtime.
     */
    public static final PropertyField<TransformAction<String>> formatAction = new PropertyField<TransformAction<String>>("formatAction", "getFormatAction", "setFormatAction", TransformAction.class);
    public static final PropertyField<String> text = new PropertyField<String>("text", "getText", "setText", String.class);
    public static final PropertyField<Color> textColor = new PropertyField<Color>("textColor", "getTextColor", "setTextColor", Color.class);
    public static final PropertyField<String> placeholderText = new PropertyField<String>("placeholderText", "getPlaceholderText", "setPlaceholderText", String.class);
    public static final PropertyField<ImageResource> endImage = new PropertyField<ImageResource>("endImage", "getEndImage", "setEndImage", ImageResource.class);
    public static final PropertyField<ImageResource> startImage = new PropertyField<ImageResource>("startImage", "getStartImage", "setStartImage", ImageResource.class);
    public static final PropertyField<Integer> maximumLength = new PropertyField<Integer>("maximumLength", "getMaximumLength", "setMaximumLength", Integer.class);
    public static final PropertyField<TextFieldInputType> inputType = new PropertyField<TextFieldInputType>("inputType", "getInputType", "setInputType", TextFieldInputType.class);
    public static final PropertyField<ReturnKeyType> returnKeyType = new PropertyField<ReturnKeyType>("returnKeyType", "getReturnKeyType", "setReturnKeyType", ReturnKeyType.class);
    public static final PropertyField<Action> returnKeyTapped = new PropertyField<Action>("returnKeyTapped", "getReturnKeyTapped", "setReturnKeyTapped", Action.class);
    public static final PropertyField<Action> focusGained = new PropertyField<Action>("focusGained", "getFocusGained", "setFocusGained", Action.class);
    public static final PropertyField<Action> focusLost = new PropertyField<Action>("focusLost", "getFocusLost", "setFocusLost", Action.class);
    /**
     * The getter names isEnabled and isHidden follow the Boolean accessor names used in the base
     * class.
     */
    public static final PropertyField<Boolean> isEnabled = new PropertyField<Boolean>("isEnabled", "isEnabled", "setIsEnabled", Boolean.class);
    public static final PropertyField<Boolean> isHidden = new PropertyField<Boolean>("isHidden", "isHidden", "setIsHidden", Boolean.class);

    /**
     * Lists all fifteen fields in declaration order. It is wrapped as unmodifiable so no caller
     * can change this shared static list.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(focusRequested, formatAction, text, textColor, placeholderText, endImage, startImage, maximumLength, inputType, returnKeyType, returnKeyTapped, focusGained, focusLost, isEnabled, isHidden));

    /**
     * Passes the instance and both flags through unchanged, always together with the full field
     * list.
     */
    public FocusableTextFieldViewModelMeta(FocusableTextFieldViewModelBase instance, boolean isValidated, boolean isNonnullTracked) {
        super(instance, isValidated, isNonnullTracked, propertyFields);
    }
}
