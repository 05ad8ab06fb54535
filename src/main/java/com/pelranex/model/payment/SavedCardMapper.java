/*
 * Converts saved cards between JSON nodes and SavedCard objects in both directions, for single
 * cards, for lists and for the nested expiry object. Reading fills a new SavedCardImpl field by
 * field from nullable getters and matches the card type string against CreditCardType keys.
 * Writing uses the same JSON names, including defaultCardIndicator for the default flag. The outer
 * class and ListMapper wrap these static helpers so that a response root holding one card or an
 * array of cards can be parsed, or rendered as a string.
 */
package com.pelranex.model.payment;

import com.dralanor.scratch.SCRATCHConfiguration;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.entity.SCRATCHKeyTypeMapper;
import com.dralanor.scratch.core.http.SCRATCHHttpJsonBidirectionalMapperImpl;
import com.dralanor.scratch.core.json.SCRATCHJsonArray;
import com.dralanor.scratch.core.json.SCRATCHJsonNode;
import com.dralanor.scratch.core.json.SCRATCHJsonRootNode;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonArray;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonNode;

public class SavedCardMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<SavedCard> {
    @Override
    public SavedCard mapObject(SCRATCHJsonRootNode jsonRootNode) {
        return toObject(jsonRootNode.getObject());
    }

    @Override
    public String objectToString(SavedCard object) {
        // Needs a non-null card: fromObject returns null for null, and calling toString on that
        // throws a NullPointerException.
        return fromObject(object).toString();
    }

    /**
     * A null node gives null. A missing field becomes a null property.
     */
    public static SavedCard toObject(SCRATCHJsonNode node) {
        if (node == null) {
            return null;
        }
        SavedCardImpl instance = new SavedCardImpl();
        instance.setId(node.getNullableString("id"));
        instance.setCardExpiry(SavedCardMapper.CardExpiryMapper.toObject(node.getJsonNode("cardExpiry")));
        instance.setHolderName(node.getNullableString("holderName"));
        instance.setPaymentToken(node.getNullableString("paymentToken"));
        instance.setCardMask(node.getNullableString("cardMask"));

        // Round-trips with fromObject, which writes cardType().getKey(); for example MASTER_CARD
        // travels as "MasterCard".
        String creditCardType = node.getNullableString("cardType");
        instance.setCardType(SCRATCHKeyTypeMapper.fromKey(creditCardType, CreditCardType.values(), null));

        instance.setExpiryDate(node.getNullableString("expiryDate"));
        // The JSON name differs from the property: isDefault is read from defaultCardIndicator,
        // and fromObject writes it back under that same name.
        instance.setIsDefault(node.getNullableBoolean("defaultCardIndicator"));


        // applyDefaults returns the instance unchanged, so the object returned is the one just
        // filled.
        instance.applyDefaults();
        return instance;
    }

    /**
     * A null array gives null; otherwise each element goes through toObject in array order, and
     * the result is an unmodifiable list.
     */
    public static java.util.List<SavedCard> toList(SCRATCHJsonArray array) {
        if (array == null) {
            return null;
        }
        java.util.List<SavedCard> list = new java.util.ArrayList<>();
        for (int i = 0; i < array.size(); ++i) {
            list.add(toObject(array.getNode(i)));
        }
        return java.util.Collections.unmodifiableList(list);
    }

    /**
     * Writes into a fresh mutable node taken from the configured JSON factory.
     */
    public static SCRATCHJsonNode fromObject(SavedCard instance) {
        return fromObject(instance, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * node is checked before instance, so it must be non-null even when instance is null; a null
     * instance then returns null and leaves node untouched. Otherwise the node is filled with the
     * expiry nested as its own object, a null card type is written as a null string, and the same
     * node is returned.
     */
    public static SCRATCHJsonNode fromObject(SavedCard instance, SCRATCHMutableJsonNode node) {
        Validate.notNull(node);
        if (instance == null) {
            return null;
        }
        node.setString("id", instance.id());
        node.setJsonNode("cardExpiry", SavedCardMapper.CardExpiryMapper.fromObject(instance.cardExpiry()));
        node.setString("holderName", instance.holderName());
        node.setString("paymentToken", instance.paymentToken());
        node.setString("cardMask", instance.cardMask());
        node.setString("cardType", instance.cardType() != null ? instance.cardType().getKey() : null);
        node.setString("expiryDate", instance.expiryDate());
        node.setBoolean("defaultCardIndicator", instance.isDefault());
        return node;
    }

    /**
     * A null list gives null; each item is passed to fromObject in list order and whatever it
     * returns is appended.
     */
    public static SCRATCHJsonArray fromList(java.util.List<SavedCard> list) {
        if (list == null) {
            return null;
        }
        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (SavedCard item : list) {
            array.addNode(fromObject(item));
        }
        return array;
    }

    /**
     * Performs the same four conversions for the nested year and month object, and the card
     * methods call it for the cardExpiry field.
     */
    public static class CardExpiryMapper {
        public static SavedCard.CardExpiry toObject(SCRATCHJsonNode node) {
            if (node == null) {
                return null;
            }
            SavedCardImpl.CardExpiryImpl instance = new SavedCardImpl.CardExpiryImpl();
            instance.setYear(node.getNullableString("year"));
            instance.setMonth(node.getNullableString("month"));

            instance.applyDefaults();
            return instance;
        }

        public static java.util.List<SavedCard.CardExpiry> toList(SCRATCHJsonArray array) {
            if (array == null) {
                return null;
            }
            java.util.List<SavedCard.CardExpiry> list = new java.util.ArrayList<>();
            for (int i = 0; i < array.size(); ++i) {
                list.add(toObject(array.getNode(i)));
            }
            return java.util.Collections.unmodifiableList(list);
        }

        public static SCRATCHJsonNode fromObject(SavedCard.CardExpiry instance) {
            return fromObject(instance, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        public static SCRATCHJsonNode fromObject(SavedCard.CardExpiry instance, SCRATCHMutableJsonNode node) {
            Validate.notNull(node);
            if (instance == null) {
                return null;
            }
            node.setString("year", instance.year());
            node.setString("month", instance.month());
            return node;
        }

        public static SCRATCHJsonArray fromList(java.util.List<SavedCard.CardExpiry> list) {
            if (list == null) {
                return null;
            }
            SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (SavedCard.CardExpiry item : list) {
                array.addNode(fromObject(item));
            }
            return array;
        }
    }

    /**
     * Handles a response whose root is a JSON array of cards; objectToString needs a non-null
     * list, because fromList returns null for null.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<java.util.List<SavedCard>> {
        @Override
        public java.util.List<SavedCard> mapObject(SCRATCHJsonRootNode jsonRootNode) {
            return SavedCardMapper.toList(jsonRootNode.getArray());
        }

        @Override
        public String objectToString(java.util.List<SavedCard> object) {
            return SavedCardMapper.fromList(object).toString();
        }
    }
}
