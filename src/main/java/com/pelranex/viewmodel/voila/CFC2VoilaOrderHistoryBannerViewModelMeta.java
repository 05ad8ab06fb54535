/*
 * Describes the five properties of the order history banner view model for the SCRATCH model
 * machinery. Each PropertyField pairs a property name with its getter and setter method names and
 * its value type. The shared list hands all of them to the base meta class in a fixed order.
 */
package com.pelranex.viewmodel.voila;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CFC2VoilaOrderHistoryBannerViewModelMeta extends SCRATCHBaseModelMeta<CFC2VoilaOrderHistoryBannerViewModelBase> {
    public static final PropertyField<ImageViewModel> voilaBubblesImage = new PropertyField<>("voilaBubblesImage", "getVoilaBubblesImage", "setVoilaBubblesImage", ImageViewModel.class);
    public static final PropertyField<LabelViewModel> voilaBubblesTitle = new PropertyField<>("voilaBubblesTitle", "getVoilaBubblesTitle", "setVoilaBubblesTitle", LabelViewModel.class);
    public static final PropertyField<LabelViewModel> voilaDescription = new PropertyField<>("voilaDescription", "getVoilaDescription", "setVoilaDescription", LabelViewModel.class);
    public static final PropertyField<ButtonViewModel> shopOnlineAtVoilaButton = new PropertyField<>("shopOnlineAtVoilaButton", "getShopOnlineAtVoilaButton", "setShopOnlineAtVoilaButton", ButtonViewModel.class);
    /**
     * The getter name is isHidden rather than getIsHidden, while the setter keeps the set prefix
     * as setIsHidden.
     */
    public static final PropertyField<Boolean> isHidden = new PropertyField<>("isHidden", "isHidden", "setIsHidden", Boolean.class);

    /**
     * Wrapped as unmodifiable so callers cannot add or remove entries in this shared static list.
     * Its order is the order the base meta class receives.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(new PropertyField[]{
            voilaBubblesImage,
            voilaBubblesTitle,
            voilaDescription,
            shopOnlineAtVoilaButton,
            isHidden
    }));

    /**
     * The two flags pass straight to the base class together with the static property list.
     */
    public CFC2VoilaOrderHistoryBannerViewModelMeta(CFC2VoilaOrderHistoryBannerViewModelBase viewModel, boolean validateAndCreateTransaction, boolean withOnPropertyChangedCallbackSupport) {
        super(viewModel, validateAndCreateTransaction, withOnPropertyChangedCallbackSupport, propertyFields);
    }
}
