/*
 * Declares the image, text and isHidden PropertyFields, each with a property name, getter, setter
 * and value type, and hands all three in an unmodifiable list to SCRATCHBaseModelMeta for a
 * GridErrorViewModelBase.
 */
package com.pelranex.viewmodel.components.gridError;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class GridErrorViewModelMeta extends SCRATCHBaseModelMeta<GridErrorViewModelBase> {
    public final static PropertyField<ImageViewModel> image = new PropertyField<>("image", "getImage", "setImage", ImageViewModel.class);
    public final static PropertyField<LabelViewModel> text = new PropertyField<>("text", "getText", "setText", LabelViewModel.class);
    /**
     * The getter is named isHidden, with no "get" prefix, to match the model method.
     */
    public final static PropertyField<Boolean> isHidden = new PropertyField<>("isHidden", "isHidden", "setIsHidden", Boolean.class);

    /**
     * Fixed order image, text, isHidden; every instance of this meta class shares this list.
     */
    public final static List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(
        image,
        text,
        isHidden
    ));

    public GridErrorViewModelMeta(GridErrorViewModelBase model, boolean observable, boolean parcelable) {
        super(model, observable, parcelable, propertyFields);
    }
}
