/*
 * Mutable model for the payment-method ids request. It is built directly, through Builder, or as a
 * copy of any GetAcceptedPaymentMethodsByIdRequest. The copy constructor and newCopy both go
 * through copyFrom, which puts the ids into a new list. Builder wraps one instance, and build
 * returns that instance after applyDefaults, which leaves it unchanged.
 */
package com.pelranex.api.ecom.payment;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class GetAcceptedPaymentMethodsByIdRequestImpl implements GetAcceptedPaymentMethodsByIdRequest, SCRATCHMutableCopyable<GetAcceptedPaymentMethodsByIdRequest> {

  /**
   * May be null. setIds stores the caller's list as it is, with no copy.
   */
  List<String> ids;

  /**
   * this() runs first, then copyFrom replaces ids with a copied list.
   */
  public GetAcceptedPaymentMethodsByIdRequestImpl(GetAcceptedPaymentMethodsByIdRequest objectToCopy) {
    this();

    copyFrom(objectToCopy);
  }

  public GetAcceptedPaymentMethodsByIdRequestImpl() {
  }

  @Override
  public List<String> ids() {
    return ids;
  }

  public void setIds(List<String> ids) {
    this.ids = ids;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Comparing getClass means only objects of exactly this class can be equal.
    if (o == null || getClass() != o.getClass()) return false;

    GetAcceptedPaymentMethodsByIdRequest that = (GetAcceptedPaymentMethodsByIdRequest) o;

    if (ids() != null ? !ids().equals(that.ids()) : that.ids() != null) return false;

    return true;
  }

  @Override
  public int hashCode() {
    // A null list hashes to 0, which matches equals treating two null lists as equal.
    int result = ids() != null ? ids().hashCode() : 0;
    return result;
  }

  @Override
  public String toString() {
    final StringBuilder builder = new StringBuilder();
    builder.append("GetAcceptedPaymentMethodsByIdRequest{");


    builder.append("ids=").append(this.ids);

    builder.append('}');
    return builder.toString();
  }

  @Nonnull
  public GetAcceptedPaymentMethodsByIdRequest validateNonnull() {
    // No field is checked, so the list stays empty and the method returns this.
    List<String> nullFields = new ArrayList<>();


    if (!nullFields.isEmpty()) {
      throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
    }

    return this;
  }

  @Nonnull
  @Override
  public GetAcceptedPaymentMethodsByIdRequestImpl newCopy() {
    return new GetAcceptedPaymentMethodsByIdRequestImpl(this);
  }

  /**
   * Returns a new ArrayList holding the same String references. Copying ["a", "b"] gives a
   * separate list, so later adds or removes on either side do not affect the other.
   */
  private List<String> deepCopyIds(List<String> ids) {
    if (ids == null) {
      return null;
    }

    List<String> copy = new ArrayList<String>();
    for (String id : ids) {
      copy.add(id);
    }

    return copy;
  }

  @Override
  public void copyFrom(@Nonnull GetAcceptedPaymentMethodsByIdRequest objectToCopy) {
    ids = deepCopyIds(objectToCopy.ids());

  }

  @Nonnull
  public static GetAcceptedPaymentMethodsByIdRequestImpl.Builder builder() {
    return new Builder();
  }

  @Nonnull
  public static GetAcceptedPaymentMethodsByIdRequestImpl.Builder builder(@Nonnull GetAcceptedPaymentMethodsByIdRequest objectToCopy) {
    return new Builder(objectToCopy);
  }

  public GetAcceptedPaymentMethodsByIdRequestImpl applyDefaults() {
    return this;
  }

  public static class Builder {

    private final GetAcceptedPaymentMethodsByIdRequestImpl instance;

    public Builder() {
      instance = new GetAcceptedPaymentMethodsByIdRequestImpl();
    }

    public Builder(@Nonnull GetAcceptedPaymentMethodsByIdRequest objectToCopy) {
      instance = new GetAcceptedPaymentMethodsByIdRequestImpl(objectToCopy);
    }

    public GetAcceptedPaymentMethodsByIdRequestImpl.Builder ids(List<String> ids) {
      instance.setIds(ids);
      return this;
    }

    /**
     * Each call builds a new list instead of adding to the current one, so a list passed earlier
     * through ids(...) is never changed. It also works when ids is null: adding "x" gives ["x"],
     * then adding "y" gives ["x", "y"].
     */
    public GetAcceptedPaymentMethodsByIdRequestImpl.Builder addIdsElement (@Nonnull String value) {
      List<String> newList = new ArrayList<>();

      if (instance.ids() != null) {
        newList.addAll(instance.ids());
      }

      newList.add(value);

      instance.setIds(newList);

      return this;
    }

    @Nonnull
    public GetAcceptedPaymentMethodsByIdRequestImpl build() {
      // The builder's own instance is returned, so builder calls made after build still change
      // that object.
      return instance.applyDefaults();
    }

  }

}
