/*
 * Describes the five bindable properties of the shopping cart banner view model for the SCRATCH
 * base meta class, each as a PropertyField naming its key, getter, setter and value type. The
 * static propertyFields list gathers them in a fixed, unmodifiable order and is passed to the base
 * constructor with the bindable instance and the two flags for empty strings and unchanged
 * sub-bindables.
 */
package com.pelranex.viewmodel.voila;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.pelranex.viewmodel.components.htmlLabel.HtmlLabelViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CFC2VoilaShoppingCartBannerViewModelMeta extends SCRATCHBaseModelMeta<CFC2VoilaShoppingCartBannerViewModelBase> {

    public static final PropertyField<ImageViewModel> logo = new PropertyField<>(
        "logo", "getLogo", "setLogo", ImageViewModel.class
    );
    public static final PropertyField<HtmlLabelViewModel> voilaContentDescription = new PropertyField<>(
        "voilaContentDescription", "getVoilaContentDescription", "setVoilaContentDescription", HtmlLabelViewModel.class
    );
    public static final PropertyField<ButtonViewModel> shopOnlineAtVoilaButton = new PropertyField<>(
        "shopOnlineAtVoilaButton", "getShopOnlineAtVoilaButton", "setShopOnlineAtVoilaButton", ButtonViewModel.class
    );
    public static final PropertyField<ButtonViewModel> changeStoreSelectionButton = new PropertyField<>(
        "changeStoreSelectionButton", "getChangeStoreSelectionButton", "setChangeStoreSelectionButton", ButtonViewModel.class
    );
    /**
     * Unlike the other fields, the getter name equals the property name, isHidden, while the
     * setter is setIsHidden.
     */
    public static final PropertyField<Boolean> isHidden = new PropertyField<>(
        "isHidden", "isHidden", "setIsHidden", Boolean.class
    );

    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(
        logo,
        voilaContentDescription,
        shopOnlineAtVoilaButton,
        changeStoreSelectionButton,
        isHidden
    ));


    /**
     * Every instance shares the same static field list; only the bindable and the two flags
     * differ.
     */
    public CFC2VoilaShoppingCartBannerViewModelMeta(final CFC2VoilaShoppingCartBannerViewModelBase bindable, final boolean nullifyEmptyStrings, final boolean pruneUnchangedSubBindables) {
        super(bindable, nullifyEmptyStrings, pruneUnchangedSubBindables, propertyFields);
    }

}
