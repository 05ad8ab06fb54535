/*
 * Describes the model's single property for the base meta class, which receives the property list
 * together with the model and the two copy and match flags.
 */
package com.pelranex.service.ecom.checkout.impl;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CurrentTimeSlotExpirationResponseOvertureMeta extends SCRATCHBaseModelMeta<CurrentTimeSlotExpirationResponseOvertureImpl> {

    /**
     * The second and third names match the Impl's expirationDate getter and setter, so renaming
     * either method requires changing these strings.
     */
    public static final SCRATCHModelProperty<String> expirationDate = new SCRATCHModelProperty<>("expirationDate", "expirationDate", "setExpirationDate", String.class);

    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(expirationDate));

    public CurrentTimeSlotExpirationResponseOvertureMeta(CurrentTimeSlotExpirationResponseOvertureImpl model, boolean partialDeepCopy, boolean matchObject) {
        super(model, partialDeepCopy, matchObject, propertyFields);
    }

}
