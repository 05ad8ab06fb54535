package com.pelranex.model;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class CartImpl extends Cart implements SCRATCHMutableCopyable<Cart> {
  public static class CartPropertyBagImpl implements Cart.CartPropertyBag, SCRATCHMutableCopyable<Cart.CartPropertyBag> {
    String orderNote;

    String displayName;

    String scope;

    String fidelityCardNumber;

    BooleanAttribute haveLineItemsBeenRemoved;

    String giftOfTheWeek;

    String giftOfTheWeekType;

    List<CartKeyword> keywords;

    BooleanAttribute includesCustomProductAttributes;

    BooleanAttribute hadMultipleShipments;

    BooleanAttribute hadMultiplePayments;

    BooleanAttribute isFirstCreditCardPayment;

    String giftOfTheWeekCouponNumber;

    String giftOfTheWeekMinimalAmount;

    String communicationLanguage;

    String orderType;

    BooleanAttribute isPriorityOrder;

    String pickerId;

    BooleanAttribute isActiveShoppingList;

    /**
     * Builds an independent copy of the given bag through copyFrom, which deep-copies the
     * attribute objects and the keyword list.
     */
    public CartPropertyBagImpl(Cart.CartPropertyBag o) {
      this();
      copyFrom(o);
    }

    public CartPropertyBagImpl() {
    }

    public String orderNote() {
      return orderNote;
    }

    public String displayName() {
      return displayName;
    }

    public String scope() {
      return scope;
    }

    public String fidelityCardNumber() {
      return fidelityCardNumber;
    }

    public BooleanAttribute haveLineItemsBeenRemoved() {
      return haveLineItemsBeenRemoved;
    }

    public String giftOfTheWeek() {
      return giftOfTheWeek;
    }

    public String giftOfTheWeekType() {
      return giftOfTheWeekType;
    }

    public List<CartKeyword> keywords() {
      return keywords;
    }

    public BooleanAttribute includesCustomProductAttributes() {
      return includesCustomProductAttributes;
    }

    public BooleanAttribute hadMultipleShipments() {
      return hadMultipleShipments;
    }

    public BooleanAttribute hadMultiplePayments() {
      return hadMultiplePayments;
    }

    public BooleanAttribute isFirstCreditCardPayment() {
      return isFirstCreditCardPayment;
    }

    public String giftOfTheWeekCouponNumber() {
      return giftOfTheWeekCouponNumber;
    }

    public String giftOfTheWeekMinimalAmount() {
      return giftOfTheWeekMinimalAmount;
    }

    public String communicationLanguage() {
      return communicationLanguage;
    }

    public String orderType() {
      return orderType;
    }

    public BooleanAttribute isPriorityOrder() {
      return isPriorityOrder;
    }

    public String pickerId() {
      return pickerId;
    }

    public BooleanAttribute isActiveShoppingList() {
      return isActiveShoppingList;
    }

    public void setOrderNote(String orderNote) {
      this.orderNote = orderNote;
    }

    public void setDisplayName(String displayName) {
      this.displayName = displayName;
    }

    public void setScope(String scope) {
      this.scope = scope;
    }

    public void setFidelityCardNumber(String fidelityCardNumber) {
      this.fidelityCardNumber = fidelityCardNumber;
    }

    public void setHaveLineItemsBeenRemoved(BooleanAttribute haveLineItemsBeenRemoved) {
      this.haveLineItemsBeenRemoved = haveLineItemsBeenRemoved;
    }

    public void setGiftOfTheWeek(String giftOfTheWeek) {
      this.giftOfTheWeek = giftOfTheWeek;
    }

    public void setGiftOfTheWeekType(String giftOfTheWeekType) {
      this.giftOfTheWeekType = giftOfTheWeekType;
    }

    public void setKeywords(List<CartKeyword> keywords) {
      this.keywords = keywords;
    }

    public void setIncludesCustomProductAttributes(BooleanAttribute includesCustomProductAttributes) {
      this.includesCustomProductAttributes = includesCustomProductAttributes;
    }

    public void setHadMultipleShipments(BooleanAttribute hadMultipleShipments) {
      this.hadMultipleShipments = hadMultipleShipments;
    }

    public void setHadMultiplePayments(BooleanAttribute hadMultiplePayments) {
      this.hadMultiplePayments = hadMultiplePayments;
    }

    public void setIsFirstCreditCardPayment(BooleanAttribute isFirstCreditCardPayment) {
      this.isFirstCreditCardPayment = isFirstCreditCardPayment;
    }

    public void setGiftOfTheWeekCouponNumber(String giftOfTheWeekCouponNumber) {
      this.giftOfTheWeekCouponNumber = giftOfTheWeekCouponNumber;
    }

    public void setGiftOfTheWeekMinimalAmount(String giftOfTheWeekMinimalAmount) {
      this.giftOfTheWeekMinimalAmount = giftOfTheWeekMinimalAmount;
    }

    public void setCommunicationLanguage(String communicationLanguage) {
      this.communicationLanguage = communicationLanguage;
    }

    public void setOrderType(String orderType) {
      this.orderType = orderType;
    }

    public void setIsPriorityOrder(BooleanAttribute isPriorityOrder) {
      this.isPriorityOrder = isPriorityOrder;
    }

    public void setPickerId(String pickerId) {
      this.pickerId = pickerId;
    }

    public void setIsActiveShoppingList(BooleanAttribute isActiveShoppingList) {
      this.isActiveShoppingList = isActiveShoppingList;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      // Requires the exact same runtime class, so a subclass or another CartPropertyBag
      // implementation with identical values never compares equal to this one.
      if (o == null || getClass() != o.getClass()) {
        return false;
      }
      // Fields are compared through the accessors in the same order as hashCode reads them; a
      // field added to one method must be added to the other, or equal bags can get different hash
      // codes.
      Cart.CartPropertyBag that = (Cart.CartPropertyBag)o;
      if (orderNote() != null ? !orderNote().equals(that.orderNote()) : that.orderNote() != null) {
        return false;
      }
      if (displayName() != null ? !displayName().equals(that.displayName()) : that.displayName() != null) {
        return false;
      }
      if (scope() != null ? !scope().equals(that.scope()) : that.scope() != null) {
        return false;
      }
      if (fidelityCardNumber() != null ? !fidelityCardNumber().equals(that.fidelityCardNumber()) : that.fidelityCardNumber() != null) {
        return false;
      }
      if (haveLineItemsBeenRemoved() != null ? !haveLineItemsBeenRemoved().equals(that.haveLineItemsBeenRemoved()) : that.haveLineItemsBeenRemoved() != null) {
        return false;
      }
      if (giftOfTheWeek() != null ? !giftOfTheWeek().equals(that.giftOfTheWeek()) : that.giftOfTheWeek() != null) {
        return false;
      }
      if (giftOfTheWeekType() != null ? !giftOfTheWeekType().equals(that.giftOfTheWeekType()) : that.giftOfTheWeekType() != null) {
        return false;
      }
      if (keywords() != null ? !keywords().equals(that.keywords()) : that.keywords() != null) {
        return false;
      }
      if (includesCustomProductAttributes() != null ? !includesCustomProductAttributes().equals(that.includesCustomProductAttributes()) : that.includesCustomProductAttributes() != null) {
        return false;
      }
      if (hadMultipleShipments() != null ? !hadMultipleShipments().equals(that.hadMultipleShipments()) : that.hadMultipleShipments() != null) {
        return false;
      }
      if (hadMultiplePayments() != null ? !hadMultiplePayments().equals(that.hadMultiplePayments()) : that.hadMultiplePayments() != null) {
        return false;
      }
      if (isFirstCreditCardPayment() != null ? !isFirstCreditCardPayment().equals(that.isFirstCreditCardPayment()) : that.isFirstCreditCardPayment() != null) {
        return false;
      }
      if (giftOfTheWeekCouponNumber() != null ? !giftOfTheWeekCouponNumber().equals(that.giftOfTheWeekCouponNumber()) : that.giftOfTheWeekCouponNumber() != null) {
        return false;
      }
      if (giftOfTheWeekMinimalAmount() != null ? !giftOfTheWeekMinimalAmount().equals(that.giftOfTheWeekMinimalAmount()) : that.giftOfTheWeekMinimalAmount() != null) {
        return false;
      }
      if (communicationLanguage() != null ? !communicationLanguage().equals(that.communicationLanguage()) : that.communicationLanguage() != null) {
        return false;
      }
      if (orderType() != null ? !orderType().equals(that.orderType()) : that.orderType() != null) {
        return false;
      }
      if (isPriorityOrder() != null ? !isPriorityOrder().equals(that.isPriorityOrder()) : that.isPriorityOrder() != null) {
        return false;
      }
      if (pickerId() != null ? !pickerId().equals(that.pickerId()) : that.pickerId() != null) {
        return false;
      }
      if (isActiveShoppingList() != null ? !isActiveShoppingList().equals(that.isActiveShoppingList()) : that.isActiveShoppingList() != null) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result;
      // Each field is folded in as result = 31 * result + hash, with 0 for null, so the result
      // depends on field order; for two fields hashing to 1 and 2 the steps are 1, then 31 * 1 + 2
      // = 33.
      result = (orderNote() != null ? orderNote().hashCode() : 0);
      result = 31 * result + (displayName() != null ? displayName().hashCode() : 0);
      result = 31 * result + (scope() != null ? scope().hashCode() : 0);
      result = 31 * result + (fidelityCardNumber() != null ? fidelityCardNumber().hashCode() : 0);
      result = 31 * result + (haveLineItemsBeenRemoved() != null ? haveLineItemsBeenRemoved().hashCode() : 0);
      result = 31 * result + (giftOfTheWeek() != null ? giftOfTheWeek().hashCode() : 0);
      result = 31 * result + (giftOfTheWeekType() != null ? giftOfTheWeekType().hashCode() : 0);
      result = 31 * result + (keywords() != null ? keywords().hashCode() : 0);
      result = 31 * result + (includesCustomProductAttributes() != null ? includesCustomProductAttributes().hashCode() : 0);
      result = 31 * result + (hadMultipleShipments() != null ? hadMultipleShipments().hashCode() : 0);
      result = 31 * result + (hadMultiplePayments() != null ? hadMultiplePayments().hashCode() : 0);
      result = 31 * result + (isFirstCreditCardPayment() != null ? isFirstCreditCardPayment().hashCode() : 0);
      result = 31 * result + (giftOfTheWeekCouponNumber() != null ? giftOfTheWeekCouponNumber().hashCode() : 0);
      result = 31 * result + (giftOfTheWeekMinimalAmount() != null ? giftOfTheWeekMinimalAmount().hashCode() : 0);
      result = 31 * result + (communicationLanguage() != null ? communicationLanguage().hashCode() : 0);
      result = 31 * result + (orderType() != null ? orderType().hashCode() : 0);
      result = 31 * result + (isPriorityOrder() != null ? isPriorityOrder().hashCode() : 0);
      result = 31 * result + (pickerId() != null ? pickerId().hashCode() : 0);
      result = 31 * result + (isActiveShoppingList() != null ? isActiveShoppingList().hashCode() : 0);
      return result;
    }

    @Override
    public String toString() {
      // Reads the fields directly and prints null ones as "null"; the keywords list is printed
      // through its own toString.
      return "CartPropertyBag{" +
        "orderNote=" + orderNote +
        ", displayName=" + displayName +
        ", scope=" + scope +
        ", fidelityCardNumber=" + fidelityCardNumber +
        ", haveLineItemsBeenRemoved=" + haveLineItemsBeenRemoved +
        ", giftOfTheWeek=" + giftOfTheWeek +
        ", giftOfTheWeekType=" + giftOfTheWeekType +
        ", keywords=" + keywords +
        ", includesCustomProductAttributes=" + includesCustomProductAttributes +
        ", hadMultipleShipments=" + hadMultipleShipments +
        ", hadMultiplePayments=" + hadMultiplePayments +
        ", isFirstCreditCardPayment=" + isFirstCreditCardPayment +
        ", giftOfTheWeekCouponNumber=" + giftOfTheWeekCouponNumber +
        ", giftOfTheWeekMinimalAmount=" + giftOfTheWeekMinimalAmount +
        ", communicationLanguage=" + communicationLanguage +
        ", orderType=" + orderType +
        ", isPriorityOrder=" + isPriorityOrder +
        ", pickerId=" + pickerId +
        ", isActiveShoppingList=" + isActiveShoppingList +
      '}';
    }

    @Nonnull
    public Cart.CartPropertyBag validateNonnull() {
      // The list starts empty and nothing is ever added, so the throw below is never reached and
      // this always returns this; a field that must be non-null needs its own null check appended
      // here before the isEmpty test.
      List<String> missingFields = new ArrayList<String>();
      if (!missingFields.isEmpty()) {
        throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(missingFields, ", "));
      }
      return this;
    }

    @Nonnull
    public CartPropertyBagImpl newCopy() {
      return new CartPropertyBagImpl(this);
    }

    private List<CartKeyword> deepCopyjava_util_List_com_pelranex_model_CartKeyword_(List<CartKeyword> input) {
      // A null list stays null rather than becoming empty, because equals and hashCode treat null
      // and an empty list as different values.
      if (input == null) {
        return null;
      }
      List<CartKeyword> copy = new ArrayList<CartKeyword>();
      for (CartKeyword element : input) {
        // Null entries are kept as null in the same position, so a copied list has the same size
        // and order as the input and still compares equal element by element.
        copy.add(element == null ? null : new CartKeywordImpl(element));
      }
      return copy;
    }

    /**
     * Overwrites every field from o, including with null, so no value held before this call
     * survives; o must not be null because every field is read from it.
     */
    public void copyFrom(@Nonnull Cart.CartPropertyBag o) {
      this.orderNote = o.orderNote();
      this.displayName = o.displayName();
      this.scope = o.scope();
      this.fidelityCardNumber = o.fidelityCardNumber();
      // Each BooleanAttribute is wrapped in a new BooleanAttributeImpl so the copy owns its own
      // instance; a null attribute stays null instead of being wrapped.
      this.haveLineItemsBeenRemoved = o.haveLineItemsBeenRemoved() == null ? null : new BooleanAttributeImpl(o.haveLineItemsBeenRemoved());
      this.giftOfTheWeek = o.giftOfTheWeek();
      this.giftOfTheWeekType = o.giftOfTheWeekType();
      // Keywords are deep-copied element by element, so later edits to the source list or its
      // CartKeyword entries do not reach this copy; strings are shared because they cannot change.
      this.keywords = deepCopyjava_util_List_com_pelranex_model_CartKeyword_(o.keywords());
      this.includesCustomProductAttributes = o.includesCustomProductAttributes() == null ? null : new BooleanAttributeImpl(o.includesCustomProductAttributes());
      this.hadMultipleShipments = o.hadMultipleShipments() == null ? null : new BooleanAttributeImpl(o.hadMultipleShipments());
      this.hadMultiplePayments = o.hadMultiplePayments() == null ? null : new BooleanAttributeImpl(o.hadMultiplePayments());
      this.isFirstCreditCardPayment = o.isFirstCreditCardPayment() == null ? null : new BooleanAttributeImpl(o.isFirstCreditCardPayment());
      this.giftOfTheWeekCouponNumber = o.giftOfTheWeekCouponNumber();
      this.giftOfTheWeekMinimalAmount = o.giftOfTheWeekMinimalAmount();
      this.communicationLanguage = o.communicationLanguage();
      this.orderType = o.orderType();
      this.isPriorityOrder = o.isPriorityOrder() == null ? null : new BooleanAttributeImpl(o.isPriorityOrder());
      this.pickerId = o.pickerId();
      this.isActiveShoppingList = o.isActiveShoppingList() == null ? null : new BooleanAttributeImpl(o.isActiveShoppingList());
    }

    @Nonnull
    public static Builder builder() {
      return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull Cart.CartPropertyBag o) {
      return new Builder(o);
    }

    /**
     * Sets no defaults and returns the same instance, so build() hands out exactly the values that
     * were set.
     */
    public CartPropertyBagImpl applyDefaults() {
      return this;
    }

    /**
     * Fills one CartPropertyBagImpl through chained setters; every setter accepts null and clears
     * the field with it.
     */
    public static class Builder {
      /**
       * The builder keeps this single instance, so build() returns the same object each time and
       * later builder calls keep changing a bag that was already returned.
       */
      private final CartPropertyBagImpl instance;

      public Builder() {
        this.instance = new CartPropertyBagImpl();
      }

      public Builder(@Nonnull Cart.CartPropertyBag o) {
        this.instance = new CartPropertyBagImpl(o);
      }

      public Builder orderNote(String property) {
        instance.setOrderNote(property);
        return this;
      }

      public Builder displayName(String property) {
        instance.setDisplayName(property);
        return this;
      }

      public Builder scope(String property) {
        instance.setScope(property);
        return this;
      }

      public Builder fidelityCardNumber(String property) {
        instance.setFidelityCardNumber(property);
        return this;
      }

      public Builder haveLineItemsBeenRemoved(BooleanAttribute property) {
        instance.setHaveLineItemsBeenRemoved(property);
        return this;
      }

      public Builder giftOfTheWeek(String property) {
        instance.setGiftOfTheWeek(property);
        return this;
      }

      public Builder giftOfTheWeekType(String property) {
        instance.setGiftOfTheWeekType(property);
        return this;
      }

      /**
       * Stores the given list as is, without copying, so changes the caller makes to it afterwards
       * show up in the built bag.
       */
      public Builder keywords(List<CartKeyword> property) {
        instance.setKeywords(property);
        return this;
      }

      /**
       * Builds a fresh ArrayList each call instead of appending in place, so a list passed earlier
       * through keywords(...) is never changed by the builder; a null current list counts as
       * empty, so the first call yields a one-element list.
       */
      public Builder addKeywordsElement(@Nonnull CartKeyword keywordsElement) {
        List<CartKeyword> list = new ArrayList<CartKeyword>();
        if (instance.keywords() != null) {
          list.addAll(instance.keywords());
        }
        list.add(keywordsElement);
        instance.setKeywords(list);
        return this;
      }

      public Builder includesCustomProductAttributes(BooleanAttribute property) {
        instance.setIncludesCustomProductAttributes(property);
        return this;
      }

      public Builder hadMultipleShipments(BooleanAttribute property) {
        instance.setHadMultipleShipments(property);
        return this;
      }

      public Builder hadMultiplePayments(BooleanAttribute property) {
        instance.setHadMultiplePayments(property);
        return this;
      }

      public Builder isFirstCreditCardPayment(BooleanAttribute property) {
        instance.setIsFirstCreditCardPayment(property);
        return this;
      }

      public Builder giftOfTheWeekCouponNumber(String property) {
        instance.setGiftOfTheWeekCouponNumber(property);
        return this;
      }

      public Builder giftOfTheWeekMinimalAmount(String property) {
        instance.setGiftOfTheWeekMinimalAmount(property);
        return this;
      }

      public Builder communicationLanguage(String property) {
        instance.setCommunicationLanguage(property);
        return this;
      }

      public Builder orderType(String property) {
        instance.setOrderType(property);
        return this;
      }

      public Builder isPriorityOrder(BooleanAttribute property) {
        instance.setIsPriorityOrder(property);
        return this;
      }

      public Builder pickerId(String property) {
        instance.setPickerId(property);
        return this;
      }

      public Builder isActiveShoppingList(BooleanAttribute property) {
        instance.setIsActiveShoppingList(property);
        return this;
      }

      @Nonnull
      public CartPropertyBagImpl build() {
        return instance.applyDefaults();
      }
    }
  }

}
