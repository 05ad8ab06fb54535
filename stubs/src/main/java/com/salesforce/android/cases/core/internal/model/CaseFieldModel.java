// Stand-in for the Salesforce cases SDK's case field model
// (com.salesforce.android.cases.core.internal.model), which the partial case stores use but the tree lacks
// and no registry here serves.
package com.salesforce.android.cases.core.internal.model;

import com.salesforce.android.cases.core.model.CaseField;
import com.salesforce.android.cases.core.model.CaseFieldType;
import com.salesforce.android.cases.core.model.PickListOption;

import java.util.Collections;
import java.util.List;

/**
 * Stores its constructor's values and returns each unchanged from the matching CaseField getter,
 * with no checks. A non-null option list is kept by reference, so later changes to it show through
 * getPickListOptions.
 */
public class CaseFieldModel implements CaseField {
    private final String name;
    private final String label;
    private final boolean required;
    private final boolean readOnly;
    private final boolean hidden;
    private final CaseFieldType type;
    private final int length;
    private final String value;
    private final List<PickListOption> pickListOptions;

    public CaseFieldModel(String name, String label, boolean required, boolean readOnly, boolean hidden,
                          CaseFieldType type, int length, String value, List<PickListOption> pickListOptions) {
        this.name = name;
        this.label = label;
        this.required = required;
        this.readOnly = readOnly;
        this.hidden = hidden;
        this.type = type;
        this.length = length;
        this.value = value;
        // A field without options (options are stored only for pick lists) has an empty list.
        this.pickListOptions = pickListOptions == null ? Collections.<PickListOption>emptyList() : pickListOptions;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public CaseFieldType getType() {
        return type;
    }

    @Override
    public boolean isRequired() {
        return required;
    }

    @Override
    public boolean isReadOnly() {
        return readOnly;
    }

    @Override
    public boolean isHidden() {
        return hidden;
    }

    @Override
    public int getLength() {
        return length;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public List<PickListOption> getPickListOptions() {
        return pickListOptions;
    }
}
