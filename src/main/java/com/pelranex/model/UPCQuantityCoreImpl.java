/*
 * Mutable model behind UPCQuantityCore that holds a UPC, a product id and a quantity, of which upc
 * and quantity are required. The mapper and the Builder fill the fields through the setters.
 * validateNonnull checks the two required fields, while applyDefaults changes nothing here. The
 * copy constructor, newCopy and builder(source) all go through copyFrom, which copies the three
 * references.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHBuilderCheck;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class UPCQuantityCoreImpl implements UPCQuantityCore, SCRATCHMutableCopyable<UPCQuantityCore> {
  /**
   * upc and quantity are checked by validateNonnull, while productId may stay null.
   */
  @Nonnull
  String upc;
  String productId;
  @Nonnull
  Integer quantity;

  /**
   * Calls copyFrom after the no-argument constructor, so the source must be non-null.
   */
  public UPCQuantityCoreImpl(UPCQuantityCore source) {
    this();
    copyFrom(source);
  }

  UPCQuantityCoreImpl() {
    super();
  }

  @Override
  @Nonnull
  public String upc() {
    return upc;
  }

  @Override
  public String productId() {
    return productId;
  }

  @Override
  @Nonnull
  public Integer quantity() {
    return quantity;
  }

  public void setUpc(@Nonnull String upc) {
    this.upc = upc;
  }

  public void setProductId(String productId) {
    this.productId = productId;
  }

  public void setQuantity(@Nonnull Integer quantity) {
    this.quantity = quantity;
  }

  /**
   * Equal only to an object of exactly the same runtime class whose upc, productId and quantity
   * are each equal, with null matching null. Quantities are compared with Integer.equals, so 5
   * matches 5 whichever Integer object holds it.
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

    UPCQuantityCore that = (UPCQuantityCore) o;

    if (upc() != null ? !upc().equals(that.upc())
        : that.upc() != null) {
      return false;
    }

    if (productId() != null ? !productId().equals(that.productId())
        : that.productId() != null) {
      return false;
    }

    if (quantity() != null ? !quantity().equals(that.quantity())
        : that.quantity() != null) {
      return false;
    }

    return true;
  }

  /**
   * Combines the hashes as (h(upc) * 31 + h(productId)) * 31 + h(quantity), using 0 for each null
   * field, which keeps it consistent with equals. If all three fields are null the hash is 0.
   */
  @Override
  public int hashCode() {
    int result = upc() != null ? upc().hashCode() : 0;
    result = 31 * result + (productId() != null ? productId().hashCode() : 0);
    result = 31 * result + (quantity() != null ? quantity().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "UPCQuantityCore{" +
        "upc=" + upc +
        ", productId=" + productId +
        ", quantity=" + quantity +
        '}';
  }

  /**
   * Lists every required field that is null before throwing once, so a model missing both gives
   * "Null nonnull fields: upc, quantity". productId is never checked.
   */
  @Nonnull
  public UPCQuantityCore validateNonnull() {
    List<String> nullFields = new ArrayList<String>();
    if (this.upc() == null) {
      nullFields.add("upc");
    }

    if (this.quantity() == null) {
      nullFields.add("quantity");
    }

    if (!nullFields.isEmpty()) {
      throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
    }

    return this;
  }

  /**
   * No field has a default, so this only returns the instance for chaining.
   */
  public UPCQuantityCoreImpl applyDefaults() {
    return this;
  }

  @Nonnull
  @Override
  public UPCQuantityCoreImpl newCopy() {
    return new UPCQuantityCoreImpl(this);
  }

  /**
   * Copies the three references as they are, without validating any of them.
   */
  @Override
  public void copyFrom(@Nonnull UPCQuantityCore source) {
    this.upc = source.upc();
    this.productId = source.productId();
    this.quantity = source.quantity();
  }

  @Nonnull
  public static Builder builder() {
    return new Builder();
  }

  @Nonnull
  public static Builder builder(@Nonnull UPCQuantityCore source) {
    return new Builder(source);
  }

  /**
   * build returns the builder's single instance after applyDefaults, which changes nothing here.
   * It does not call validateNonnull, so a built object can still have a null upc or quantity.
   * Setter calls made after build change that same object.
   */
  @SuppressWarnings("ALL")
  @SCRATCHBuilderCheck({
    "upc",
    "quantity"
  })
  public static class Builder {
    private final UPCQuantityCoreImpl instance;

    public Builder() {
      this.instance = new UPCQuantityCoreImpl();
    }

    public Builder(@Nonnull UPCQuantityCore source) {
      this.instance = new UPCQuantityCoreImpl(source);
    }

    public Builder upc(@Nonnull String upc) {
      this.instance.setUpc(upc);
      return this;
    }

    public Builder productId(String productId) {
      this.instance.setProductId(productId);
      return this;
    }

    public Builder quantity(@Nonnull Integer quantity) {
      this.instance.setQuantity(quantity);
      return this;
    }

    @Nonnull
    public UPCQuantityCoreImpl build() {
      return instance.applyDefaults();
    }
  }
}
