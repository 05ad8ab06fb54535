/*
 * Declares the three field keys of the highlightable image model. Each key pairs a property name
 * with its getter name, setter name and value class, and all of them are handed as one list to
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
 * Model field declarations for HighlightableImageViewModelBase and HighlightableImageViewModel
 **/
public class HighlightableImageViewModelMeta extends SCRATCHBaseModelMeta<HighlightableImageViewModelBase> {

    // Model Fields
    public static final PropertyField<ImageResource> highlightedImageResource = new PropertyField<ImageResource>("highlightedImageResource", "getHighlightedImageResource", "setHighlightedImageResource", ImageResource.class);
    public static final PropertyField<ImageResource> imageResource = new PropertyField<ImageResource>("imageResource", "getImageResource", "setImageResource", ImageResource.class);
    /**
     * The getter name is "isHidden", not a get-prefixed name, matching the isHidden() method of
     * the model.
     */
    public static final PropertyField<Boolean> isHidden = new PropertyField<Boolean>("isHidden", "isHidden", "setIsHidden", Boolean.class);

    /**
     * Unmodifiable and kept in declaration order; this is the list the base meta receives for the
     * model it describes.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(highlightedImageResource,
                    imageResource,
                    isHidden));

    /**
     * deepEquals and codegen are passed through unchanged, together with the fixed field list.
     */
    public HighlightableImageViewModelMeta(HighlightableImageViewModelBase model, boolean deepEquals, boolean codegen) {
        super(model, deepEquals, codegen, propertyFields);
    }
}
