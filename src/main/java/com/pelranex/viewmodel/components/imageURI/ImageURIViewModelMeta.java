/*
 * Declares one property key for each of the image model's five fields. Each key records the field
 * name, the getter and setter method names, and the value type. The keys are gathered in a fixed,
 * unmodifiable list that is handed to SCRATCHBaseModelMeta with a model instance and two flags.
 */
package com.pelranex.viewmodel.components.imageURI;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.ImageResource;
import com.dralanor.scratch.viewmodel.PropertyField;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ImageURIViewModelMeta extends SCRATCHBaseModelMeta<ImageURIViewModelBase> {
    public static final PropertyField<String> imageURI = new PropertyField<>("imageURI", "getImageURI", "setImageURI", String.class);
    public static final PropertyField<ImageResource> placeholderImage = new PropertyField<>("placeholderImage", "getPlaceholderImage", "setPlaceholderImage", ImageResource.class);
    public static final PropertyField<Float> aspectRatio = new PropertyField<>("aspectRatio", "getAspectRatio", "setAspectRatio", Float.class);
    public static final PropertyField<ScaleType> scaleType = new PropertyField<>("scaleType", "getScaleType", "setScaleType", ScaleType.class);
    /**
     * Its getter name is "isHidden" rather than "getIsHidden", matching the method declared in
     * ImageURIViewModelBase.
     */
    public static final PropertyField<Boolean> isHidden = new PropertyField<>("isHidden", "isHidden", "setIsHidden", Boolean.class);
    /**
     * The order here is the order the base meta receives: imageURI, placeholderImage, aspectRatio,
     * scaleType, isHidden.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(
        imageURI,
        placeholderImage,
        aspectRatio,
        scaleType,
        isHidden
    ));

    public ImageURIViewModelMeta(ImageURIViewModelBase instance, boolean fullDisclosure, boolean debugMode) {
        super(instance, fullDisclosure, debugMode, propertyFields);
    }
}
