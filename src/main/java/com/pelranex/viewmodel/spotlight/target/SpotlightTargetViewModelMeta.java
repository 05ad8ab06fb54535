/*
 * Defines the field keys used by SpotlightTargetViewModelBase: one PropertyField per property,
 * each carrying the property name, its getter and setter names and its value class, plus a fixed
 * list of all three that the constructor passes to SCRATCHBaseModelMeta.
 */
package com.pelranex.viewmodel.spotlight.target;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.components.htmlLabel.HtmlLabelViewModel;
import com.pelranex.viewmodel.spotlight.SpotlightTargetedItemList;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SpotlightTargetViewModelMeta extends SCRATCHBaseModelMeta<SpotlightTargetViewModelBase>
{
    /**
     * The getter and setter names are plain strings matching methods in
     * SpotlightTargetViewModelBase, so renaming those methods would leave these strings out of
     * step.
     */
    public static final PropertyField<LabelViewModel> modalTitle = new PropertyField<>("modalTitle", "getModalTitle", "setModalTitle", LabelViewModel.class);
    public static final PropertyField<HtmlLabelViewModel> modalDescription = new PropertyField<>("modalDescription", "getModalDescription", "setModalDescription", HtmlLabelViewModel.class);
    public static final PropertyField<SpotlightTargetedItemList.SpotlightTargetedItem> spotlightTargetedItem = new PropertyField<>("spotlightTargetedItem", "getSpotlightTargetedItem", "setSpotlightTargetedItem", SpotlightTargetedItemList.SpotlightTargetedItem.class);
    /**
     * Unmodifiable and in declaration order: modalTitle, modalDescription, spotlightTargetedItem.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(modalTitle, modalDescription, spotlightTargetedItem));

    public SpotlightTargetViewModelMeta(SpotlightTargetViewModelBase model, boolean is_ipresenter_model, boolean is_ipresenter_view_model)
    {
        super(model, is_ipresenter_model, is_ipresenter_view_model, propertyFields);
    }
}
