package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHMapBuilder;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHBuilderCheck;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderEmptyString;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@SuppressWarnings("ConstantConditions")
public class CartImpl extends Cart implements SCRATCHMutableCopyable<Cart> {
    String id;

    String name;

    /**
     * May be null. Code reading the cart's customer has to handle its absence.
     */
    @Nullable
    Customer customer;

    /**
     * Mutable order location whose three fields are all optional. It can be copied through newCopy
     * or copyFrom and is built through Builder.
     */
    public static class OrderLocationImpl implements OrderLocation, SCRATCHMutableCopyable<OrderLocation> {
        String email;
        String name;
        String number;

        /**
         * Runs the no-arg constructor first and then copies every field from original. original
         * must not be null, because copyFrom calls its accessors.
         */
        public OrderLocationImpl(OrderLocation original) {
            this();
            copyFrom(original);
        }

        public OrderLocationImpl() {

        }

        @Override
        public String email() {
            return email;
        }

        @Override
        public String name() {
            return name;
        }

        @Override
        public String number() {
            return number;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        /**
         * getClass() is compared instead of using instanceof, so an OrderLocationImpl is never
         * equal to a subclass instance or to another OrderLocation implementation, even when all
         * fields match.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            OrderLocation that = (OrderLocationImpl) o;

            // Each field is compared null-safely: two nulls count as equal, and null never equals
            // a non-null value.
            if (email() != null ? !email().equals(that.email()) : that.email() != null) return false;
            if (name() != null ? !name().equals(that.name()) : that.name() != null) return false;
            if (number() != null ? !number().equals(that.number()) : that.number() != null) return false;

            return true;
        }

        /**
         * Combines the same three fields that equals compares, in the same order, so equal objects
         * always hash alike. For example, email null, name "a" and number null give 0, then
         * 31*0+97 = 97, then 31*97+0 = 3007.
         */
        @Override
        public int hashCode() {
            int result = email() != null ? email().hashCode() : 0;
            result = (31 * result) + (name() != null ? name().hashCode() : 0);
            result = (31 * result) + (number() != null ? number().hashCode() : 0);
            return result;
        }

        /**
         * Reads the fields directly rather than through the accessors, so a subclass that
         * overrides an accessor does not change this output.
         */
        @Override
        public String toString() {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("OrderLocation{");
            stringBuilder.append("email=").append(email);
            stringBuilder.append(", name=").append(name);
            stringBuilder.append(", number=").append(number);
            stringBuilder.append("}");
            return stringBuilder.toString();
        }

        /**
         * No field is ever added to nullFields here, so this never throws and always returns this.
         * Every OrderLocation field may be null.
         */
        @Nonnull
        public OrderLocation validateNonnull() {
            List<String> nullFields = new ArrayList<>();

            if (!nullFields.isEmpty()) {
                throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
            }

            return this;
        }

        /**
         * The copy is built with the copy constructor, so it has the same field values but is a
         * separate mutable object. Changing one does not affect the other.
         */
        @Override
        @Nonnull
        public OrderLocationImpl newCopy() {
            return new OrderLocationImpl(this);
        }

        /**
         * Copies field references one by one. Later changes to original's fields do not reach this
         * instance, and no field is checked for null.
         */
        @Override
        public void copyFrom(@Nonnull OrderLocation original) {
            this.email = original.email();
            this.name = original.name();
            this.number = original.number();
        }

        @Nonnull
        public static Builder builder() {
            return new Builder();
        }

        @Nonnull
        public static Builder builder(@Nonnull OrderLocation original) {
            return new Builder(original);
        }

        @SuppressWarnings("checkstyle:hiddenfield")
        public static class Builder {
            private final OrderLocationImpl instance;

            public Builder() {
                this.instance = new OrderLocationImpl();
            }

            public Builder(@Nonnull OrderLocation original) {
                this.instance = new OrderLocationImpl(original);
            }

            @SuppressWarnings("ConstantConditions")
            public Builder email(String email) {
                instance.setEmail(email);
                return this;
            }

            @SuppressWarnings("ConstantConditions")
            public Builder name(String name) {
                instance.setName(name);
                return this;
            }

            @SuppressWarnings("ConstantConditions")
            public Builder number(String number) {
                instance.setNumber(number);
                return this;
            }

            /**
             * Returns the builder's one shared instance rather than a copy. Calling build() twice
             * gives the same object, and setter calls made on the builder after build() change the
             * object that was already returned.
             */
            @Nonnull
            public OrderLocationImpl build() {
                instance.applyDefaults();
                return instance;
            }
        }

        public OrderLocationImpl applyDefaults() {
            return this;
        }
    }

    /**
     * Mutable customer model. email, firstName, lastName and phone are treated as required by
     * validateNonnull and applyDefaults. middleName and type may stay null.
     */
    public static class CustomerImpl implements Customer, SCRATCHMutableCopyable<Customer> {
        @Nonnull
        String email;

        @Nonnull
        String firstName;

        @Nonnull
        String lastName;

        @Nullable
        String middleName;

        @Nonnull
        String phone;

        String type;

        public CustomerImpl(Customer original) {
            this();
            copyFrom(original);
        }

        /**
         * Package-private, so code outside this package gets a CustomerImpl through builder() or
         * the copy constructor.
         */
        CustomerImpl() {
        }

        @Override
        @Nonnull
        public String email() {
            return email;
        }

        @Override
        @Nonnull
        public String firstName() {
            return firstName;
        }

        @Override
        @Nonnull
        public String lastName() {
            return lastName;
        }

        @Override
        @Nullable
        public String middleName() {
            return middleName;
        }

        @Override
        @Nonnull
        public String phone() {
            return phone;
        }

        @Override
        public String type() {
            return type;
        }

        public void setEmail(@Nonnull String email) {
            this.email = email;
        }

        public void setFirstName(@Nonnull String firstName) {
            this.firstName = firstName;
        }

        public void setLastName(@Nonnull String lastName) {
            this.lastName = lastName;
        }

        public void setMiddleName(@Nullable String middleName) {
            this.middleName = middleName;
        }

        public void setPhone(@Nonnull String phone) {
            this.phone = phone;
        }

        public void setType(String type) {
            this.type = type;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Customer customer = (CustomerImpl) o;

            if (email() != null ? !email().equals(customer.email()) : customer.email() != null) return false;
            if (firstName() != null ? !firstName().equals(customer.firstName()) : customer.firstName() != null) return false;
            if (lastName() != null ? !lastName().equals(customer.lastName()) : customer.lastName() != null) return false;
            if (middleName() != null ? !middleName().equals(customer.middleName()) : customer.middleName() != null) return false;
            if (phone() != null ? !phone().equals(customer.phone()) : customer.phone() != null) return false;
            if (type() != null ? !type().equals(customer.type()) : customer.type() != null) return false;

            return true;
        }

        /**
         * Covers all six fields that equals compares, middleName and type included, so two
         * customers differing only in middleName hash differently in most cases.
         */
        @Override
        public int hashCode() {
            int result = email() != null ? email().hashCode() : 0;
            result = (31 * result) + (firstName() != null ? firstName().hashCode() : 0);
            result = (31 * result) + (lastName() != null ? lastName().hashCode() : 0);
            result = (31 * result) + (middleName() != null ? middleName().hashCode() : 0);
            result = (31 * result) + (phone() != null ? phone().hashCode() : 0);
            result = (31 * result) + (type() != null ? type().hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Customer{");
            stringBuilder.append("email=").append(email);
            stringBuilder.append(", firstName=").append(firstName);
            stringBuilder.append(", lastName=").append(lastName);
            stringBuilder.append(", middleName=").append(middleName);
            stringBuilder.append(", phone=").append(phone);
            stringBuilder.append(", type=").append(type);
            stringBuilder.append("}");
            return stringBuilder.toString();
        }

        /**
         * Collects every null nonnull field before throwing, so a single exception names all of
         * them in check order. For example, a missing email and phone give "Null nonnull fields:
         * email, phone". middleName and type are never checked, since null is allowed there.
         */
        @Nonnull
        public Customer validateNonnull() {
            List<String> nullFields = new ArrayList<>();

            // These are separate if statements, not an else-if chain, so each check runs even when
            // an earlier one has already matched.
            if (email() == null) {
                nullFields.add("email");
            } if (firstName() == null) {
                nullFields.add("firstName");
            } if (lastName() == null) {
                nullFields.add("lastName");
            } if (phone() == null) {
                nullFields.add("phone");
            }

            if (!nullFields.isEmpty()) {
                throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
            }

            return this;
        }

        /**
         * Fills only the four fields that validateNonnull checks, and only when they are still
         * null, so values already set by the caller or copied from an original are kept.
         * middleName and type are left as they are, null included. Because build() calls this, a
         * freshly built CustomerImpl passes validateNonnull unless a setter later puts null back
         * into one of those four fields.
         */
        public CustomerImpl applyDefaults() {
            if (email() == null) {
                // Each defaulted field gets its own empty parameter map and a fresh
                // SCRATCHDefaultProviderEmptyString; the provider is asked for a String.class
                // value with those parameters.
                Map<String, Object> parameters = SCRATCHMapBuilder.<String, Object>builder().build();
                setEmail(new SCRATCHDefaultProviderEmptyString().provide(String.class, parameters));
            }
            if (firstName() == null) {
                Map<String, Object> parameters = SCRATCHMapBuilder.<String, Object>builder().build();
                setFirstName(new SCRATCHDefaultProviderEmptyString().provide(String.class, parameters));
            }
            if (lastName() == null) {
                Map<String, Object> parameters = SCRATCHMapBuilder.<String, Object>builder().build();
                setLastName(new SCRATCHDefaultProviderEmptyString().provide(String.class, parameters));
            }
            if (phone() == null) {
                Map<String, Object> parameters = SCRATCHMapBuilder.<String, Object>builder().build();
                setPhone(new SCRATCHDefaultProviderEmptyString().provide(String.class, parameters));
            }
            return this;
        }

        @Override
        @Nonnull
        public CustomerImpl newCopy() {
            return new CustomerImpl(this);
        }

        /**
         * Copies all six fields, middleName and type included, with no null checks. A null nonnull
         * field in original stays null here until applyDefaults runs.
         */
        @Override
        public void copyFrom(@Nonnull Customer original) {
            this.email = original.email();
            this.firstName = original.firstName();
            this.lastName = original.lastName();
            this.middleName = original.middleName();
            this.phone = original.phone();
            this.type = original.type();
        }

        @Nonnull
        public static Builder builder() {
            return new Builder();
        }

        @Nonnull
        public static Builder builder(@Nonnull Customer original) {
            return new Builder(original);
        }

        /**
         * The builder check lists no fields, so build() can be called without setting any field
         * first. applyDefaults then covers the required fields.
         */
        @SCRATCHBuilderCheck(value = { })
        @SuppressWarnings("checkstyle:hiddenfield")
        public static class Builder {
            private final CustomerImpl instance;

            public Builder() {
                this.instance = new CustomerImpl();
            }

            public Builder(@Nonnull Customer original) {
                this.instance = new CustomerImpl(original);
            }

            @SuppressWarnings("ConstantConditions")
            public Builder email(@Nonnull String email) {
                instance.setEmail(email);
                return this;
            }

            @SuppressWarnings("ConstantConditions")
            public Builder firstName(@Nonnull String firstName) {
                instance.setFirstName(firstName);
                return this;
            }

            @SuppressWarnings("ConstantConditions")
            public Builder lastName(@Nonnull String lastName) {
                instance.setLastName(lastName);
                return this;
            }

            @SuppressWarnings("ConstantConditions")
            public Builder middleName(@Nullable String middleName) {
                instance.setMiddleName(middleName);
                return this;
            }

            @SuppressWarnings("ConstantConditions")
            public Builder phone(@Nonnull String phone) {
                instance.setPhone(phone);
                return this;
            }

            @SuppressWarnings("ConstantConditions")
            public Builder type(String type) {
                instance.setType(type);
                return this;
            }

            @Nonnull
            public CustomerImpl build() {
                instance.applyDefaults();
                return instance;
            }
        }
    }

    /**
     * Mutable coupon model in which every string field may be null. validateNonnull and
     * applyDefaults leave the object unchanged.
     */
    public static class CouponImpl implements Coupon, SCRATCHMutableCopyable<Coupon> {
        String id;
        String mode;
        String promotionId;
        String couponCode;
        String displayText;
        /**
         * These flags start false until a setter, the builder or copyFrom sets them.
         */
        boolean isActive;
        boolean hasBeenConsumed;
        boolean isDeleted;
        String couponState;

        public CouponImpl(Coupon original) {
            this();
            copyFrom(original);
        }

        public CouponImpl() {

        }

        @Override
        public String id() {
            return id;
        }

        @Override
        public String mode() {
            return mode;
        }

        @Override
        public String promotionId() {
            return promotionId;
        }

        @Override
        public String couponCode() {
            return couponCode;
        }

        @Override
        public String displayText() {
            return displayText;
        }

        @Override
        public boolean isActive() {
            return isActive;
        }

        @Override
        public boolean hasBeenConsumed() {
            return hasBeenConsumed;
        }

        @Override
        public boolean isDeleted() {
            return isDeleted;
        }

        @Override
        public String couponState() {
            return couponState;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public void setPromotionId(String promotionId) {
            this.promotionId = promotionId;
        }

        public void setCouponCode(String couponCode) {
            this.couponCode = couponCode;
        }

        public void setDisplayText(String displayText) {
            this.displayText = displayText;
        }

        public void setIsActive(boolean isActive) {
            this.isActive = isActive;
        }

        public void setHasBeenConsumed(boolean hasBeenConsumed) {
            this.hasBeenConsumed = hasBeenConsumed;
        }

        public void setIsDeleted(boolean isDeleted) {
            this.isDeleted = isDeleted;
        }

        public void setCouponState(String couponState) {
            this.couponState = couponState;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            CouponImpl coupon = (CouponImpl) o;

            if (id() != null ? !id().equals(coupon.id()) : coupon.id() != null) return false;
            if (mode() != null ? !mode().equals(coupon.mode()) : coupon.mode() != null) return false;
            if (promotionId() != null ? !promotionId().equals(coupon.promotionId()) : coupon.promotionId() != null) return false;
            if (couponCode() != null ? !couponCode().equals(coupon.couponCode()) : coupon.couponCode() != null) return false;
            if (displayText() != null ? !displayText().equals(coupon.displayText()) : coupon.displayText() != null) return false;
            // Booleans are compared directly because they cannot be null.
            if (isActive() != coupon.isActive()) return false;
            if (hasBeenConsumed() != coupon.hasBeenConsumed()) return false;
            if (isDeleted() != coupon.isDeleted()) return false;
            if (couponState() != null ? !couponState().equals(coupon.couponState()) : coupon.couponState() != null) return false;

            return true;
        }

        @Override
        public int hashCode() {
            int result = id() != null ? id().hashCode() : 0;
            result = 31 * result + (mode() != null ? mode().hashCode() : 0);
            result = 31 * result + (promotionId() != null ? promotionId().hashCode() : 0);
            result = 31 * result + (couponCode() != null ? couponCode().hashCode() : 0);
            result = 31 * result + (displayText() != null ? displayText().hashCode() : 0);
            // Each boolean adds 1 when true and 0 when false. If all three flags flip from false
            // to true, the running value grows by 31*31*31 + 31*31 + 31 before couponState is
            // mixed in, with int overflow wrapping.
            result = 31 * result + (isActive() ? 1 : 0);
            result = 31 * result + (hasBeenConsumed() ? 1 : 0);
            result = 31 * result + (isDeleted() ? 1 : 0);
            result = 31 * result + (couponState() != null ? couponState().hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Coupon{");
            stringBuilder.append("id=").append(id);
            stringBuilder.append(", mode=").append(mode);
            stringBuilder.append(", promotionId=").append(promotionId);
            stringBuilder.append(", couponCode=").append(couponCode);
            stringBuilder.append(", displayText=").append(displayText);
            stringBuilder.append(", isActive=").append(isActive);
            stringBuilder.append(", hasBeenConsumed=").append(hasBeenConsumed);
            stringBuilder.append(", isDeleted=").append(isDeleted);
            stringBuilder.append(", couponState=").append(couponState);
            stringBuilder.append("}");
            return stringBuilder.toString();
        }

        /**
         * As with OrderLocationImpl, nothing is added to nullFields, so this always returns this.
         * The boolean fields cannot be null anyway.
         */
        @Nonnull
        public Coupon validateNonnull() {
            List<String> nullFields = new ArrayList<>();

            if (!nullFields.isEmpty()) {
                throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
            }

            return this;
        }

        @Override
        @Nonnull
        public CouponImpl newCopy() {
            return new CouponImpl(this);
        }

        /**
         * Copies the three boolean flags as well as the strings, so a copy reproduces the whole
         * active/consumed/deleted state.
         */
        @Override
        public void copyFrom(@Nonnull Coupon original) {
            this.id = original.id();
            this.mode = original.mode();
            this.promotionId = original.promotionId();
            this.couponCode = original.couponCode();
            this.displayText = original.displayText();
            this.isActive = original.isActive();
            this.hasBeenConsumed = original.hasBeenConsumed();
            this.isDeleted = original.isDeleted();
            this.couponState = original.couponState();
        }

        @Nonnull
        public static Builder builder() {
            return new Builder();
        }

        @Nonnull
        public static Builder builder(@Nonnull Coupon original) {
            return new Builder(original);
        }

        @SuppressWarnings("checkstyle:hiddenfield")
        public static class Builder {
            private final CouponImpl instance;

            public Builder() {
                this.instance = new CouponImpl();
            }

            public Builder(@Nonnull Coupon original) {
                this.instance = new CouponImpl(original);
            }

            @SuppressWarnings("ConstantConditions")
            public Builder id(String id) {
                instance.setId(id);
                return this;
            }

            @SuppressWarnings("ConstantConditions")
            public Builder mode(String mode) {
                instance.setMode(mode);
                return this;
            }

            @SuppressWarnings("ConstantConditions")
            public Builder promotionId(String promotionId) {
                instance.setPromotionId(promotionId);
                return this;
            }

            @SuppressWarnings("ConstantConditions")
            public Builder couponCode(String couponCode) {
                instance.setCouponCode(couponCode);
                return this;
            }

            @SuppressWarnings("ConstantConditions")
            public Builder displayText(String displayText) {
                instance.setDisplayText(displayText);
                return this;
            }

            public Builder isActive(boolean isActive) {
                instance.setIsActive(isActive);
                return this;
            }

            public Builder hasBeenConsumed(boolean hasBeenConsumed) {
                instance.setHasBeenConsumed(hasBeenConsumed);
                return this;
            }

            public Builder isDeleted(boolean isDeleted) {
                instance.setIsDeleted(isDeleted);
                return this;
            }

            @SuppressWarnings("ConstantConditions")
            public Builder couponState(String couponState) {
                instance.setCouponState(couponState);
                return this;
            }

            @Nonnull
            public CouponImpl build() {
                instance.applyDefaults();
                return instance;
            }
        }

        public CouponImpl applyDefaults() {
            return this;
        }
    }

}
