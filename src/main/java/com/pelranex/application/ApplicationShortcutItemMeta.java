/*
 * Describes the three properties of ApplicationShortcutItemImpl for the SCRATCH model framework.
 * Each SCRATCHModelProperty pairs a property name with its accessor name, its setter name and its
 * value type. The constructor hands one instance, the two flags and the shared property list to
 * SCRATCHBaseModelMeta.
 */
package com.pelranex.application;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.pelranex.resources.PelranexImageResource;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ApplicationShortcutItemMeta extends SCRATCHBaseModelMeta<ApplicationShortcutItemImpl> {
    public static final SCRATCHModelProperty<String> route = new SCRATCHModelProperty<>(
        "route",
        "route",
        "setRoute",
        String.class
    );

    public static final SCRATCHModelProperty<String> title = new SCRATCHModelProperty<>(
        "title",
        "title",
        "setTitle",
        String.class
    );

    public static final SCRATCHModelProperty<PelranexImageResource> imageResource = new SCRATCHModelProperty<>(
        "imageResource",
        "imageResource",
        "setImageResource",
        PelranexImageResource.class
    );

    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(route, title, imageResource));

    public ApplicationShortcutItemMeta(ApplicationShortcutItemImpl instance, boolean isCopyable, boolean isValidateOnMethodEnter) {
        super(instance, isCopyable, isValidateOnMethodEnter, propertyFields);
    }
}
