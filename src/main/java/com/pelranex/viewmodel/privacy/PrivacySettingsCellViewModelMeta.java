/*
 * Describes the privacy settings cell's six bindable properties (title, content, choices,
 * selectedChoice, selectOptionAction, identifier). Each is a static PropertyField that names the
 * property, its getter and setter, and its value class. All six are gathered into one fixed list,
 * which the constructor passes to the base meta together with the cell model and the two
 * validation flags.
 */
package com.pelranex.viewmodel.privacy;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.components.ItemAction;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PrivacySettingsCellViewModelMeta extends SCRATCHBaseModelMeta<PrivacySettingsCellViewModelBase> {
    @SuppressWarnings("rawtypes")
    public static final PropertyField<LabelViewModel> title = new PropertyField("title", "getTitle", "setTitle", LabelViewModel.class);
    @SuppressWarnings("rawtypes")
    public static final PropertyField<LabelViewModel> content = new PropertyField("content", "getContent", "setContent", LabelViewModel.class);
    /**
     * The class token is the raw List, so the String element type lives only in the generic
     * declaration and is not carried at run time.
     */
    @SuppressWarnings("rawtypes")
    public static final PropertyField<List<String>> choices = new PropertyField("choices", "getChoices", "setChoices", List.class);
    @SuppressWarnings("rawtypes")
    public static final PropertyField<Integer> selectedChoice = new PropertyField("selectedChoice", "getSelectedChoice", "setSelectedChoice", Integer.class);
    @SuppressWarnings("rawtypes")
    public static final PropertyField<ItemAction<Integer>> selectOptionAction = new PropertyField("selectOptionAction", "getSelectOptionAction", "setSelectOptionAction", ItemAction.class);
    @SuppressWarnings("rawtypes")
    public static final PropertyField<Object> identifier = new PropertyField("identifier", "getIdentifier", "setIdentifier", Object.class);
    /**
     * Static initializers run in textual order, so this list must stay below the six fields;
     * otherwise it would capture nulls. It is unmodifiable and keeps the declaration order.
     */
    @SuppressWarnings("rawtypes")
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(title, content, choices, selectedChoice, selectOptionAction, identifier));
    
    /**
     * Both flags are passed unchanged to the base meta, along with the shared propertyFields list.
     */
    public  PrivacySettingsCellViewModelMeta(PrivacySettingsCellViewModelBase model, boolean isValidationNonnullRequired, boolean isValidationNullableRequired) {
        super(model, isValidationNonnullRequired, isValidationNullableRequired, propertyFields);
    }
}
