/*
 * Holds a saved card as plain mutable fields behind the SavedCard accessors, with setters, a copy
 * constructor and a fluent Builder that writes into one instance it owns. Copies go through
 * copyFrom, which puts the nested expiry into a fresh CardExpiryImpl and shares the other values.
 * equals and hashCode cover the same eight properties in the same order, so equal cards hash
 * alike. CardExpiryImpl repeats the same pattern for the expiry's year and month.
 */
package com.pelranex.model.payment;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;

import java.util.ArrayList;
import java.util.List;

public class SavedCardImpl extends SavedCard implements com.dralanor.scratch.model.SCRATCHMutableCopyable<SavedCard> {
    /**
     * Package-private and never initialised, so every property is null until a setter, copyFrom or
     * the mapper fills it.
     */
    String id;
    SavedCard.CardExpiry cardExpiry;
    String holderName;
    String paymentToken;
    String cardMask;
    CreditCardType cardType;
    String expiryDate;
    Boolean isDefault;

    public SavedCardImpl() {
    }

    /**
     * Delegates to copyFrom, so the new card does not share an expiry object with savedCard; a
     * null savedCard throws on its first accessor call.
     */
    public SavedCardImpl(SavedCard savedCard) {
        this();
        copyFrom(savedCard);
    }

    public String id() {
        return id;
    }

    public SavedCard.CardExpiry cardExpiry() {
        return cardExpiry;
    }

    public String holderName() {
        return holderName;
    }

    public String paymentToken() {
        return paymentToken;
    }

    public String cardMask() {
        return cardMask;
    }

    public CreditCardType cardType() {
        return cardType;
    }

    public String expiryDate() {
        return expiryDate;
    }

    /**
     * Returns the boxed value, which is null when never set; unboxing that null into a boolean
     * throws.
     */
    public Boolean isDefault() {
        return isDefault;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Stores the given object as it is, unlike copyFrom, so the card and the caller share the same
     * expiry instance.
     */
    public void setCardExpiry(SavedCard.CardExpiry cardExpiry) {
        this.cardExpiry = cardExpiry;
    }

    public void setHolderName(String holderName) {
        this.holderName = holderName;
    }

    public void setPaymentToken(String paymentToken) {
        this.paymentToken = paymentToken;
    }

    public void setCardMask(String cardMask) {
        this.cardMask = cardMask;
    }

    public void setCardType(CreditCardType cardType) {
        this.cardType = cardType;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setIsDefault(Boolean isDefault) {
        this.isDefault = isDefault;
    }

    /**
     * Equal only to an object of exactly this class whose eight properties each match, with null
     * matching only null; another SavedCard subclass holding the same values is never equal.
     */
    @java.lang.Override
    public boolean equals(java.lang.Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        SavedCard savedCard = (SavedCard) o;
        // Each check goes through the accessors and equals, so whether two expiries match depends
        // on the expiry object's own equals.
        if (id() != null ? !id().equals(savedCard.id()) : savedCard.id() != null)
            return false;
        if (cardExpiry() != null ? !cardExpiry().equals(savedCard.cardExpiry()) : savedCard.cardExpiry() != null)
            return false;
        if (holderName() != null ? !holderName().equals(savedCard.holderName()) : savedCard.holderName() != null)
            return false;
        if (paymentToken() != null ? !paymentToken().equals(savedCard.paymentToken()) : savedCard.paymentToken() != null)
            return false;
        if (cardMask() != null ? !cardMask().equals(savedCard.cardMask()) : savedCard.cardMask() != null)
            return false;
        if (cardType() != null ? !cardType().equals(savedCard.cardType()) : savedCard.cardType() != null)
            return false;
        if (expiryDate() != null ? !expiryDate().equals(savedCard.expiryDate()) : savedCard.expiryDate() != null)
            return false;
        // The last check is folded into the return, which is true only when isDefault is null on
        // both sides or equal on both.
        return !(isDefault() != null ? !isDefault().equals(savedCard.isDefault()) : savedCard.isDefault() != null);
    }

    /**
     * Folds the properties in the order equals checks them, multiplying by 31 before each addition
     * and using 0 for null, with int overflow wrapping. A card with every property null hashes to
     * 0.
     */
    @java.lang.Override
    public int hashCode() {
        int result = id() != null ? id().hashCode() : 0;
        result = 31 * result + (cardExpiry() != null ? cardExpiry().hashCode() : 0);
        result = 31 * result + (holderName() != null ? holderName().hashCode() : 0);
        result = 31 * result + (paymentToken() != null ? paymentToken().hashCode() : 0);
        result = 31 * result + (cardMask() != null ? cardMask().hashCode() : 0);
        result = 31 * result + (cardType() != null ? cardType().hashCode() : 0);
        result = 31 * result + (expiryDate() != null ? expiryDate().hashCode() : 0);
        result = 31 * result + (isDefault() != null ? isDefault().hashCode() : 0);
        return result;
    }

    @java.lang.Override
    public java.lang.String toString() {
        // Reads the fields directly rather than through the accessors, and shows the expiry
        // through its own toString.
        return "SavedCard{id=" + id + ", cardExpiry=" + cardExpiry + ", holderName=" + holderName + ", paymentToken=" + paymentToken + ", cardMask=" + cardMask + ", cardType=" + cardType + ", expiryDate=" + expiryDate + ", isDefault=" + isDefault + "}";
    }

    @javax.annotation.Nonnull
    public SavedCard validateNonnull() {
        List<String> nullFields = new ArrayList<>();
        if (!nullFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }
        return this;
    }

    /**
     * The copy owns a separate expiry object, so changing it through a setter on that object
     * leaves this card untouched.
     */
    @javax.annotation.Nonnull
    public SavedCardImpl newCopy() {
        return new SavedCardImpl(this);
    }

    /**
     * Overwrites every field from element. The expiry is rebuilt as a new CardExpiryImpl so the
     * two cards never share a mutable expiry, and a null expiry stays null. The strings, the enum
     * and the Boolean are immutable and are shared as they are.
     */
    public void copyFrom(@javax.annotation.Nonnull SavedCard element) {
        this.id = element.id();
        this.cardExpiry = element.cardExpiry() != null ? new CardExpiryImpl(element.cardExpiry()) : null;
        this.holderName = element.holderName();
        this.paymentToken = element.paymentToken();
        this.cardMask = element.cardMask();
        this.cardType = element.cardType();
        this.expiryDate = element.expiryDate();
        this.isDefault = element.isDefault();
    }

    @javax.annotation.Nonnull
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Starts from a copy of instance, so builder calls never change the card passed in.
     */
    @javax.annotation.Nonnull
    public static Builder builder(@javax.annotation.Nonnull SavedCard instance) {
        return new Builder(instance);
    }

    /**
     * Returns this unchanged, so build and the mapper get back the same object they called it on.
     */
    public SavedCardImpl applyDefaults() {
        return this;
    }

    /**
     * Owns one SavedCardImpl created up front; each method writes into it through a setter and
     * returns the builder for chaining.
     */
    public static class Builder {
        private final SavedCardImpl instance;

        public Builder() {
            instance = new SavedCardImpl();
        }

        public Builder(@javax.annotation.Nonnull SavedCard instance) {
            this.instance = new SavedCardImpl(instance);
        }

        public Builder id(String id) {
            instance.setId(id);
            return this;
        }

        public Builder cardExpiry(SavedCard.CardExpiry cardExpiry) {
            instance.setCardExpiry(cardExpiry);
            return this;
        }

        public Builder holderName(String holderName) {
            instance.setHolderName(holderName);
            return this;
        }

        public Builder paymentToken(String paymentToken) {
            instance.setPaymentToken(paymentToken);
            return this;
        }

        public Builder cardMask(String cardMask) {
            instance.setCardMask(cardMask);
            return this;
        }

        public Builder cardType(CreditCardType cardType) {
            instance.setCardType(cardType);
            return this;
        }

        public Builder expiryDate(String expiryDate) {
            instance.setExpiryDate(expiryDate);
            return this;
        }

        public Builder isDefault(Boolean isDefault) {
            instance.setIsDefault(isDefault);
            return this;
        }

        /**
         * Returns the builder's own instance rather than a copy, so calling build twice yields the
         * same object, and setter calls after build change the card already returned.
         */
        @javax.annotation.Nonnull
        public SavedCardImpl build() {
            return instance.applyDefaults();
        }
    }

    /**
     * A mutable year and month pair held as strings; the card's copy paths and the mapper create
     * one whenever an expiry is present.
     */
    public static class CardExpiryImpl implements SavedCard.CardExpiry, com.dralanor.scratch.model.SCRATCHMutableCopyable<SavedCard.CardExpiry> {
        String year;
        String month;

        public CardExpiryImpl() {
        }

        public CardExpiryImpl(SavedCard.CardExpiry cardExpiry) {
            this();
            copyFrom(cardExpiry);
        }

        public String year() {
            return year;
        }

        public String month() {
            return month;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        /**
         * Equal only to an object of exactly this class whose year and month both match, with null
         * matching only null.
         */
        @java.lang.Override
        public boolean equals(java.lang.Object o) {
            if (this == o)
                return true;
            if (o == null || getClass() != o.getClass())
                return false;
            SavedCard.CardExpiry cardExpiry = (SavedCard.CardExpiry) o;
            if (year() != null ? !year().equals(cardExpiry.year()) : cardExpiry.year() != null)
                return false;
            return !(month() != null ? !month().equals(cardExpiry.month()) : cardExpiry.month() != null);
        }

        /**
         * Example: year "1" and month "2" give 49 * 31 + 50 = 1569; with month null the result is
         * 49 * 31 = 1519, and with both null it is 0.
         */
        @java.lang.Override
        public int hashCode() {
            int result = year() != null ? year().hashCode() : 0;
            result = 31 * result + (month() != null ? month().hashCode() : 0);
            return result;
        }

        @java.lang.Override
        public java.lang.String toString() {
            return "CardExpiry{year=" + year + ", month=" + month + "}";
        }

        @javax.annotation.Nonnull
        public SavedCard.CardExpiry validateNonnull() {
            List<String> nullFields = new ArrayList<>();
            if (!nullFields.isEmpty()) {
                throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
            }
            return this;
        }

        @javax.annotation.Nonnull
        public CardExpiryImpl newCopy() {
            return new CardExpiryImpl(this);
        }

        public void copyFrom(@javax.annotation.Nonnull SavedCard.CardExpiry element) {
            this.year = element.year();
            this.month = element.month();
        }

        @javax.annotation.Nonnull
        public static Builder builder() {
            return new Builder();
        }

        @javax.annotation.Nonnull
        public static Builder builder(@javax.annotation.Nonnull SavedCard.CardExpiry instance) {
            return new Builder(instance);
        }

        public CardExpiryImpl applyDefaults() {
            return this;
        }

        /**
         * Follows the outer Builder: one owned CardExpiryImpl, and build returns that same object
         * each time.
         */
        public static class Builder {
            private final CardExpiryImpl instance;

            public Builder() {
                instance = new CardExpiryImpl();
            }

            public Builder(@javax.annotation.Nonnull SavedCard.CardExpiry instance) {
                this.instance = new CardExpiryImpl(instance);
            }

            public Builder year(String year) {
                instance.setYear(year);
                return this;
            }

            public Builder month(String month) {
                instance.setMonth(month);
                return this;
            }

            @javax.annotation.Nonnull
            public CardExpiryImpl build() {
                return instance.applyDefaults();
            }
        }
    }
}
