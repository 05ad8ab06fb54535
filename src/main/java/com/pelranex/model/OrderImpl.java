/*
 * Holds one order as mutable fields behind the Order interface: a cart, an int item count, and
 * eleven strings for identity, audit, status and source. Values come in through the setters, the
 * copy path or the nested Builder. Every field takes part in equals, hashCode and toString, in the
 * same order the interface declares them. Copying rebuilds the cart as a new CartImpl, while the
 * strings and the count are copied as values. No step parses or checks the strings, so timestamps
 * and statuses stay as the text they were given.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class OrderImpl implements Order, SCRATCHMutableCopyable<Order> {
    /**
     * Builds a copy of the given order by delegating to copyFrom; a null argument fails there on
     * the first accessor call.
     */
    public OrderImpl(Order orderObject) {
        this();
        
        copyFrom(orderObject);
    }

    public OrderImpl() {
    }
    
    /**
     * Package-private like the other fields, so code in this package can set them without going
     * through the setters.
     */
    Cart cart;

    String created;

    String createdBy;

    String customerId;

    String customerName;

    String id;

    /**
     * Primitive, so an order never given a count reports 0 rather than null. Nothing here ties
     * this value to the contents of the cart.
     */
    int itemCount;

    String lastModified;

    String lastModifiedBy;

    String orderNumber;

    String orderStatus;

    String scopeId;

    String source;

    @Override
    public Cart cart() {
        return cart;
    }

    @Override
    public String created() {
        return created;
    }

    @Override
    public String createdBy() {
        return createdBy;
    }

    @Override
    public String customerId() {
        return customerId;
    }

    @Override
    public String customerName() {
        return customerName;
    }

    @Override
    public String id() {
        return id;
    }

    @Override
    public int itemCount() {
        return itemCount;
    }

    @Override
    public String lastModified() {
        return lastModified;
    }

    @Override
    public String lastModifiedBy() {
        return lastModifiedBy;
    }

    @Override
    public String orderNumber() {
        return orderNumber;
    }

    @Override
    public String orderStatus() {
        return orderStatus;
    }

    @Override
    public String scopeId() {
        return scopeId;
    }

    @Override
    public String source() {
        return source;
    }


    public void setCart(Cart cart) {
        this.cart = cart;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }

    public void setLastModifiedBy(String lastModifiedBy) {
        this.lastModifiedBy = lastModifiedBy;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setScopeId(String scopeId) {
        this.scopeId = scopeId;
    }

    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact-class match: another Order implementation with identical values is never equal to
        // an OrderImpl.
        if (o == null || getClass() != o.getClass()) return false;

        Order orderObject = (Order) o;

        // Each reference field is compared null-safely: two nulls match, and a null against a
        // value does not. Cart equality depends on Cart's own equals.
        if (cart() != null ? !cart().equals(orderObject.cart()) : orderObject.cart() != null) return false;
        if (created() != null ? !created().equals(orderObject.created()) : orderObject.created() != null) return false;
        if (createdBy() != null ? !createdBy().equals(orderObject.createdBy()) : orderObject.createdBy() != null) return false;
        if (customerId() != null ? !customerId().equals(orderObject.customerId()) : orderObject.customerId() != null) return false;
        if (customerName() != null ? !customerName().equals(orderObject.customerName()) : orderObject.customerName() != null) return false;
        if (id() != null ? !id().equals(orderObject.id()) : orderObject.id() != null) return false;
        if (itemCount() != orderObject.itemCount()) return false;
        if (lastModified() != null ? !lastModified().equals(orderObject.lastModified()) : orderObject.lastModified() != null) return false;
        if (lastModifiedBy() != null ? !lastModifiedBy().equals(orderObject.lastModifiedBy()) : orderObject.lastModifiedBy() != null) return false;
        if (orderNumber() != null ? !orderNumber().equals(orderObject.orderNumber()) : orderObject.orderNumber() != null) return false;
        if (orderStatus() != null ? !orderStatus().equals(orderObject.orderStatus()) : orderObject.orderStatus() != null) return false;
        if (scopeId() != null ? !scopeId().equals(orderObject.scopeId()) : orderObject.scopeId() != null) return false;
        if (source() != null ? !source().equals(orderObject.source()) : orderObject.source() != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Example: with every reference field null and itemCount 3, the result stays 0 until
        // itemCount makes it 3. Six more multiplications by 31 then give 3 * 31^6 = 2662511043,
        // which exceeds the int range and wraps to -1632456253. This is ordinary int arithmetic,
        // and the result stays consistent with equals.
        int result = cart() != null ? cart().hashCode() : 0;
        result = 31 * result + (created() != null ? created().hashCode() : 0);
        result = 31 * result + (createdBy() != null ? createdBy().hashCode() : 0);
        result = 31 * result + (customerId() != null ? customerId().hashCode() : 0);
        result = 31 * result + (customerName() != null ? customerName().hashCode() : 0);
        result = 31 * result + (id() != null ? id().hashCode() : 0);
        result = 31 * result + itemCount();
        result = 31 * result + (lastModified() != null ? lastModified().hashCode() : 0);
        result = 31 * result + (lastModifiedBy() != null ? lastModifiedBy().hashCode() : 0);
        result = 31 * result + (orderNumber() != null ? orderNumber().hashCode() : 0);
        result = 31 * result + (orderStatus() != null ? orderStatus().hashCode() : 0);
        result = 31 * result + (scopeId() != null ? scopeId().hashCode() : 0);
        result = 31 * result + (source() != null ? source().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Concatenation prints null for unset fields and uses the cart's own toString.
        return "Order{" +
                "cart=" + cart +
                ", created=" + created +
                ", createdBy=" + createdBy +
                ", customerId=" + customerId +
                ", customerName=" + customerName +
                ", id=" + id +
                ", itemCount=" + itemCount +
                ", lastModified=" + lastModified +
                ", lastModifiedBy=" + lastModifiedBy +
                ", orderNumber=" + orderNumber +
                ", orderStatus=" + orderStatus +
                ", scopeId=" + scopeId +
                ", source=" + source +
                '}';
    }

    @Nonnull
    public Order validateNonnull() {
        List<String> nullFieldNames = new ArrayList<String>();
        if (!nullFieldNames.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFieldNames, ", "));
        }

        return this;
    }

    @Nonnull
    public OrderImpl newCopy() {
        return new OrderImpl(this);
    }

    public void copyFrom(@Nonnull Order orderObject) {

        // The cart is wrapped in a new CartImpl rather than shared, so the copy never holds the
        // same Cart object as the source; how deep that copy goes is decided by CartImpl. A null
        // cart stays null.
        this.cart = orderObject.cart() == null ? null : new CartImpl(orderObject.cart());
        // Strings are shared by reference, which is enough because String is immutable.
        this.created = orderObject.created();
        this.createdBy = orderObject.createdBy();
        this.customerId = orderObject.customerId();
        this.customerName = orderObject.customerName();
        this.id = orderObject.id();
        this.itemCount = orderObject.itemCount();
        this.lastModified = orderObject.lastModified();
        this.lastModifiedBy = orderObject.lastModifiedBy();
        this.orderNumber = orderObject.orderNumber();
        this.orderStatus = orderObject.orderStatus();
        this.scopeId = orderObject.scopeId();
        this.source = orderObject.source();
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull Order orderObject) {
        return new Builder(orderObject);
    }

    /**
     * Within this class only build calls this method. It returns the same instance unchanged, so
     * build hands back the object the builder has been filling.
     */
    public OrderImpl applyDefaults() {
        
        return this;
    }

    
    /**
     * Fluent builder: each method calls the matching setter on one OrderImpl and returns the
     * builder. Calls therefore chain, and a later call for the same field overwrites an earlier
     * one.
     */
    public static class Builder {
        private final OrderImpl instance;

        public Builder() {
            instance = new OrderImpl();
        }

        /**
         * Starts from a copy of the given order, cart included, so the builder's setters do not
         * change the source.
         */
        public Builder(@Nonnull Order orderObject) {
            instance = new OrderImpl(orderObject);
        }

        /**
         * Stores the cart as given, with no copy, unlike copyFrom.
         */
        public Builder cart(Cart cart) {
            instance.setCart(cart);
            return this;
        }

        public Builder created(String created) {
            instance.setCreated(created);
            return this;
        }

        public Builder createdBy(String createdBy) {
            instance.setCreatedBy(createdBy);
            return this;
        }

        public Builder customerId(String customerId) {
            instance.setCustomerId(customerId);
            return this;
        }

        public Builder customerName(String customerName) {
            instance.setCustomerName(customerName);
            return this;
        }

        public Builder id(String id) {
            instance.setId(id);
            return this;
        }

        /**
         * Any int is accepted, including negatives; no range check is made.
         */
        public Builder itemCount(int itemCount) {
            instance.setItemCount(itemCount);
            return this;
        }

        public Builder lastModified(String lastModified) {
            instance.setLastModified(lastModified);
            return this;
        }

        public Builder lastModifiedBy(String lastModifiedBy) {
            instance.setLastModifiedBy(lastModifiedBy);
            return this;
        }

        public Builder orderNumber(String orderNumber) {
            instance.setOrderNumber(orderNumber);
            return this;
        }

        public Builder orderStatus(String orderStatus) {
            instance.setOrderStatus(orderStatus);
            return this;
        }

        public Builder scopeId(String scopeId) {
            instance.setScopeId(scopeId);
            return this;
        }

        public Builder source(String source) {
            instance.setSource(source);
            return this;
        }

        /**
         * Returns the builder's own instance, not a copy. Calling build twice yields the same
         * object, and any later builder call changes it.
         */
        @Nonnull
        public OrderImpl build() {
            return instance.applyDefaults();
        }
    }
}
