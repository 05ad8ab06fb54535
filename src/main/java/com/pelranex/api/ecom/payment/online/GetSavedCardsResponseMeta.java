/*
 * Declares the property metadata for the saved-cards response model as a single list-valued cards
 * property. The base meta class receives it through the fixed propertyFields list.
 */
package com.pelranex.api.ecom.payment.online;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.pelranex.model.payment.SavedCard;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class GetSavedCardsResponseMeta extends SCRATCHBaseModelMeta<GetSavedCardsResponseImpl> {

    /**
     * The raw List.class is passed as the value type, so the SavedCard element type is not
     * recorded here.
     */
    public static final SCRATCHModelProperty<List<SavedCard>> cards = new SCRATCHModelProperty<>("cards", "cards", "setCards", List.class);

    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
        cards
    ));

    public GetSavedCardsResponseMeta(GetSavedCardsResponseImpl impl, boolean copying, boolean compareVolatileProperties) {
        super(impl, copying, compareVolatileProperties, propertyFields);
    }
}
