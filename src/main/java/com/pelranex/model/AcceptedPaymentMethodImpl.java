/*
 * Holds the mutable values behind AcceptedPaymentMethod and its nested PropertyBag, and supports
 * building, copying and comparing payment-method records. Values can go in through the setters,
 * through a Builder that wraps one instance, or through copyFrom. The copy constructor and newCopy
 * both use copyFrom, which gives the copy its own PropertyBagImpl, so editing the copy's bag
 * leaves the source's bag alone. equals and hashCode cover all ten values and require the exact
 * same class. applyDefaults and validateNonnull return the object unchanged.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class AcceptedPaymentMethodImpl implements AcceptedPaymentMethod, SCRATCHMutableCopyable<AcceptedPaymentMethod> {
  /**
   * Fields are package-private, so other code in com.pelranex.model can reach them without the
   * setters; none is final, so every value can change after construction.
   */
  String name;

  /**
   * Primitive, so a fresh instance holds 0 here and the value can never be null, unlike the String
   * fields.
   */
  int sequenceNumber;

  /**
   * Primitive as well, so a fresh instance starts as false.
   */
  boolean isActive;

  String entityTypeName;

  String created;

  String createdBy;

  String lastModified;

  String lastModifiedBy;

  String id;

  /**
   * The setter and the builder store the given bag as is, shared with the caller; only copyFrom
   * replaces it with a fresh PropertyBagImpl.
   */
  PropertyBag propertyBag;

  /**
   * Starts from the empty state and then copies every value from item through copyFrom; item must
   * be non-null, since its accessors are called at once.
   */
  public AcceptedPaymentMethodImpl(AcceptedPaymentMethod item) {
    this();
    copyFrom(item);
  }

  /**
   * Leaves every field at its Java default: null references, 0 and false.
   */
  public AcceptedPaymentMethodImpl() {
  }

  /**
   * @return The name of the payment type.
   */
  @Override
  public String name() {
    return name;
  }

  /**
   * @return The sequence number of the payment type.
   */
  @Override
  public int sequenceNumber() {
    return sequenceNumber;
  }

  /**
   * @return If this payment type is enabled.
   */
  @Override
  public boolean isActive() {
    return isActive;
  }

  @Override
  public String entityTypeName() {
    return entityTypeName;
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
  public String lastModified() {
    return lastModified;
  }

  @Override
  public String lastModifiedBy() {
    return lastModifiedBy;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public PropertyBag propertyBag() {
    return propertyBag;
  }

  /**
   * @param name The name of the payment type.
   */
  public void setName(String name) {
    this.name = name;
  }

  /**
   * @param sequenceNumber The sequence number of the payment type.
   */
  public void setSequenceNumber(int sequenceNumber) {
    this.sequenceNumber = sequenceNumber;
  }

  /**
   * @param isActive If this payment type is enabled.
   */
  public void setIsActive(boolean isActive) {
    this.isActive = isActive;
  }

  public void setEntityTypeName(String entityTypeName) {
    this.entityTypeName = entityTypeName;
  }

  public void setCreated(String created) {
    this.created = created;
  }

  public void setCreatedBy(String createdBy) {
    this.createdBy = createdBy;
  }

  public void setLastModified(String lastModified) {
    this.lastModified = lastModified;
  }

  public void setLastModifiedBy(String lastModifiedBy) {
    this.lastModifiedBy = lastModifiedBy;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setPropertyBag(PropertyBag propertyBag) {
    this.propertyBag = propertyBag;
  }

  /**
   * Requires the exact runtime class, so a subclass or another AcceptedPaymentMethod
   * implementation with identical values is never equal to this one.
   */
  @SuppressWarnings("SimplifiableIfStatement")
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    AcceptedPaymentMethod that = (AcceptedPaymentMethod) o;

    // Each String is compared null-safely: two nulls match, while a null against a non-null does
    // not.
    if (name() != null ? !name().equals(that.name()) : that.name() != null) return false;
    if (sequenceNumber() != that.sequenceNumber()) return false;
    if (isActive() != that.isActive()) return false;
    if (entityTypeName() != null ? !entityTypeName().equals(that.entityTypeName()) : that.entityTypeName() != null) return false;
    if (created() != null ? !created().equals(that.created()) : that.created() != null) return false;
    if (createdBy() != null ? !createdBy().equals(that.createdBy()) : that.createdBy() != null) return false;
    if (lastModified() != null ? !lastModified().equals(that.lastModified()) : that.lastModified() != null) return false;
    if (lastModifiedBy() != null ? !lastModifiedBy().equals(that.lastModifiedBy()) : that.lastModifiedBy() != null) return false;
    if (id() != null ? !id().equals(that.id()) : that.id() != null) return false;
    // The bag uses its own equals; when it is a PropertyBagImpl, that equals also requires the
    // other bag to be a PropertyBagImpl.
    return propertyBag() != null ? propertyBag().equals(that.propertyBag()) : that.propertyBag() == null;
  }

  /**
   * Combines the same ten values as equals in a multiply-by-31 chain, counting null as 0 and
   * isActive as 1 or 0; for example, with name null, sequenceNumber 1 and isActive true, the first
   * three steps give 0, 1 and 32, and later steps may wrap on int overflow.
   */
  @Override
  public int hashCode() {
    int result = name() != null ? name().hashCode() : 0;
    result = 31 * result + sequenceNumber();
    result = 31 * result + (isActive() ? 1 : 0);
    result = 31 * result + (entityTypeName() != null ? entityTypeName().hashCode() : 0);
    result = 31 * result + (created() != null ? created().hashCode() : 0);
    result = 31 * result + (createdBy() != null ? createdBy().hashCode() : 0);
    result = 31 * result + (lastModified() != null ? lastModified().hashCode() : 0);
    result = 31 * result + (lastModifiedBy() != null ? lastModifiedBy().hashCode() : 0);
    result = 31 * result + (id() != null ? id().hashCode() : 0);
    result = 31 * result + (propertyBag() != null ? propertyBag().hashCode() : 0);
    return result;
  }

  /**
   * Reads the fields directly rather than through accessors; null values print as "null", and the
   * bag prints through its own toString.
   */
  @Override
  public String toString() {
    return "AcceptedPaymentMethod{" +
           "name=" + name +
           ", sequenceNumber=" + sequenceNumber +
           ", isActive=" + isActive +
           ", entityTypeName=" + entityTypeName +
           ", created=" + created +
           ", createdBy=" + createdBy +
           ", lastModified=" + lastModified +
           ", lastModifiedBy=" + lastModifiedBy +
           ", id=" + id +
           ", propertyBag=" + propertyBag +
           "}";
  }

  /**
   * The throw is reached only when the list holds messages, which are joined with commas; nothing
   * adds to the list here, so this is returned.
   */
  @Nonnull
  public AcceptedPaymentMethod validateNonnull() {
    List<String> exceptionMessages = new ArrayList<String>();

    if (exceptionMessages.isEmpty()) {
      return this;
    }

    throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(exceptionMessages, ", "));
  }

  /**
   * Builds the copy through the copy constructor, so the bag is duplicated just as in copyFrom.
   */
  @Nonnull
  @Override
  public AcceptedPaymentMethodImpl newCopy() {
    return new AcceptedPaymentMethodImpl(this);
  }

  /**
   * Overwrites every field from item, nulls included; strings are taken as the same references,
   * while a non-null bag is rebuilt as a new PropertyBagImpl.
   */
  @Override
  public void copyFrom(@Nonnull AcceptedPaymentMethod item) {
    name = item.name();
    sequenceNumber = item.sequenceNumber();
    isActive = item.isActive();
    entityTypeName = item.entityTypeName();
    created = item.created();
    createdBy = item.createdBy();
    lastModified = item.lastModified();
    lastModifiedBy = item.lastModifiedBy();
    id = item.id();
    // The null check keeps a missing bag null instead of failing inside the PropertyBagImpl copy
    // constructor, which calls accessors on its argument.
    propertyBag = item.propertyBag() == null ? null : new PropertyBagImpl(item.propertyBag());
  }

  @Nonnull
  public static AcceptedPaymentMethodImpl.Builder builder() {
    return new AcceptedPaymentMethodImpl.Builder();
  }

  @Nonnull
  public static AcceptedPaymentMethodImpl.Builder builder(@Nonnull AcceptedPaymentMethod item) {
    return new AcceptedPaymentMethodImpl.Builder(item);
  }

  /**
   * Collects values into one instance created up front; each method returns the builder, so calls
   * chain, as in builder().name(n).isActive(true).build().
   */
  public static class Builder {
    /**
     * Final and set in the constructor, so build hands back this same object each time, and calls
     * made on the builder after build also change the object already returned.
     */
    private final AcceptedPaymentMethodImpl instance;

    public Builder() {
        this.instance = new AcceptedPaymentMethodImpl();
    }

    /**
     * Starts from a copy of item, so setters called on this builder never change item.
     */
    public Builder(@Nonnull AcceptedPaymentMethod item) {
        this.instance = new AcceptedPaymentMethodImpl(item);
    }

    public AcceptedPaymentMethodImpl.Builder name(String name) {
      instance.setName(name);
      return this;
    }

    public AcceptedPaymentMethodImpl.Builder sequenceNumber(int sequenceNumber) {
      instance.setSequenceNumber(sequenceNumber);
      return this;
    }

    public AcceptedPaymentMethodImpl.Builder isActive(boolean isActive) {
      instance.setIsActive(isActive);
      return this;
    }

    public AcceptedPaymentMethodImpl.Builder entityTypeName(String entityTypeName) {
      instance.setEntityTypeName(entityTypeName);
      return this;
    }

    public AcceptedPaymentMethodImpl.Builder created(String created) {
      instance.setCreated(created);
      return this;
    }

    public AcceptedPaymentMethodImpl.Builder createdBy(String createdBy) {
      instance.setCreatedBy(createdBy);
      return this;
    }

    public AcceptedPaymentMethodImpl.Builder lastModified(String lastModified) {
      instance.setLastModified(lastModified);
      return this;
    }

    public AcceptedPaymentMethodImpl.Builder lastModifiedBy(String lastModifiedBy) {
      instance.setLastModifiedBy(lastModifiedBy);
      return this;
    }

    public AcceptedPaymentMethodImpl.Builder id(String id) {
      instance.setId(id);
      return this;
    }

    public AcceptedPaymentMethodImpl.Builder propertyBag(PropertyBag propertyBag) {
      instance.setPropertyBag(propertyBag);
      return this;
    }

    /**
     * Passes the instance through applyDefaults, which returns it unchanged; no check runs, so
     * null values reach the built object as they were set.
     */
    @Nonnull
    public AcceptedPaymentMethodImpl build() {
      return instance.applyDefaults();
    }
  }

  /**
   * Returns this without changing any field; the Builder and AcceptedPaymentMethodMapper.toObject
   * both pass new objects through it.
   */
  public AcceptedPaymentMethodImpl applyDefaults() {
    return this;
  }

  /**
   * Mutable holder for the two bag strings, with the same setter, equality, copy and builder
   * pattern as the outer class.
   */
  public static class PropertyBagImpl implements PropertyBag, SCRATCHMutableCopyable<PropertyBag> {
    String fulfillmentType;

    String paymentType;

    public PropertyBagImpl(PropertyBag item) {
      this();
      copyFrom(item);
    }

    public PropertyBagImpl() {
    }

    /**
     * @return The fulfillment type.
     */
    @Override
    public String fulfillmentType() {
      return fulfillmentType;
    }

    /**
     * @return The payment type.
     */
    @Override
    public String paymentType() {
      return paymentType;
    }

    /**
     * @param fulfillmentType The fulfillment type.
     */
    public void setFulfillmentType(String fulfillmentType) {
      this.fulfillmentType = fulfillmentType;
    }

    /**
     * @param paymentType The payment type.
     */
    public void setPaymentType(String paymentType) {
      this.paymentType = paymentType;
    }

    /**
     * Same exact-class rule as the outer equals: only another PropertyBagImpl whose two strings
     * match null-safely is equal.
     */
    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;

      PropertyBag that = (PropertyBag) o;

      if (fulfillmentType() != null ? !fulfillmentType().equals(that.fulfillmentType()) : that.fulfillmentType() != null) return false;
      return paymentType() != null ? paymentType().equals(that.paymentType()) : that.paymentType() == null;
    }

    /**
     * Computes 31 times the fulfillment hash plus the payment hash, with null counting as 0; for
     * example, both null gives 0, and fulfillmentType "a" (hash 97) with paymentType null gives
     * 3007.
     */
    @Override
    public int hashCode() {
      int result = fulfillmentType() != null ? fulfillmentType().hashCode() : 0;
      result = 31 * result + (paymentType() != null ? paymentType().hashCode() : 0);
      return result;
    }

    @Override
    public String toString() {
      return "PropertyBag{" +
             "fulfillmentType=" + fulfillmentType +
             ", paymentType=" + paymentType +
             "}";
    }

    /**
     * As in the outer class, no field adds a message, so this is always returned.
     */
    @Nonnull
    public PropertyBag validateNonnull() {
      List<String> exceptionMessages = new ArrayList<String>();

      if (exceptionMessages.isEmpty()) {
        return this;
      }

      throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(exceptionMessages, ", "));
    }

    @Nonnull
    @Override
    public PropertyBagImpl newCopy() {
      return new PropertyBagImpl(this);
    }

    /**
     * Copies both strings by reference, nulls included; item must not be null.
     */
    @Override
    public void copyFrom(@Nonnull PropertyBag item) {
      fulfillmentType = item.fulfillmentType();
      paymentType = item.paymentType();
    }

    @Nonnull
    public static PropertyBagImpl.Builder builder() {
      return new PropertyBagImpl.Builder();
    }

    @Nonnull
    public static PropertyBagImpl.Builder builder(@Nonnull PropertyBag item) {
      return new PropertyBagImpl.Builder(item);
    }

    public static class Builder {
      private final PropertyBagImpl instance;

      public Builder() {
          this.instance = new PropertyBagImpl();
      }

      public Builder(@Nonnull PropertyBag item) {
          this.instance = new PropertyBagImpl(item);
      }

      public PropertyBagImpl.Builder fulfillmentType(String fulfillmentType) {
        instance.setFulfillmentType(fulfillmentType);
        return this;
      }

      public PropertyBagImpl.Builder paymentType(String paymentType) {
        instance.setPaymentType(paymentType);
        return this;
      }

      /**
       * Returns the builder's single instance, so, as with the outer Builder, later calls on the
       * builder change the built object.
       */
      @Nonnull
      public PropertyBagImpl build() {
        return instance.applyDefaults();
      }
    }

    /**
     * Returns this unchanged; build and PropertyBagMapper.toObject both call it.
     */
    public PropertyBagImpl applyDefaults() {
      return this;
    }

  }
}
