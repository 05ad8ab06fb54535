/*
 * Describes the single comment property of AddCommentToProductRequestImpl to the base model meta
 * class, giving its name, accessor "comment", setter "setComment" and String type. The constructor
 * passes the model, both flags and this property list to the base class unchanged.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AddCommentToProductRequestMeta extends SCRATCHBaseModelMeta<AddCommentToProductRequestImpl> {

    public static final SCRATCHModelProperty<String> comment = new SCRATCHModelProperty<>("comment", "comment", "setComment", String.class);
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(comment));

    public AddCommentToProductRequestMeta(AddCommentToProductRequestImpl model, boolean fullModelAccess, boolean unsafeMode) {
        super(model, fullModelAccess, unsafeMode, propertyFields);
    }

}
