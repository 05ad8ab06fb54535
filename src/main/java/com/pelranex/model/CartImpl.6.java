package com.pelranex.model;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class CartImpl  extends Cart implements SCRATCHMutableCopyable<Cart> {
    String id;
    double taxTotal;

    /**
     * Mutable shipment model; the discount and tax models below are its nested value types, each
     * pairing an accessor interface with setters and a builder.
     */
    public static class ShipmentImpl implements Cart.Shipment, SCRATCHMutableCopyable<Cart.Shipment> {
        double amount;
        String id;
        double taxTotal;

        /**
         * Mutable discount entry of a shipment; every field may be null and equality covers all
         * fields.
         */
        public static class DiscountImpl implements Cart.Shipment.Discount,
                SCRATCHMutableCopyable<Cart.Shipment.Discount> {
            double amount;
            String campaignId;
            String campaignName;
            String description;
            String id;
            String level;
            String promotionId;
            String promotionName;
            String relatedObjectId;

            /**
             * Copies every field of the given discount; the argument must be non-null, since
             * copyFrom calls its accessors directly.
             */
            public DiscountImpl(Cart.Shipment.Discount discount) {
                this();
                copyFrom(discount);
            }

            public DiscountImpl() {
            }

            @Override
            public double amount() {
                return this.amount;
            }

            @Override
            public String campaignId() {
                return this.campaignId;
            }

            @Override
            public String campaignName() {
                return this.campaignName;
            }

            @Override
            public String description() {
                return this.description;
            }

            @Override
            public String id() {
                return this.id;
            }

            @Override
            public String level() {
                return this.level;
            }

            @Override
            public String promotionId() {
                return this.promotionId;
            }

            @Override
            public String promotionName() {
                return this.promotionName;
            }

            @Override
            public String relatedObjectId() {
                return this.relatedObjectId;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }

            public void setCampaignId(String campaignId) {
                this.campaignId = campaignId;
            }

            public void setCampaignName(String campaignName) {
                this.campaignName = campaignName;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public void setPromotionId(String promotionId) {
                this.promotionId = promotionId;
            }

            public void setPromotionName(String promotionName) {
                this.promotionName = promotionName;
            }

            public void setRelatedObjectId(String relatedObjectId) {
                this.relatedObjectId = relatedObjectId;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                // Exact runtime class match keeps equals symmetric, so a DiscountImpl never equals
                // another Cart.Shipment.Discount implementation.
                if (o == null || getClass() != o.getClass()) return false;

                Cart.Shipment.Discount discount = (Cart.Shipment.Discount) o;

                // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, in
                // line with hashCode's use of doubleToLongBits.
                if (Double.compare(this.amount(), discount.amount()) != 0) return false;
                if (this.campaignId() != null ? !this.campaignId().equals(discount.campaignId()) : discount.campaignId() != null) return false;
                if (this.campaignName() != null ? !this.campaignName().equals(discount.campaignName()) : discount.campaignName() != null) return false;
                if (this.description() != null ? !this.description().equals(discount.description()) : discount.description() != null) return false;
                if (this.id() != null ? !this.id().equals(discount.id()) : discount.id() != null) return false;
                if (this.level() != null ? !this.level().equals(discount.level()) : discount.level() != null) return false;
                if (this.promotionId() != null ? !this.promotionId().equals(discount.promotionId()) : discount.promotionId() != null) return false;
                if (this.promotionName() != null ? !this.promotionName().equals(discount.promotionName()) : discount.promotionName() != null) return false;
                if (this.relatedObjectId() != null ? !this.relatedObjectId().equals(discount.relatedObjectId()) : discount.relatedObjectId() != null) return false;

                return true;
            }

            @Override
            public int hashCode() {
                // The amount's bits seed the hash; its high and low 32-bit halves are XORed into
                // one int before the string fields are folded in with factor 31.
                long temp = Double.doubleToLongBits(this.amount());
                int result = (int) (temp ^ (temp >>> 32));
                result = 31 * result + (this.campaignId() != null ? this.campaignId().hashCode() : 0);
                result = 31 * result + (this.campaignName() != null ? this.campaignName().hashCode() : 0);
                result = 31 * result + (this.description() != null ? this.description().hashCode() : 0);
                result = 31 * result + (this.id() != null ? this.id().hashCode() : 0);
                result = 31 * result + (this.level() != null ? this.level().hashCode() : 0);
                result = 31 * result + (this.promotionId() != null ? this.promotionId().hashCode() : 0);
                result = 31 * result + (this.promotionName() != null ? this.promotionName().hashCode() : 0);
                result = 31 * result + (this.relatedObjectId() != null ? this.relatedObjectId().hashCode() : 0);
                return result;
            }

            @Override
            public String toString() {
                return "Discount{amount=" + this.amount + ", campaignId=" + this.campaignId + ", campaignName="
                        + this.campaignName + ", description=" + this.description + ", id=" + this.id + ", level="
                        + this.level + ", promotionId=" + this.promotionId + ", promotionName=" + this.promotionName
                        + ", relatedObjectId=" + this.relatedObjectId + "}";
            }

            // No field of this model is marked nonnull, so nothing is ever reported.
            @Nonnull
            public Cart.Shipment.Discount validateNonnull() {
                List<String> missing = new ArrayList<>();
                if (!missing.isEmpty()) {
                    throw new SCRATCHModelNullFieldException("Null nonnull fields: "
                            + SCRATCHStringUtils.join(missing, ", "));
                }
                return this;
            }

            /**
             * Returns an independent instance built through the copy constructor, so later setter
             * calls on either object do not affect the other.
             */
            @Override
            @Nonnull
            public DiscountImpl newCopy() {
                return new DiscountImpl(this);
            }

            @Override
            public void copyFrom(@Nonnull Cart.Shipment.Discount discount) {
                // All fields are overwritten, including with nulls, so copyFrom replaces rather
                // than merges; strings are immutable and may be shared.
                amount = discount.amount();
                campaignId = discount.campaignId();
                campaignName = discount.campaignName();
                description = discount.description();
                id = discount.id();
                level = discount.level();
                promotionId = discount.promotionId();
                promotionName = discount.promotionName();
                relatedObjectId = discount.relatedObjectId();
            }

            @Nonnull
            public static DiscountImpl.Builder builder() {
                return new DiscountImpl.Builder();
            }

            @Nonnull
            public static DiscountImpl.Builder builder(@Nonnull Cart.Shipment.Discount discount) {
                return new DiscountImpl.Builder(discount);
            }

            /**
             * Nothing is defaulted; build() returns the builder's own instance unchanged.
             */
            public DiscountImpl applyDefaults() {
                return this;
            }

            /**
             * The builder wraps one mutable instance and build() returns that same object, so
             * calling a setter after build() also changes the instance already returned.
             */
            public static class Builder {
                private final DiscountImpl instance;

                public Builder() {
                    instance = new DiscountImpl();
                }

                /**
                 * Starts from a copy of the given discount, so building never alters the source.
                 */
                public Builder(@Nonnull Cart.Shipment.Discount discount) {
                    this.instance = new DiscountImpl(discount);
                }

                public DiscountImpl.Builder amount(double value) {
                    this.instance.setAmount(value);
                    return this;
                }

                public DiscountImpl.Builder campaignId(String value) {
                    this.instance.setCampaignId(value);
                    return this;
                }

                public DiscountImpl.Builder campaignName(String value) {
                    this.instance.setCampaignName(value);
                    return this;
                }

                public DiscountImpl.Builder description(String value) {
                    this.instance.setDescription(value);
                    return this;
                }

                public DiscountImpl.Builder id(String value) {
                    this.instance.setId(value);
                    return this;
                }

                public DiscountImpl.Builder level(String value) {
                    this.instance.setLevel(value);
                    return this;
                }

                public DiscountImpl.Builder promotionId(String value) {
                    this.instance.setPromotionId(value);
                    return this;
                }

                public DiscountImpl.Builder promotionName(String value) {
                    this.instance.setPromotionName(value);
                    return this;
                }

                public DiscountImpl.Builder relatedObjectId(String value) {
                    this.instance.setRelatedObjectId(value);
                    return this;
                }

                @Nonnull
                public DiscountImpl build() {
                    return this.instance.applyDefaults();
                }
            }
        }
        /**
         * Mutable tax entry of a shipment. Copies duplicate its list and display name, while the
         * setter and builder store references as given.
         */
        public static class TaxImpl implements Cart.Shipment.Tax,
                SCRATCHMutableCopyable<Cart.Shipment.Tax> {
            String code;
            LocalizableString displayName;
            String id;
            boolean isShippingFeeTax;
            boolean isShippingTax;
            List<String> lineItemIds;
            double percentage;
            double taxAmount;
            String taxCategoryId;
            String taxForShipmentId;
            double taxTotal;

            /**
             * Copies the given tax, deep-copying its line item list and display name; a null
             * argument fails in copyFrom.
             */
            public TaxImpl(Cart.Shipment.Tax tax) {
                this();
                copyFrom(tax);
            }

            public TaxImpl() {
            }

            @Override
            public String code() {
                return this.code;
            }

            @Override
            public LocalizableString displayName() {
                return this.displayName;
            }

            @Override
            public String id() {
                return this.id;
            }

            @Override
            public boolean isShippingFeeTax() {
                return this.isShippingFeeTax;
            }

            @Override
            public boolean isShippingTax() {
                return this.isShippingTax;
            }

            /**
             * Returns the stored list itself, so a caller can mutate this tax's line item ids
             * through it.
             */
            @Override
            public List<String> lineItemIds() {
                return this.lineItemIds;
            }

            @Override
            public double percentage() {
                return this.percentage;
            }

            @Override
            public double taxAmount() {
                return this.taxAmount;
            }

            @Override
            public String taxCategoryId() {
                return this.taxCategoryId;
            }

            @Override
            public String taxForShipmentId() {
                return this.taxForShipmentId;
            }

            @Override
            public double taxTotal() {
                return this.taxTotal;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setDisplayName(LocalizableString displayName) {
                this.displayName = displayName;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIsShippingFeeTax(boolean isShippingFeeTax) {
                this.isShippingFeeTax = isShippingFeeTax;
            }

            public void setIsShippingTax(boolean isShippingTax) {
                this.isShippingTax = isShippingTax;
            }

            /**
             * The list is stored by reference; callers that keep and mutate it change this tax,
             * and equals and hashCode change with it.
             */
            public void setLineItemIds(List<String> lineItemIds) {
                this.lineItemIds = lineItemIds;
            }

            public void setPercentage(double percentage) {
                this.percentage = percentage;
            }

            public void setTaxAmount(double taxAmount) {
                this.taxAmount = taxAmount;
            }

            public void setTaxCategoryId(String taxCategoryId) {
                this.taxCategoryId = taxCategoryId;
            }

            public void setTaxForShipmentId(String taxForShipmentId) {
                this.taxForShipmentId = taxForShipmentId;
            }

            public void setTaxTotal(double taxTotal) {
                this.taxTotal = taxTotal;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                // Requires the exact same runtime class, so a TaxImpl never equals another
                // Cart.Shipment.Tax implementation even with identical fields; this keeps equals
                // symmetric.
                if (o == null || getClass() != o.getClass()) return false;

                Cart.Shipment.Tax tax = (Cart.Shipment.Tax) o;

                if (this.code() != null ? !this.code().equals(tax.code()) : tax.code() != null) return false;
                if (this.displayName() != null ? !this.displayName().equals(tax.displayName()) : tax.displayName() != null) return false;
                if (this.id() != null ? !this.id().equals(tax.id()) : tax.id() != null) return false;
                if (this.isShippingFeeTax() != tax.isShippingFeeTax()) return false;
                if (this.isShippingTax() != tax.isShippingTax()) return false;
                // List equality is element-wise and order-sensitive, so ["a","b"] and ["b","a"]
                // make two taxes unequal.
                if (this.lineItemIds() != null ? !this.lineItemIds().equals(tax.lineItemIds()) : tax.lineItemIds() != null) return false;
                // Double.compare is used instead of == so NaN equals NaN and 0.0 differs from
                // -0.0, matching the doubleToLongBits hashing below and keeping equals consistent
                // with hashCode.
                if (Double.compare(this.percentage(), tax.percentage()) != 0) return false;
                if (Double.compare(this.taxAmount(), tax.taxAmount()) != 0) return false;
                if (this.taxCategoryId() != null ? !this.taxCategoryId().equals(tax.taxCategoryId()) : tax.taxCategoryId() != null) return false;
                if (this.taxForShipmentId() != null ? !this.taxForShipmentId().equals(tax.taxForShipmentId()) : tax.taxForShipmentId() != null) return false;
                if (Double.compare(this.taxTotal(), tax.taxTotal()) != 0) return false;

                return true;
            }

            @Override
            public int hashCode() {
                // Fields are folded in the same order equals checks them, each step multiplying by
                // 31; null fields and false flags contribute 0 and true flags contribute 1.
                int result = this.code() != null ? this.code().hashCode() : 0;
                result = 31 * result + (this.displayName() != null ? this.displayName().hashCode() : 0);
                result = 31 * result + (this.id() != null ? this.id().hashCode() : 0);
                result = 31 * result + (this.isShippingFeeTax() ? 1 : 0);
                result = 31 * result + (this.isShippingTax() ? 1 : 0);
                result = 31 * result + (this.lineItemIds() != null ? this.lineItemIds().hashCode() : 0);
                // One temporary is reused for all three double fields; each must be reassigned
                // before its fold.
                long temp;
                // Folds the 64-bit pattern of the double into 32 bits by XOR of its high and low
                // halves, so equal doubles under Double.compare always hash the same.
                temp = Double.doubleToLongBits(this.percentage());
                result = 31 * result + (int) (temp ^ (temp >>> 32));
                temp = Double.doubleToLongBits(this.taxAmount());
                result = 31 * result + (int) (temp ^ (temp >>> 32));
                result = 31 * result + (this.taxCategoryId() != null ? this.taxCategoryId().hashCode() : 0);
                result = 31 * result + (this.taxForShipmentId() != null ? this.taxForShipmentId().hashCode() : 0);
                temp = Double.doubleToLongBits(this.taxTotal());
                result = 31 * result + (int) (temp ^ (temp >>> 32));
                return result;
            }

            @Override
            public String toString() {
                return "Tax{code=" + this.code + ", displayName=" + this.displayName + ", id=" + this.id
                        + ", isShippingFeeTax=" + this.isShippingFeeTax + ", isShippingTax=" + this.isShippingTax
                        + ", lineItemIds=" + this.lineItemIds + ", percentage=" + this.percentage + ", taxAmount="
                        + this.taxAmount + ", taxCategoryId=" + this.taxCategoryId + ", taxForShipmentId="
                        + this.taxForShipmentId + ", taxTotal=" + this.taxTotal + "}";
            }

            // No field of this model is marked nonnull, so nothing is ever reported.
            @Nonnull
            public Cart.Shipment.Tax validateNonnull() {
                List<String> missing = new ArrayList<>();
                if (!missing.isEmpty()) {
                    throw new SCRATCHModelNullFieldException("Null nonnull fields: "
                            + SCRATCHStringUtils.join(missing, ", "));
                }
                return this;
            }

            /**
             * The copy gets its own line item list and display name, so changing them on one does
             * not affect the other.
             */
            @Override
            @Nonnull
            public TaxImpl newCopy() {
                return new TaxImpl(this);
            }

            /**
             * Returns null for null so a copied tax keeps "no list" distinct from "empty list".
             * The result is a new ArrayList holding the same String references, so later edits to
             * the source list never reach the copy. For example, copying ["a", "b"] yields a
             * separate two-element list; clearing the source leaves the copy at size 2.
             */
            private List<String> deepCopyjava_util_List_java_lang_String_(List<String> list) {
                if (list == null) {
                    return null;
                }
                List<String> copy = new ArrayList<>();
                for (String item : list) {
                    copy.add(item);
                }
                return copy;
            }

            @Override
            public void copyFrom(@Nonnull Cart.Shipment.Tax tax) {
                code = tax.code();
                // The display name is rebuilt through LocalizableStringImpl rather than shared, so
                // a copy does not alias the source's display name object; null stays null.
                displayName = tax.displayName() == null ? null : new LocalizableStringImpl(tax.displayName());
                id = tax.id();
                isShippingFeeTax = tax.isShippingFeeTax();
                isShippingTax = tax.isShippingTax();
                // The list is copied, not shared, so mutating the source's lineItemIds after
                // copyFrom leaves this instance unchanged.
                lineItemIds = deepCopyjava_util_List_java_lang_String_(tax.lineItemIds());
                percentage = tax.percentage();
                taxAmount = tax.taxAmount();
                taxCategoryId = tax.taxCategoryId();
                taxForShipmentId = tax.taxForShipmentId();
                taxTotal = tax.taxTotal();
            }


            @Nonnull
            public static TaxImpl.Builder builder() {
                return new TaxImpl.Builder();
            }

            @Nonnull
            public static TaxImpl.Builder builder(@Nonnull Cart.Shipment.Tax tax) {
                return new TaxImpl.Builder(tax);
            }

            /**
             * Nothing is defaulted; build() returns the builder's own instance unchanged.
             */
            public TaxImpl applyDefaults() {
                return this;
            }

            /**
             * The builder wraps one mutable instance and build() returns that same object; later
             * builder calls change the tax already built.
             */
            public static class Builder {
                private final TaxImpl instance;

                public Builder() {
                    instance = new TaxImpl();
                }

                /**
                 * Starts from a copy of the given tax, including a separate line item list, so
                 * adding elements never alters the source.
                 */
                public Builder(@Nonnull Cart.Shipment.Tax tax) {
                    this.instance = new TaxImpl(tax);
                }

                public TaxImpl.Builder code(String value) {
                    this.instance.setCode(value);
                    return this;
                }

                public TaxImpl.Builder displayName(LocalizableString value) {
                    this.instance.setDisplayName(value);
                    return this;
                }

                public TaxImpl.Builder id(String value) {
                    this.instance.setId(value);
                    return this;
                }

                public TaxImpl.Builder isShippingFeeTax(boolean value) {
                    this.instance.setIsShippingFeeTax(value);
                    return this;
                }

                public TaxImpl.Builder isShippingTax(boolean value) {
                    this.instance.setIsShippingTax(value);
                    return this;
                }

                /**
                 * Stores the caller's list as given with no copy, so later changes the caller
                 * makes to it show up in the built tax.
                 */
                public TaxImpl.Builder lineItemIds(List<String> value) {
                    this.instance.setLineItemIds(value);
                    return this;
                }


                /**
                 * Builds a fresh list on each call instead of adding to the current one, so a list
                 * passed earlier through lineItemIds(...) or copied from the source is never
                 * mutated. A null current list is treated as empty: starting from null, adding "x"
                 * gives ["x"].
                 */
                public TaxImpl.Builder addLineItemIdsElement(@Nonnull String value) {
                    List<String> item = new ArrayList<>();
                    if (this.instance.lineItemIds() != null) {
                        item.addAll(this.instance.lineItemIds());
                    }

                    item.add(value);
                    this.instance.setLineItemIds(item);
                    return this;
                }

                public TaxImpl.Builder percentage(double value) {
                    this.instance.setPercentage(value);
                    return this;
                }

                public TaxImpl.Builder taxAmount(double value) {
                    this.instance.setTaxAmount(value);
                    return this;
                }

                public TaxImpl.Builder taxCategoryId(String value) {
                    this.instance.setTaxCategoryId(value);
                    return this;
                }

                public TaxImpl.Builder taxForShipmentId(String value) {
                    this.instance.setTaxForShipmentId(value);
                    return this;
                }

                public TaxImpl.Builder taxTotal(double value) {
                    this.instance.setTaxTotal(value);
                    return this;
                }

                @Nonnull
                public TaxImpl build() {
                    return this.instance.applyDefaults();
                }
            }
        }

    }
}
