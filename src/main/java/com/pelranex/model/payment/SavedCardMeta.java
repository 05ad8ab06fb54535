/*
 * Describes the properties of SavedCardImpl and CardExpiryImpl to the model framework. Each
 * SCRATCHModelProperty holds strings matching the property's accessor and setter in the
 * implementation, plus its value type. The ordered propertyFields lists go to the
 * SCRATCHBaseModelMeta constructor along with the instance and the flags for field logging and
 * dirtying.
 */
package com.pelranex.model.payment;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SavedCardMeta extends SCRATCHBaseModelMeta<SavedCardImpl> {

    public static final SCRATCHModelProperty<String> id = new SCRATCHModelProperty<>("id", "id", "setId", String.class);
    public static final SCRATCHModelProperty<SavedCard.CardExpiry> cardExpiry = new SCRATCHModelProperty<>("cardExpiry", "cardExpiry", "setCardExpiry", SavedCard.CardExpiry.class);
    public static final SCRATCHModelProperty<String> holderName = new SCRATCHModelProperty<>("holderName", "holderName", "setHolderName", String.class);
    public static final SCRATCHModelProperty<String> paymentToken = new SCRATCHModelProperty<>("paymentToken", "paymentToken", "setPaymentToken", String.class);
    public static final SCRATCHModelProperty<String> cardMask = new SCRATCHModelProperty<>("cardMask", "cardMask", "setCardMask", String.class);
    public static final SCRATCHModelProperty<CreditCardType> cardType = new SCRATCHModelProperty<>("cardType", "cardType", "setCardType", CreditCardType.class);
    public static final SCRATCHModelProperty<String> expiryDate = new SCRATCHModelProperty<>("expiryDate", "expiryDate", "setExpiryDate", String.class);
    /**
     * The name stays isDefault, matching the accessor and setIsDefault, even though the JSON field
     * is defaultCardIndicator.
     */
    public static final SCRATCHModelProperty<Boolean> isDefault = new SCRATCHModelProperty<>("isDefault", "isDefault", "setIsDefault", Boolean.class);
    /**
     * Lists all eight properties in the order SavedCard declares them; a property missing from
     * this list is not passed to the base meta.
     */
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(id, cardExpiry, holderName, paymentToken, cardMask, cardType, expiryDate, isDefault));

    /**
     * Passes the instance, both flags and the shared static property list straight to the base
     * class.
     */
    public SavedCardMeta(SavedCardImpl instance, boolean fieldLoggingEnabled, boolean dirtyingEnabled) {
        super(instance, fieldLoggingEnabled, dirtyingEnabled, propertyFields);
    }

    /**
     * Gives the same description for the expiry's year and month, for use with CardExpiryImpl
     * instances.
     */
    public static class CardExpiryMeta extends SCRATCHBaseModelMeta<SavedCardImpl.CardExpiryImpl> {

        public static final SCRATCHModelProperty<String> year = new SCRATCHModelProperty<>("year", "year", "setYear", String.class);
        public static final SCRATCHModelProperty<String> month = new SCRATCHModelProperty<>("month", "month", "setMonth", String.class);
        public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(year, month));

        public CardExpiryMeta(SavedCardImpl.CardExpiryImpl instance, boolean fieldLoggingEnabled, boolean dirtyingEnabled) {
            super(instance, fieldLoggingEnabled, dirtyingEnabled, propertyFields);
        }
    }
}
