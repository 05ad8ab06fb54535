/*
 * Declares the three property keys of the label model. Each key names its field, its getter, its
 * setter and its value type. The keys are passed in fixed order, with a model instance and two
 * flags, to SCRATCHBaseModelMeta.
 */
package com.pelranex.viewmodel.components.htmlLabel;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.color.Color;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class HtmlLabelViewModelMeta extends SCRATCHBaseModelMeta<HtmlLabelViewModelBase> {
    public static final PropertyField<String> text = new PropertyField<>("text", "getText", "setText", String.class);
    public static final PropertyField<Color> textColor = new PropertyField<>("textColor", "getTextColor", "setTextColor", Color.class);
    /**
     * The getter name is "isHidden", not "getIsHidden", matching the method in
     * HtmlLabelViewModelBase.
     */
    public static final PropertyField<Boolean> isHidden = new PropertyField<>("isHidden", "isHidden", "setIsHidden", Boolean.class);
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(
        text,
        textColor,
        isHidden
    ));

    public HtmlLabelViewModelMeta(HtmlLabelViewModelBase instance, boolean fullDisclosure, boolean debugMode) {
        super(instance, fullDisclosure, debugMode, propertyFields);
    }
}
