/*
 * Describes the six properties of UpdateCartPaymentRequestImpl for the generic model metadata base
 * class. Each static property records the field name, the accessor and setter method names used in
 * the Impl, and the value type. propertyFields lists them in the Impl's field order and is handed
 * to the base constructor together with the object and the two mode flags.
 */
package com.pelranex.model.carts;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.pelranex.model.Address;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class UpdateCartPaymentRequestMeta extends SCRATCHBaseModelMeta<UpdateCartPaymentRequestImpl> {
    public final static SCRATCHModelProperty<String> cultureName = new SCRATCHModelProperty<>("cultureName", "cultureName", "setCultureName", String.class);
    public final static SCRATCHModelProperty<String> billingProviderId = new SCRATCHModelProperty<>("billingProviderId", "billingProviderId", "setBillingProviderId", String.class);
    public final static SCRATCHModelProperty<Address> billingAddress = new SCRATCHModelProperty<>("billingAddress", "billingAddress", "setBillingAddress", Address.class);
    public final static SCRATCHModelProperty<String> paymentProviderName = new SCRATCHModelProperty<>("paymentProviderName", "paymentProviderName", "setPaymentProviderName", String.class);
    public final static SCRATCHModelProperty<String> paymentMethodId = new SCRATCHModelProperty<>("paymentMethodId", "paymentMethodId", "setPaymentMethodId", String.class);
    /**
     * The type is the boxed Double, while the Impl's field and setter use the primitive double.
     */
    public final static SCRATCHModelProperty<Double> cartTotal = new SCRATCHModelProperty<>("cartTotal", "cartTotal", "setCartTotal", Double.class);

    /**
     * Shared by every instance and cannot be changed at run time.
     */
    public final static List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(
            Arrays.asList(
                    cultureName,
                    billingProviderId,
                    billingAddress,
                    paymentProviderName,
                    paymentMethodId,
                    cartTotal
            )
    );

    public UpdateCartPaymentRequestMeta(UpdateCartPaymentRequestImpl object, boolean readMode, boolean propertyNamesOnly) {
        super(object, readMode, propertyNamesOnly, propertyFields);
    }
}
