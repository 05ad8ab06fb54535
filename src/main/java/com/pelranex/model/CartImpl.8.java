package com.pelranex.model;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class CartImpl extends Cart implements SCRATCHMutableCopyable<Cart> {

    String customerId;

    /**
     * ShipmentImpl here carries only its nested types. All line item property data lives in
     * LineItemPropertyBagImpl below.
     */
    public static class ShipmentImpl implements Shipment, SCRATCHMutableCopyable<Shipment> {

        public static class LineItemDetailImpl implements LineItemDetail, SCRATCHMutableCopyable<LineItemDetail> {

            /**
             * This has no defaults to apply and returns the receiver unchanged.
             */
            public LineItemDetailImpl applyDefaults() {
                return this;
            }

            /**
             * This is a mutable value holder for per-line-item properties. Every field may be
             * null, as validateNonnull enforces nothing, and equality is by value over all
             * eighteen fields.
             */
            public static class LineItemPropertyBagImpl implements LineItemPropertyBag, SCRATCHMutableCopyable<LineItemPropertyBag> {

                String customerId;
                String scope;
                String substitution;
                String customerNote;
                String cartName;
                String primaryParentCategoryId;
                BooleanAttribute isAgeVerificationRequired;
                BooleanAttribute includeCustomProductAttributes;
                String fullDisplayName;
                String productImageFile;
                String productPlanogramCategory;
                BooleanAttribute isWeightedProduct;
                String productBrandName;
                String productAdditionalInformation;
                String productSize;
                IntegerAttribute floorPlanOrder;
                String categoryId;
                String categoryDisplayName;

                /**
                 * The copy constructor runs the empty constructor first and then copyFrom, so a
                 * copy starts with all fields null and then takes every value from the source.
                 */
                public LineItemPropertyBagImpl(LineItemPropertyBag lineItemPropertyBag) {
                    this();
                    copyFrom(lineItemPropertyBag);
                }

                public LineItemPropertyBagImpl() {
                }

                @Override
                public String customerId() {
                    return customerId;
                }

                @Override
                public String scope() {
                    return scope;
                }

                @Override
                public String substitution() {
                    return substitution;
                }

                @Override
                public String customerNote() {
                    return customerNote;
                }

                @Override
                public String cartName() {
                    return cartName;
                }

                @Override
                public String primaryParentCategoryId() {
                    return primaryParentCategoryId;
                }

                @Override
                public BooleanAttribute isAgeVerificationRequired() {
                    return isAgeVerificationRequired;
                }

                @Override
                public BooleanAttribute includeCustomProductAttributes() {
                    return includeCustomProductAttributes;
                }

                @Override
                public String fullDisplayName() {
                    return fullDisplayName;
                }

                @Override
                public String productImageFile() {
                    return productImageFile;
                }

                @Override
                public String productPlanogramCategory() {
                    return productPlanogramCategory;
                }

                @Override
                public BooleanAttribute isWeightedProduct() {
                    return isWeightedProduct;
                }

                @Override
                public String productBrandName() {
                    return productBrandName;
                }

                @Override
                public String productAdditionalInformation() {
                    return productAdditionalInformation;
                }

                @Override
                public String productSize() {
                    return productSize;
                }

                @Override
                public IntegerAttribute floorPlanOrder() {
                    return floorPlanOrder;
                }

                @Override
                public String categoryId() {
                    return categoryId;
                }

                @Override
                public String categoryDisplayName() {
                    return categoryDisplayName;
                }

                public void setCustomerId(String customerId) {
                    this.customerId = customerId;
                }

                public void setScope(String scope) {
                    this.scope = scope;
                }

                public void setSubstitution(String substitution) {
                    this.substitution = substitution;
                }

                public void setCustomerNote(String customerNote) {
                    this.customerNote = customerNote;
                }

                public void setCartName(String cartName) {
                    this.cartName = cartName;
                }

                public void setPrimaryParentCategoryId(String primaryParentCategoryId) {
                    this.primaryParentCategoryId = primaryParentCategoryId;
                }

                public void setIsAgeVerificationRequired(BooleanAttribute isAgeVerificationRequired) {
                    this.isAgeVerificationRequired = isAgeVerificationRequired;
                }

                public void setIncludeCustomProductAttributes(BooleanAttribute includeCustomProductAttributes) {
                    this.includeCustomProductAttributes = includeCustomProductAttributes;
                }

                public void setFullDisplayName(String fullDisplayName) {
                    this.fullDisplayName = fullDisplayName;
                }

                public void setProductImageFile(String productImageFile) {
                    this.productImageFile = productImageFile;
                }

                public void setProductPlanogramCategory(String productPlanogramCategory) {
                    this.productPlanogramCategory = productPlanogramCategory;
                }

                public void setIsWeightedProduct(BooleanAttribute isWeightedProduct) {
                    this.isWeightedProduct = isWeightedProduct;
                }

                public void setProductBrandName(String productBrandName) {
                    this.productBrandName = productBrandName;
                }

                public void setProductAdditionalInformation(String productAdditionalInformation) {
                    this.productAdditionalInformation = productAdditionalInformation;
                }

                public void setProductSize(String productSize) {
                    this.productSize = productSize;
                }

                public void setFloorPlanOrder(IntegerAttribute floorPlanOrder) {
                    this.floorPlanOrder = floorPlanOrder;
                }

                public void setCategoryId(String categoryId) {
                    this.categoryId = categoryId;
                }

                public void setCategoryDisplayName(String categoryDisplayName) {
                    this.categoryDisplayName = categoryDisplayName;
                }

                @Override
                public boolean equals(Object o) {
                    if (this == o) return true;
                    // Matching uses the exact runtime class, not instanceof, so a
                    // LineItemPropertyBagImpl never equals another LineItemPropertyBag
                    // implementation, even one with identical values. This keeps equals symmetric.
                    if (o == null || getClass() != o.getClass()) return false;

                    // Fields are compared through the accessor methods on both sides. A subclass
                    // that overrides an accessor therefore changes equality, and hashCode stays
                    // consistent because it reads the same accessors.
                    LineItemPropertyBag that = (LineItemPropertyBag)o;

                    // Each line treats two nulls as equal and one null as unequal. Any field added
                    // to the class must be added both here and in hashCode with the same
                    // nulls-equal rule, or equal bags could hash differently.
                    if (customerId() != null ? !customerId().equals(that.customerId()) : that.customerId() != null) { return false; }
                    if (scope() != null ? !scope().equals(that.scope()) : that.scope() != null) { return false; }
                    if (substitution() != null ? !substitution().equals(that.substitution()) : that.substitution() != null) { return false; }
                    if (customerNote() != null ? !customerNote().equals(that.customerNote()) : that.customerNote() != null) { return false; }
                    if (cartName() != null ? !cartName().equals(that.cartName()) : that.cartName() != null) { return false; }
                    if (primaryParentCategoryId() != null ? !primaryParentCategoryId().equals(that.primaryParentCategoryId()) : that.primaryParentCategoryId() != null) { return false; }
                    if (isAgeVerificationRequired() != null ? !isAgeVerificationRequired().equals(that.isAgeVerificationRequired()) : that.isAgeVerificationRequired() != null) { return false; }
                    if (includeCustomProductAttributes() != null ? !includeCustomProductAttributes().equals(that.includeCustomProductAttributes()) : that.includeCustomProductAttributes() != null) { return false; }
                    if (fullDisplayName() != null ? !fullDisplayName().equals(that.fullDisplayName()) : that.fullDisplayName() != null) { return false; }
                    if (productImageFile() != null ? !productImageFile().equals(that.productImageFile()) : that.productImageFile() != null) { return false; }
                    if (productPlanogramCategory() != null ? !productPlanogramCategory().equals(that.productPlanogramCategory()) : that.productPlanogramCategory() != null) { return false; }
                    if (isWeightedProduct() != null ? !isWeightedProduct().equals(that.isWeightedProduct()) : that.isWeightedProduct() != null) { return false; }
                    if (productBrandName() != null ? !productBrandName().equals(that.productBrandName()) : that.productBrandName() != null) { return false; }
                    if (productAdditionalInformation() != null ? !productAdditionalInformation().equals(that.productAdditionalInformation()) : that.productAdditionalInformation() != null) { return false; }
                    if (productSize() != null ? !productSize().equals(that.productSize()) : that.productSize() != null) { return false; }
                    if (floorPlanOrder() != null ? !floorPlanOrder().equals(that.floorPlanOrder()) : that.floorPlanOrder() != null) { return false; }
                    if (categoryId() != null ? !categoryId().equals(that.categoryId()) : that.categoryId() != null) { return false; }
                    if (categoryDisplayName() != null ? !categoryDisplayName().equals(that.categoryDisplayName()) : that.categoryDisplayName() != null) { return false; }

                    return true;
                }

                @Override
                public int hashCode() {
                    // Fields are folded in declaration order with the usual multiplier 31, and a
                    // null field contributes 0. With only customerId = "a" and scope = "b" set and
                    // everything else null, the result after two steps is 31 * "a".hashCode() +
                    // "b".hashCode(), then times 31 for each later null field. Reordering these
                    // lines changes every hash value but not correctness.
                    int result = customerId() != null ? customerId().hashCode() : 0;
                    result = 31 * result + (scope() != null ? scope().hashCode() : 0);
                    result = 31 * result + (substitution() != null ? substitution().hashCode() : 0);
                    result = 31 * result + (customerNote() != null ? customerNote().hashCode() : 0);
                    result = 31 * result + (cartName() != null ? cartName().hashCode() : 0);
                    result = 31 * result + (primaryParentCategoryId() != null ? primaryParentCategoryId().hashCode() : 0);
                    result = 31 * result + (isAgeVerificationRequired() != null ? isAgeVerificationRequired().hashCode() : 0);
                    result = 31 * result + (includeCustomProductAttributes() != null ? includeCustomProductAttributes().hashCode() : 0);
                    result = 31 * result + (fullDisplayName() != null ? fullDisplayName().hashCode() : 0);
                    result = 31 * result + (productImageFile() != null ? productImageFile().hashCode() : 0);
                    result = 31 * result + (productPlanogramCategory() != null ? productPlanogramCategory().hashCode() : 0);
                    result = 31 * result + (isWeightedProduct() != null ? isWeightedProduct().hashCode() : 0);
                    result = 31 * result + (productBrandName() != null ? productBrandName().hashCode() : 0);
                    result = 31 * result + (productAdditionalInformation() != null ? productAdditionalInformation().hashCode() : 0);
                    result = 31 * result + (productSize() != null ? productSize().hashCode() : 0);
                    result = 31 * result + (floorPlanOrder() != null ? floorPlanOrder().hashCode() : 0);
                    result = 31 * result + (categoryId() != null ? categoryId().hashCode() : 0);
                    result = 31 * result + (categoryDisplayName() != null ? categoryDisplayName().hashCode() : 0);
                    return result;
                }

                @Override
                public String toString() {
                    // This reads the fields directly rather than through the accessors, unlike
                    // equals and hashCode. Null fields print as "null".
                    return "LineItemPropertyBag{" +
                            "customerId=" + customerId +
                            ", scope=" + scope +
                            ", substitution=" + substitution +
                            ", customerNote=" + customerNote +
                            ", cartName=" + cartName +
                            ", primaryParentCategoryId=" + primaryParentCategoryId +
                            ", isAgeVerificationRequired=" + isAgeVerificationRequired +
                            ", includeCustomProductAttributes=" + includeCustomProductAttributes +
                            ", fullDisplayName=" + fullDisplayName +
                            ", productImageFile=" + productImageFile +
                            ", productPlanogramCategory=" + productPlanogramCategory +
                            ", isWeightedProduct=" + isWeightedProduct +
                            ", productBrandName=" + productBrandName +
                            ", productAdditionalInformation=" + productAdditionalInformation +
                            ", productSize=" + productSize +
                            ", floorPlanOrder=" + floorPlanOrder +
                            ", categoryId=" + categoryId +
                            ", categoryDisplayName=" + categoryDisplayName +
                            '}';
                }

                /**
                 * Every field counts as optional here: the list of missing required fields starts
                 * empty and nothing is added, so this check never throws and always returns this.
                 * If a field becomes required, add its null check to the list before the isEmpty
                 * test.
                 */
                @Nonnull
                public LineItemPropertyBag validateNonnull() {
                    List<String> nullNonnullFields = new ArrayList<String>();

                    if (!nullNonnullFields.isEmpty()) {
                        throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullNonnullFields, ", "));
                    }
                    return this;
                }

                /**
                 * The copy goes through the copy constructor, so it gets fresh attribute wrappers,
                 * as copyFrom shows.
                 */
                @Override
                @Nonnull
                public LineItemPropertyBagImpl newCopy() {
                    return new LineItemPropertyBagImpl(this);
                }

                /**
                 * Overwrites every field of this instance from the source, including setting
                 * fields to null where the source has null. No field keeps its old value. When
                 * adding a field to the bag, add it here too, or copies and builders seeded from
                 * an instance will silently drop it.
                 */
                @Override
                public void copyFrom(@Nonnull LineItemPropertyBag lineItemPropertyBag) {
                    customerId = lineItemPropertyBag.customerId();
                    scope = lineItemPropertyBag.scope();
                    substitution = lineItemPropertyBag.substitution();
                    customerNote = lineItemPropertyBag.customerNote();
                    cartName = lineItemPropertyBag.cartName();
                    primaryParentCategoryId = lineItemPropertyBag.primaryParentCategoryId();
                    // The three BooleanAttribute fields and floorPlanOrder are wrapped in new Impl
                    // instances, so a copy holds its own attribute objects rather than sharing the
                    // source's. The String fields are assigned directly, since strings are
                    // immutable. A null attribute stays null rather than becoming an empty
                    // wrapper.
                    isAgeVerificationRequired = lineItemPropertyBag.isAgeVerificationRequired() == null ? null : new BooleanAttributeImpl(lineItemPropertyBag.isAgeVerificationRequired());
                    includeCustomProductAttributes = lineItemPropertyBag.includeCustomProductAttributes() == null ? null : new BooleanAttributeImpl(lineItemPropertyBag.includeCustomProductAttributes());
                    fullDisplayName = lineItemPropertyBag.fullDisplayName();
                    productImageFile = lineItemPropertyBag.productImageFile();
                    productPlanogramCategory = lineItemPropertyBag.productPlanogramCategory();
                    isWeightedProduct = lineItemPropertyBag.isWeightedProduct() == null ? null : new BooleanAttributeImpl(lineItemPropertyBag.isWeightedProduct());
                    productBrandName = lineItemPropertyBag.productBrandName();
                    productAdditionalInformation = lineItemPropertyBag.productAdditionalInformation();
                    productSize = lineItemPropertyBag.productSize();
                    // The null test is written the other way round from the boolean lines above,
                    // but it behaves the same: null in, null out.
                    floorPlanOrder = lineItemPropertyBag.floorPlanOrder() != null ? new IntegerAttributeImpl(lineItemPropertyBag.floorPlanOrder()) : null;
                    categoryId = lineItemPropertyBag.categoryId();
                    categoryDisplayName = lineItemPropertyBag.categoryDisplayName();

                }

                @Nonnull
                public static LineItemPropertyBagImpl.Builder builder() {
                    return new LineItemPropertyBagImpl.Builder();
                }

                @Nonnull
                public static LineItemPropertyBagImpl.Builder builder(@Nonnull LineItemPropertyBag instance) {
                    return new LineItemPropertyBagImpl.Builder(instance);
                }

                /**
                 * This is a hook for default values called by build. No defaults are set at
                 * present, so it returns the instance unchanged.
                 */
                public LineItemPropertyBagImpl applyDefaults() {
                    return this;
                }

                /**
                 * The builder mutates one instance it owns and hands that same object out from
                 * build. Calling a setter after build changes the instance already returned, and
                 * calling build twice returns the same object, not two copies.
                 */
                public static class Builder {

                    private final LineItemPropertyBagImpl instance;

                    public Builder() {
                        this.instance = new LineItemPropertyBagImpl();
                    }

                    /**
                     * This seeds the builder with a copy of the given bag, so builder calls never
                     * modify the instance passed in.
                     */
                    public Builder(@Nonnull LineItemPropertyBag instance) {
                        this.instance = new LineItemPropertyBagImpl(instance);
                    }

                    public LineItemPropertyBagImpl.Builder customerId(String customerId) {
                        this.instance.setCustomerId(customerId);
                        return this;
                    }

                    public LineItemPropertyBagImpl.Builder scope(String scope) {
                        this.instance.setScope(scope);
                        return this;
                    }

                    public LineItemPropertyBagImpl.Builder substitution(String substitution) {
                        this.instance.setSubstitution(substitution);
                        return this;
                    }

                    public LineItemPropertyBagImpl.Builder customerNote(String customerNote) {
                        this.instance.setCustomerNote(customerNote);
                        return this;
                    }

                    public LineItemPropertyBagImpl.Builder cartName(String cartName) {
                        this.instance.setCartName(cartName);
                        return this;
                    }

                    public LineItemPropertyBagImpl.Builder primaryParentCategoryId(String primaryParentCategoryId) {
                        this.instance.setPrimaryParentCategoryId(primaryParentCategoryId);
                        return this;
                    }

                    public LineItemPropertyBagImpl.Builder isAgeVerificationRequired(BooleanAttribute isAgeVerificationRequired) {
                        this.instance.setIsAgeVerificationRequired(isAgeVerificationRequired);
                        return this;
                    }

                    public LineItemPropertyBagImpl.Builder includeCustomProductAttributes(BooleanAttribute includeCustomProductAttributes) {
                        this.instance.setIncludeCustomProductAttributes(includeCustomProductAttributes);
                        return this;
                    }

                    public LineItemPropertyBagImpl.Builder fullDisplayName(String fullDisplayName) {
                        this.instance.setFullDisplayName(fullDisplayName);
                        return this;
                    }

                    public LineItemPropertyBagImpl.Builder productImageFile(String productImageFile) {
                        this.instance.setProductImageFile(productImageFile);
                        return this;
                    }

                    public LineItemPropertyBagImpl.Builder productPlanogramCategory(String productPlanogramCategory) {
                        this.instance.setProductPlanogramCategory(productPlanogramCategory);
                        return this;
                    }

                    public LineItemPropertyBagImpl.Builder isWeightedProduct(BooleanAttribute isWeightedProduct) {
                        this.instance.setIsWeightedProduct(isWeightedProduct);
                        return this;
                    }

                    public LineItemPropertyBagImpl.Builder productBrandName(String productBrandName) {
                        this.instance.setProductBrandName(productBrandName);
                        return this;
                    }

                    public LineItemPropertyBagImpl.Builder productAdditionalInformation(String productAdditionalInformation) {
                        this.instance.setProductAdditionalInformation(productAdditionalInformation);
                        return this;
                    }

                    public LineItemPropertyBagImpl.Builder productSize(String productSize) {
                        this.instance.setProductSize(productSize);
                        return this;
                    }

                    public LineItemPropertyBagImpl.Builder floorPlanOrder(IntegerAttribute floorPlanOrder) {
                        this.instance.setFloorPlanOrder(floorPlanOrder);
                        return this;
                    }

                    public LineItemPropertyBagImpl.Builder categoryId(String categoryId) {
                        this.instance.setCategoryId(categoryId);
                        return this;
                    }

                    public LineItemPropertyBagImpl.Builder categoryDisplayName(String categoryDisplayName) {
                        this.instance.setCategoryDisplayName(categoryDisplayName);
                        return this;
                    }

                    /**
                     * build runs no validateNonnull check. It only applies defaults, which
                     * currently change nothing and return the same instance.
                     */
                    @Nonnull
                    public LineItemPropertyBagImpl build() {
                        return instance.applyDefaults();
                    }
                }
            }
        }
    }
}
