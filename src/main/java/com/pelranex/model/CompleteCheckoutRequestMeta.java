/*
 * Lists the checkout request's three string properties as descriptors named after the impl's
 * accessors and setters, such as workflowToExecute and setWorkflowToExecute. They are kept in an
 * unmodifiable list of fixed order, which is given to the base meta with each instance.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CompleteCheckoutRequestMeta extends SCRATCHBaseModelMeta<CompleteCheckoutRequestImpl> {

    public static final SCRATCHModelProperty<String> cultureName = new SCRATCHModelProperty<>("cultureName", "cultureName", "setCultureName", String.class);
    public static final SCRATCHModelProperty<String> cartName = new SCRATCHModelProperty<>("cartName", "cartName", "setCartName", String.class);
    public static final SCRATCHModelProperty<String> workflowToExecute = new SCRATCHModelProperty<>("workflowToExecute", "workflowToExecute", "setWorkflowToExecute", String.class);
    /**
     * The order follows the impl's fields and the mapper's JSON keys. The list is shared by every
     * instance and cannot be altered.
     */
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
            cultureName,
            cartName,
            workflowToExecute
    ));

    public CompleteCheckoutRequestMeta(CompleteCheckoutRequestImpl instance, boolean tracked, boolean initialized) {
        super(instance, tracked, initialized, propertyFields);
    }

}
