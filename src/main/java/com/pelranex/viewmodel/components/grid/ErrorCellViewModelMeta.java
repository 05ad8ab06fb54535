/*
 * Declares the three typed property keys of the error cell model and passes them as one ordered
 * list to SCRATCHBaseModelMeta. ErrorCellViewModelBase uses these keys for its getField and
 * updateField calls, and its TransactionBuilder uses them for put.
 */
package com.pelranex.viewmodel.components.grid;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ErrorCellViewModelMeta extends SCRATCHBaseModelMeta<ErrorCellViewModelBase> {
    public static final PropertyField<LabelViewModel> title = new PropertyField<>("title", "getTitle", "setTitle", LabelViewModel.class);
    public static final PropertyField<LabelViewModel> message = new PropertyField<>("message", "getMessage", "setMessage", LabelViewModel.class);
    /**
     * This key is typed as Object, so any value can serve as the identifier, such as the Context
     * object that ErrorCellViewModelImpl puts last.
     */
    public static final PropertyField<Object> identifier = new PropertyField<>("identifier", "getIdentifier", "setIdentifier", Object.class);

    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(title, message, identifier));

    public ErrorCellViewModelMeta(ErrorCellViewModelBase base, boolean nonnull, boolean defaultValuesApplied) {
        super(base, nonnull, defaultValuesApplied, propertyFields);
    }
}
