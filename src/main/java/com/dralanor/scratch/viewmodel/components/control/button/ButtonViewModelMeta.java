/*
 * Declares one PropertyField key per button field, each naming the field, its getter, its setter
 * and its value type, and groups all seven into propertyFields for the SCRATCHBaseModelMeta base
 * class. ButtonViewModelBase uses these same static keys for every read and write.
 */
package com.dralanor.scratch.viewmodel.components.control.button;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.ImageResource;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.control.action.Action;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ButtonViewModelMeta extends SCRATCHBaseModelMeta<ButtonViewModelBase> {
    public final static PropertyField<String> title = new PropertyField<String>("title", "getTitle", "setTitle", String.class);
    public final static PropertyField<ImageResource> imageResource = new PropertyField<ImageResource>("imageResource", "getImageResource", "setImageResource", ImageResource.class);
    public final static PropertyField<ImageResource> backgroundImageResource = new PropertyField<ImageResource>("backgroundImageResource", "getBackgroundImageResource", "setBackgroundImageResource", ImageResource.class);
    /**
     * For the three flags the getter name is isX rather than getX; each string matches a method
     * name declared in ButtonViewModelBase.
     */
    public final static PropertyField<Boolean> isSelected = new PropertyField<Boolean>("isSelected", "isSelected", "setIsSelected", Boolean.class);
    public final static PropertyField<Action> tap = new PropertyField<Action>("tap", "getTap", "setTap", Action.class);
    public final static PropertyField<Boolean> isEnabled = new PropertyField<Boolean>("isEnabled", "isEnabled", "setIsEnabled", Boolean.class);
    public final static PropertyField<Boolean> isHidden = new PropertyField<Boolean>("isHidden", "isHidden", "setIsHidden", Boolean.class);

    /**
     * Keeps the declaration order and is wrapped unmodifiable, so callers cannot add or remove
     * keys.
     */
    public final static List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(title, imageResource, backgroundImageResource, isSelected, tap, isEnabled, isHidden));

    /**
     * Both flags are passed unchanged to the base class together with propertyFields.
     */
    public ButtonViewModelMeta(ButtonViewModelBase buttonViewModel, boolean continueOnValidationError, boolean bypassAllFieldsLogic) {
        super(buttonViewModel, continueOnValidationError, bypassAllFieldsLogic, propertyFields);
    }
}
