/*
 * Declares the property metadata for the saved-cards request model: four String properties
 * (cartName, customerId, paymentProviderName, scopeId) are collected into one fixed list. That
 * list is handed to the base meta class for each GetSavedCardsRequestImpl it describes.
 */
package com.pelranex.api.ecom.payment.online;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class GetSavedCardsRequestMeta extends SCRATCHBaseModelMeta<GetSavedCardsRequestImpl> {

    /**
     * Each property repeats its field name and names the matching setter that the request mapper
     * calls, along with its value type.
     */
    public static final SCRATCHModelProperty<String> cartName = new SCRATCHModelProperty<String>("cartName", "cartName", "setCartName", String.class);
    public static final SCRATCHModelProperty<String> customerId = new SCRATCHModelProperty<String>("customerId", "customerId", "setCustomerId", String.class);
    public static final SCRATCHModelProperty<String> paymentProviderName = new SCRATCHModelProperty<String>("paymentProviderName", "paymentProviderName", "setPaymentProviderName", String.class);
    public static final SCRATCHModelProperty<String> scopeId = new SCRATCHModelProperty<String>("scopeId", "scopeId", "setScopeId", String.class);

    /**
     * The list is unmodifiable, and its order fixes the order in which the base class sees the
     * four properties.
     */
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
        cartName,
        customerId,
        paymentProviderName,
        scopeId
    ));

    public GetSavedCardsRequestMeta(GetSavedCardsRequestImpl impl, boolean copying, boolean compareVolatileProperties) {
        super(impl, copying, compareVolatileProperties, propertyFields);
    }
}
