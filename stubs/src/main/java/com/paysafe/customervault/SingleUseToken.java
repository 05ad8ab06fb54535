// Stand-in for the Paysafe Android SDK's single-use token (com.paysafe.customervault), which no
// registry here serves. The builders take the card and billing fields the app sets; since no card is
// tokenized here, they keep none of them.
package com.paysafe.customervault;

/**
 * Calling build gives a token whose getPaymentToken is null, and the card, expiry and billing
 * setters ignore their arguments and return the same builder. Each done returns the builder that
 * opened the nested one, so a chain can climb back to build.
 */
public class SingleUseToken {
    private final String paymentToken;

    SingleUseToken(String paymentToken) {
        this.paymentToken = paymentToken;
    }

    public String getPaymentToken() {
        return paymentToken;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        public CardBuilder card() {
            return new CardBuilder(this);
        }

        public SingleUseToken build() {
            return new SingleUseToken(null);
        }
    }

    public static class CardBuilder {
        private final Builder parent;

        CardBuilder(Builder parent) {
            this.parent = parent;
        }

        public CardBuilder holderName(String holderName) {
            return this;
        }

        public CardBuilder cardNum(String cardNum) {
            return this;
        }

        public CardBuilder cvv(String cvv) {
            return this;
        }

        public CardExpiryBuilder cardExpiry() {
            return new CardExpiryBuilder(this);
        }

        public BillingAddressBuilder billingAddress() {
            return new BillingAddressBuilder(this);
        }

        public Builder done() {
            return parent;
        }
    }

    public static class CardExpiryBuilder {
        private final CardBuilder parent;

        CardExpiryBuilder(CardBuilder parent) {
            this.parent = parent;
        }

        public CardExpiryBuilder month(int month) {
            return this;
        }

        public CardExpiryBuilder year(int year) {
            return this;
        }

        public CardBuilder done() {
            return parent;
        }
    }

    public static class BillingAddressBuilder {
        private final CardBuilder parent;

        BillingAddressBuilder(CardBuilder parent) {
            this.parent = parent;
        }

        public BillingAddressBuilder street(String street) {
            return this;
        }

        public BillingAddressBuilder street2(String street2) {
            return this;
        }

        public BillingAddressBuilder city(String city) {
            return this;
        }

        public BillingAddressBuilder country(String country) {
            return this;
        }

        public BillingAddressBuilder state(String state) {
            return this;
        }

        public BillingAddressBuilder zip(String zip) {
            return this;
        }

        public CardBuilder done() {
            return parent;
        }
    }
}
