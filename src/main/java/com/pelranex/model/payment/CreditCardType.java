/*
 * Lists the card brands a saved card can have, each paired with the key string that the saved-card
 * mapper writes to JSON and reads back.
 */
package com.pelranex.model.payment;

import com.dralanor.scratch.core.entity.SCRATCHKeyType;

public enum CreditCardType implements SCRATCHKeyType {

    VISA("Visa"),
    MASTER_CARD("MasterCard"),
    AMEX("American Express"),
    UNKNOWN("Unknown");

    private final String key;

    CreditCardType(String key) {
        this.key = key;
    }

    public String getKey() {
        return this.key;
    }
}
