/*
 * Declares the model metadata for CartKeywordImpl. It defines two String properties, displayName
 * and category, and each records its property name, accessor name and setter (setDisplayName,
 * setCategory). They are collected in that order into an unmodifiable list, which the constructor
 * passes with its two flags to the base meta class.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CartKeywordMeta extends SCRATCHBaseModelMeta<CartKeywordImpl> {
    public static final SCRATCHModelProperty<String> displayName = new SCRATCHModelProperty<>("displayName", "displayName", "setDisplayName",
            String.class);
    public static final SCRATCHModelProperty<String> category = new SCRATCHModelProperty<>("category", "category", "setCategory",
            String.class);

    public static final List<? extends SCRATCHModelProperty> propertyFields =
            Collections.unmodifiableList(Arrays.asList(displayName,category));

    public CartKeywordMeta(CartKeywordImpl model, boolean validateNonnull, boolean generateMetaData) {
        super(model, validateNonnull, generateMetaData, propertyFields);
    }
}
