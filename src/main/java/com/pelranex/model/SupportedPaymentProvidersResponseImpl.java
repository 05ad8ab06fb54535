/*
 * Holds a list of payment providers behind the SupportedPaymentProvidersResponse interface, and
 * adds a builder, deep copying, null checking and defaulting. The JSON mapper creates an instance,
 * sets the list, calls applyDefaults and then validateNonnull. The Builder instead keeps one
 * instance, changes it through the setters and returns it from build after applyDefaults alone.
 * The copy constructor, newCopy and builder(source) all go through copyFrom, which replaces the
 * list with a fresh one.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHMapBuilder;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHBuilderCheck;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderEmptyList;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

public class SupportedPaymentProvidersResponseImpl implements SupportedPaymentProvidersResponse, SCRATCHMutableCopyable<SupportedPaymentProvidersResponse> {
  /**
   * Marked nonnull, but the no-argument constructor leaves it null until a setter, copyFrom or
   * applyDefaults assigns it.
   */
  @Nonnull
  List<PaymentProvider> paymentProviders;

  /**
   * Runs the no-argument constructor and then copyFrom, so the new object gets its own list rather
   * than the source's.
   */
  public SupportedPaymentProvidersResponseImpl(SupportedPaymentProvidersResponse source) {
    this();
    copyFrom(source);
  }

  /**
   * Package-private: same-package code such as the mapper and the Builder calls it, and other
   * callers use builder() or the copy constructor.
   */
  SupportedPaymentProvidersResponseImpl() {
    super();
  }

  @Override
  @Nonnull
  public List<PaymentProvider> paymentProviders() {
    // Returns the stored reference, not a copy.
    return paymentProviders;
  }

  /**
   * Stores the reference as given, with no copy and no null check.
   */
  public void setPaymentProviders(@Nonnull List<PaymentProvider> paymentProviders) {
    this.paymentProviders = paymentProviders;
  }

  /**
   * Only an object of exactly the same runtime class can be equal, so another implementation
   * holding the same list compares unequal. The lists are then compared with List.equals, and two
   * null lists count as equal.
   */
  @SuppressWarnings({"SimplifiableIfStatement", "EqualsWhichDoesntCheckParameterClass"})
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    SupportedPaymentProvidersResponse that = (SupportedPaymentProvidersResponse) o;

    if (paymentProviders() != null ? !paymentProviders().equals(that.paymentProviders())
        : that.paymentProviders() != null) {
      return false;
    }

    return true;
  }

  /**
   * Agrees with equals: uses the list's hashCode, or 0 when the list is null.
   */
  @Override
  public int hashCode() {
    return paymentProviders() != null ? paymentProviders().hashCode() : 0;
  }

  @Override
  public String toString() {
    return "SupportedPaymentProvidersResponse{" +
        "paymentProviders=" + paymentProviders +
        '}';
  }

  /**
   * Collects the name of each required field that is null and throws one
   * SCRATCHModelNullFieldException naming them all. A null list gives "Null nonnull fields:
   * paymentProviders". Otherwise it returns this for chaining.
   */
  @Nonnull
  public SupportedPaymentProvidersResponse validateNonnull() {
    List<String> nullFields = new ArrayList<String>();
    if (this.paymentProviders() == null) {
      nullFields.add("paymentProviders");
    }

    if (!nullFields.isEmpty()) {
      throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
    }

    return this;
  }

  /**
   * Replaces the list only when it is null, so an existing list is kept even when it is empty. The
   * replacement comes from SCRATCHDefaultProviderEmptyList, which is asked for a List with a
   * context map built with no entries.
   */
  public SupportedPaymentProvidersResponseImpl applyDefaults() {
    if (this.paymentProviders() == null) {
      Map<String, Object> defaultContext = SCRATCHMapBuilder.builder().build();
      setPaymentProviders(new SCRATCHDefaultProviderEmptyList().provide(List.class, defaultContext));
    }

    return this;
  }

  /**
   * Returns a separate instance through the copy constructor, so its list and each non-null
   * element are new objects.
   */
  @Nonnull
  @Override
  public SupportedPaymentProvidersResponseImpl newCopy() {
    return new SupportedPaymentProvidersResponseImpl(this);
  }

  /**
   * Returns null for a null list. Otherwise it builds a new ArrayList in the same order, where
   * null elements stay null and every other element becomes a new PaymentProviderImpl built from
   * it; for example [a, null] becomes [copy of a, null].
   */
  private List<PaymentProvider> deepCopyPaymentProviders(List<PaymentProvider> paymentProviders) {
    if (paymentProviders == null) {
      return null;
    }

    List<PaymentProvider> paymentProvidersCopy = new ArrayList<PaymentProvider>();
    for (PaymentProvider paymentProvider : paymentProviders) {
      paymentProvidersCopy.add(paymentProvider == null ? null : new PaymentProviderImpl(paymentProvider));
    }
    return paymentProvidersCopy;
  }

  /**
   * Overwrites the list with a deep copy of the source's list. The source must be non-null because
   * its accessor is called directly.
   */
  @Override
  public void copyFrom(@Nonnull SupportedPaymentProvidersResponse source) {
    this.paymentProviders = deepCopyPaymentProviders(source.paymentProviders());
  }

  @Nonnull
  public static Builder builder() {
    return new Builder();
  }

  @Nonnull
  public static Builder builder(@Nonnull SupportedPaymentProvidersResponse source) {
    return new Builder(source);
  }

  /**
   * Wraps one instance for its whole life: each setter call changes it and build returns that same
   * object, so using the builder after build also changes the object already returned.
   */
  @SuppressWarnings("ALL")
  @SCRATCHBuilderCheck({
  })
  public static class Builder {
    private final SupportedPaymentProvidersResponseImpl instance;

    public Builder() {
      this.instance = new SupportedPaymentProvidersResponseImpl();
    }

    public Builder(@Nonnull SupportedPaymentProvidersResponse source) {
      this.instance = new SupportedPaymentProvidersResponseImpl(source);
    }

    // Stores the caller's list by reference, so later changes to that list reach the built object.
    public Builder paymentProviders(@Nonnull List<PaymentProvider> paymentProviders) {
      this.instance.setPaymentProviders(paymentProviders);
      return this;
    }

    // Copies the current list, if any, into a new ArrayList, appends the element and stores the
    // new list, so a list passed earlier through paymentProviders is not changed. Two calls on a
    // fresh builder leave a two-element list, and every call copies the whole list.
    public Builder addPaymentProvidersElement(@Nonnull PaymentProvider paymentProvidersElement) {
      List<PaymentProvider> target = new ArrayList<PaymentProvider>();
      if (instance.paymentProviders() != null) {
        target.addAll(instance.paymentProviders());
      }
      target.add(paymentProvidersElement);
      this.instance.setPaymentProviders(target);
      return this;
    }

    // Applies defaults but does not call validateNonnull.
    @Nonnull
    public SupportedPaymentProvidersResponseImpl build() {
      return instance.applyDefaults();
    }
  }
}
