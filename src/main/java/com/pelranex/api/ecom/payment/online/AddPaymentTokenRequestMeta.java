/*
 * Property metadata for AddPaymentTokenRequestImpl: one SCRATCHModelProperty per field, each
 * naming the accessor and setter that the class declares together with the value type, all
 * collected in propertyFields and handed to SCRATCHBaseModelMeta.
 */
package com.pelranex.api.ecom.payment.online;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AddPaymentTokenRequestMeta extends SCRATCHBaseModelMeta<AddPaymentTokenRequestImpl> {
    public static final SCRATCHModelProperty<String> cartName = new SCRATCHModelProperty<>("cartName", "cartName", "setCartName", String.class);
    public static final SCRATCHModelProperty<String> cultureName = new SCRATCHModelProperty<>("cultureName", "cultureName", "setCultureName", String.class);
    public static final SCRATCHModelProperty<String> customerId = new SCRATCHModelProperty<>("customerId", "customerId", "setCustomerId", String.class);
    /**
     * Boolean.class stands in for the primitive boolean field, because a generic type argument
     * cannot be primitive.
     */
    public static final SCRATCHModelProperty<Boolean> isSingleUseToken = new SCRATCHModelProperty<>("isSingleUseToken", "isSingleUseToken", "setIsSingleUseToken", Boolean.class);
    public static final SCRATCHModelProperty<String> token = new SCRATCHModelProperty<>("token", "token", "setToken", String.class);
    /**
     * Order follows the interface's accessor order; the list is unmodifiable and shared by every
     * meta instance.
     */
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(cartName, cultureName, customerId, isSingleUseToken, token));

    public AddPaymentTokenRequestMeta(AddPaymentTokenRequestImpl addPaymentTokenRequestImpl, boolean flag1, boolean flag2) {
        super(addPaymentTokenRequestImpl, flag1, flag2, propertyFields);
    }
}
