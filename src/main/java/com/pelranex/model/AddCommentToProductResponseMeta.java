/*
 * Lists the seven string properties of AddCommentToProductResponseImpl for the base model meta
 * class, each with its property name, accessor name, setter name and String type. The constructor
 * passes the model, both flags and the property list straight to the base class.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AddCommentToProductResponseMeta extends SCRATCHBaseModelMeta<AddCommentToProductResponseImpl> {

    /**
     * The setter-name strings mirror the setters of AddCommentToProductResponseImpl, such as
     * "setCultureName" for cultureName, so renaming a setter there means changing the matching
     * string here.
     */
    public static final SCRATCHModelProperty<String> comment = new SCRATCHModelProperty<>("comment", "comment", "setComment", String.class);
    public static final SCRATCHModelProperty<String> cultureName = new SCRATCHModelProperty<>("cultureName", "cultureName", "setCultureName", String.class);
    public static final SCRATCHModelProperty<String> customerId = new SCRATCHModelProperty<>("customerId", "customerId", "setCustomerId", String.class);
    public static final SCRATCHModelProperty<String> id = new SCRATCHModelProperty<>("id", "id", "setId", String.class);
    public static final SCRATCHModelProperty<String> name = new SCRATCHModelProperty<>("name", "name", "setName", String.class);
    public static final SCRATCHModelProperty<String> productId = new SCRATCHModelProperty<>("productId", "productId", "setProductId", String.class);
    public static final SCRATCHModelProperty<String> scopeId = new SCRATCHModelProperty<>("scopeId", "scopeId", "setScopeId", String.class);
    /**
     * Holds the properties in declaration order, the same order used by equals and hashCode; the
     * list is read-only.
     */
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(comment, cultureName, customerId, id, name, productId, scopeId));

    public AddCommentToProductResponseMeta(AddCommentToProductResponseImpl model, boolean fullModelAccess, boolean unsafeMode) {
        super(model, fullModelAccess, unsafeMode, propertyFields);
    }

}
