/*
 * Declares the two field keys of the image model, imageResource and isHidden. Each key names its
 * property, getter, setter and value class, and they are passed as a fixed list to
 * SCRATCHBaseModelMeta.
 */
package com.dralanor.scratch.viewmodel.components.image;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.ImageResource;
import com.dralanor.scratch.viewmodel.PropertyField;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Model field declarations for ImageViewModelBase and ImageViewModel
 **/
public class ImageViewModelMeta extends SCRATCHBaseModelMeta<ImageViewModelBase> {

    // Model Fields
    public static final PropertyField<ImageResource> imageResource = new PropertyField<ImageResource>("imageResource", "getImageResource", "setImageResource", ImageResource.class);
    /**
     * The getter name "isHidden" has no get prefix, matching the model's isHidden() method.
     */
    public static final PropertyField<Boolean> isHidden = new PropertyField<Boolean>("isHidden", "isHidden", "setIsHidden", Boolean.class);

    /**
     * Unmodifiable, in declaration order; this is the field set handed to the base meta.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(imageResource,
                    isHidden));

    public ImageViewModelMeta(ImageViewModelBase model, boolean deepEquals, boolean codegen) {
        super(model, deepEquals, codegen, propertyFields);
    }
}
