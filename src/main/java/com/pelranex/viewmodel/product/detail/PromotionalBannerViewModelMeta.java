/*
 * Declares the two PropertyField keys that PromotionalBannerViewModelBase reads and writes by.
 * Each key names its property, its getter and setter, and its value type. The fixed list of both
 * keys is handed to the SCRATCHBaseModelMeta base class.
 */
package com.pelranex.viewmodel.product.detail;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PromotionalBannerViewModelMeta extends SCRATCHBaseModelMeta<PromotionalBannerViewModelBase> {
    public static final PropertyField<LabelViewModel> promotionalTextLabel = new PropertyField<>("promotionalTextLabel", "getPromotionalTextLabel", "setPromotionalTextLabel", LabelViewModel.class);
    /**
     * The getter name is "isHidden", matching the method in the base view model rather than a
     * get-prefixed name.
     */
    public static final PropertyField<Boolean> isHidden = new PropertyField<>("isHidden", "isHidden", "setIsHidden", Boolean.class);

    /**
     * Wrapped unmodifiable, so callers cannot add or remove entries from this shared static list.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(
        Arrays.asList(
            promotionalTextLabel,
            isHidden
        )
    );

    public PromotionalBannerViewModelMeta(PromotionalBannerViewModelBase dataClass, boolean readonly, boolean observable) {
        super(dataClass, readonly, observable, propertyFields);
    }
}
