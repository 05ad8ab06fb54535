/*
 * Declares the three PropertyField keys used by LabeledSwitchViewModelBase, each naming the field,
 * its getter, its setter and its value type, and hands them as one fixed, unmodifiable list to the
 * base meta class.
 */
package com.pelranex.viewmodel.components;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.control.toggleswitch.SwitchViewModel;
import com.pelranex.viewmodel.components.htmlLabel.HtmlLabelViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class LabeledSwitchViewModelMeta extends SCRATCHBaseModelMeta<LabeledSwitchViewModelBase> {
    

    public static final PropertyField<HtmlLabelViewModel> title = new PropertyField<>("title", "getTitle", "setTitle", HtmlLabelViewModel.class);
    public static final PropertyField<SwitchViewModel> switchControl = new PropertyField<>("switchControl", "getSwitchControl", "setSwitchControl", SwitchViewModel.class);
    /**
     * The getter name is "isHidden", not a get-prefixed one, and must match the method
     * LabeledSwitchViewModelBase actually declares.
     */
    public static final PropertyField<Boolean> isHidden = new PropertyField<>("isHidden", "isHidden", "setIsHidden", Boolean.class);

    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(
    title,
    switchControl,
    isHidden
    ));

    /**
     * Forwards both flags unchanged together with the shared propertyFields list.
     */
    public LabeledSwitchViewModelMeta(LabeledSwitchViewModelBase viewModel, boolean eventDispatcherAccessAllowed, boolean nullCheckAllowed) {
        super(viewModel, eventDispatcherAccessAllowed, nullCheckAllowed, propertyFields);
    }

    
}
