/*
 * Holds an add-to-cart request as a mutable object that implements AddProductToCartRequest, with
 * the nested PropertyBagImpl carrying an optional customer note. Values arrive through setters,
 * the copy constructor, or a Builder that fills a single instance and hands it out from build().
 * equals, hashCode and toString each cover all nine properties in one fixed order. copyFrom and
 * newCopy give the copy its own PropertyBagImpl rather than sharing the source's. Checking that
 * productId is present is a separate step, validateNonnull, which no setter or builder method
 * performs.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Every field is package-private and has a plain setter, so two instances that compare equal can
 * diverge after either is modified. hashCode follows the current field values, so an instance
 * changed while it is a map key or set member will no longer be found there.
 */
public class AddProductToCartRequestImpl
    implements AddProductToCartRequest, SCRATCHMutableCopyable<AddProductToCartRequest>
{


    String productId;


    boolean giftWrap;


    /**
     * Stored as given; no range is enforced here, so zero or a negative count passes through
     * setters, builders and copies unchanged.
     */
    int quantity;


    /**
     * Optional nested bag, where null means no bag; copyFrom replaces a non-null one with a new
     * PropertyBagImpl instead of sharing the source's object.
     */
    AddProductToCartRequest.PropertyBag propertyBag;


    String id;


    String cultureName;


    String cartName;


    boolean includeCustomProductAttributes;


    String scopeId;

    /**
     * Starts from the empty state and then overwrites every field through copyFrom, so instance
     * must not be null, since copyFrom reads each of its accessors.
     */
    public AddProductToCartRequestImpl(AddProductToCartRequest instance)
    {
        this();
        this.copyFrom(instance);
    }

    public AddProductToCartRequestImpl()
    {
    }

    
    @Override
    @Nonnull()
    public String productId()
    {
        return this.productId;
    }

    
    @Override
    public boolean giftWrap()
    {
        return this.giftWrap;
    }

    
    @Override
    public int quantity()
    {
        return this.quantity;
    }

    
    @Nullable()
    @Override
    public AddProductToCartRequest.PropertyBag propertyBag()
    {
        return this.propertyBag;
    }

    
    @Nullable()
    @Override
    public String id()
    {
        return this.id;
    }

    
    @Nullable()
    @Override
    public String cultureName()
    {
        return this.cultureName;
    }

    
    @Nullable()
    @Override
    public String cartName()
    {
        return this.cartName;
    }

    
    @Override
    public boolean includeCustomProductAttributes()
    {
        return this.includeCustomProductAttributes;
    }

    
    @Nullable()
    @Override
    public String scopeId()
    {
        return this.scopeId;
    }

    
    public void setProductId(String productId)
    {
        this.productId = productId;
    }

    
    public void setGiftWrap(boolean giftWrap)
    {
        this.giftWrap = giftWrap;
    }

    
    public void setQuantity(int quantity)
    {
        this.quantity = quantity;
    }

    
    public void setPropertyBag(@Nullable()
    AddProductToCartRequest.PropertyBag propertyBag)
    {
        this.propertyBag = propertyBag;
    }

    
    public void setId(@Nullable()
    String id)
    {
        this.id = id;
    }

    
    public void setCultureName(@Nullable()
    String cultureName)
    {
        this.cultureName = cultureName;
    }

    
    public void setCartName(@Nullable()
    String cartName)
    {
        this.cartName = cartName;
    }

    
    public void setIncludeCustomProductAttributes(boolean includeCustomProductAttributes)
    {
        this.includeCustomProductAttributes = includeCustomProductAttributes;
    }

    
    public void setScopeId(@Nullable()
    String scopeId)
    {
        this.scopeId = scopeId;
    }

    
    /**
     * Two requests are equal only when all nine properties match; object properties are compared
     * null-safely with equals, primitives with !=.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        } 
        // getClass() rather than instanceof means an instance of a subclass, or of any other
        // AddProductToCartRequest implementation, is never equal to this one, which keeps equals
        // symmetric.
        if ((obj == null)||(this.getClass()!= obj.getClass()))
        {
            return false;
        } 
        AddProductToCartRequest that = ((AddProductToCartRequest) obj);
        if (this.productId()!= null) {
            if (!this.productId().equals(that.productId())) {
                return false;
            }
        } else {
            if (that.productId()!= null) {
                return false;
            }
        }
        if (this.giftWrap()!= that.giftWrap()) {
            return false;
        }
        if (this.quantity()!= that.quantity()) {
            return false;
        }
        // When the bag is a PropertyBagImpl, its equals compares customerNote, so bags held by
        // separate copies match by content rather than by identity.
        if (this.propertyBag()!= null) {
            if (!this.propertyBag().equals(that.propertyBag())) {
                return false;
            }
        } else {
            if (that.propertyBag()!= null) {
                return false;
            }
        }
        if (this.id()!= null) {
            if (!this.id().equals(that.id())) {
                return false;
            }
        } else {
            if (that.id()!= null) {
                return false;
            }
        }
        if (this.cultureName()!= null) {
            if (!this.cultureName().equals(that.cultureName())) {
                return false;
            }
        } else {
            if (that.cultureName()!= null) {
                return false;
            }
        }
        if (this.cartName()!= null) {
            if (!this.cartName().equals(that.cartName())) {
                return false;
            }
        } else {
            if (that.cartName()!= null) {
                return false;
            }
        }
        if (this.includeCustomProductAttributes()!= that.includeCustomProductAttributes()) {
            return false;
        }
        if (this.scopeId()!= null) {
            if (!this.scopeId().equals(that.scopeId())) {
                return false;
            }
        } else {
            if (that.scopeId()!= null) {
                return false;
            }
        }
        return true;
    }

    
    /**
     * Folds the properties in the same order as equals, using the usual multiply-by-31 scheme,
     * with null as 0 and booleans as 1 or 0. For example, if only quantity = 2 is set and
     * everything else is null or false, the steps give 0, 0, then 2, then six more multiplications
     * by 31 with nothing added, so 2 * 31^6 = 1775007362; larger values wrap around in int
     * arithmetic.
     */
    @Override
    public int hashCode()
    {
        int result = ((this.productId()!= null)?this.productId().hashCode():0);
        result = ((31 * result)+(this.giftWrap()?1:0));
        result = ((31 * result)+ this.quantity());
        result = ((31 * result)+((this.propertyBag()!= null)?this.propertyBag().hashCode():0));
        result = ((31 * result)+((this.id()!= null)?this.id().hashCode():0));
        result = ((31 * result)+((this.cultureName()!= null)?this.cultureName().hashCode():0));
        result = ((31 * result)+((this.cartName()!= null)?this.cartName().hashCode():0));
        result = ((31 * result)+(this.includeCustomProductAttributes()?1:0));
        result = ((31 * result)+((this.scopeId()!= null)?this.scopeId().hashCode():0));
        return result;
    }

    
    /**
     * Reads the fields directly, so null values print as the text null, and the bag prints through
     * its own toString, e.g. propertyBag=PropertyBag{customerNote=null} for a PropertyBagImpl with
     * no note.
     */
    @Override
    public String toString()
    {
        StringBuilder result = new StringBuilder();
        result.append("AddProductToCartRequest");
        result.append("{");
        result.append("productId=");
        result.append(this.productId);
        result.append(", ");
        result.append("giftWrap=");
        result.append(this.giftWrap);
        result.append(", ");
        result.append("quantity=");
        result.append(this.quantity);
        result.append(", ");
        result.append("propertyBag=");
        result.append(this.propertyBag);
        result.append(", ");
        result.append("id=");
        result.append(this.id);
        result.append(", ");
        result.append("cultureName=");
        result.append(this.cultureName);
        result.append(", ");
        result.append("cartName=");
        result.append(this.cartName);
        result.append(", ");
        result.append("includeCustomProductAttributes=");
        result.append(this.includeCustomProductAttributes);
        result.append(", ");
        result.append("scopeId=");
        result.append(this.scopeId);
        result.append("}");
        return result.toString();
    }

    
    /**
     * Collects the names of missing required fields and throws SCRATCHModelNullFieldException
     * listing them; otherwise it returns this so the call can be chained. Only productId is
     * checked, so a request with a null productId fails with the message Null nonnull fields:
     * productId. The nested bag is not validated here.
     */
    @Nonnull()
    @SuppressWarnings(value = {
        "all"
    })
    public AddProductToCartRequest validateNonnull()
    {
        List<String> nullFields = new ArrayList<String>();
        if (this.productId() == null) {
            nullFields.add("productId");
        }
        if (!nullFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException(("Null nonnull fields: "+ SCRATCHStringUtils.join(nullFields, ", ")));
        }
        return this;
    }

    
    /**
     * Returns a separate AddProductToCartRequestImpl built by the copy constructor, so later
     * setter calls on either object, the bag included, do not affect the other.
     */
    @Nonnull()
    @Override
    public AddProductToCartRequestImpl newCopy()
    {
        return new AddProductToCartRequestImpl(this);
    }

    
    /**
     * Overwrites all nine properties of this from src, which must not be null; strings are
     * assigned as they are, which is enough because Java strings cannot change.
     */
    @Override
    public void copyFrom(@Nonnull()
    AddProductToCartRequest src)
    {
        this.productId = src.productId();
        this.giftWrap = src.giftWrap();
        this.quantity = src.quantity();
        // A null bag stays null; otherwise a new PropertyBagImpl is filled from it, so later
        // changes to the source's bag do not reach this copy.
        this.propertyBag = (((src.propertyBag() == null)?null:new PropertyBagImpl(src.propertyBag())));
        this.id = src.id();
        this.cultureName = src.cultureName();
        this.cartName = src.cartName();
        this.includeCustomProductAttributes = src.includeCustomProductAttributes();
        this.scopeId = src.scopeId();
    }

    
    @Nonnull()
    public static Builder builder()
    {
        return new Builder();
    }

    
    @Nonnull()
    public static Builder builder(@Nonnull()
    AddProductToCartRequest src)
    {
        return new Builder(src);
    }

    
    /**
     * Returns this unchanged because no property has a default, so an unset quantity stays 0 and
     * both booleans stay false; Builder.build and the mapper's toObject both end with this call.
     */
    public AddProductToCartRequestImpl applyDefaults()
    {
        return this;
    }

    /**
     * Mutable holder for the request's optional extra data, the nullable customerNote; it follows
     * the same equals, hashCode, copy and builder pattern as the outer class.
     */
    public static class PropertyBagImpl
        implements AddProductToCartRequest.PropertyBag, SCRATCHMutableCopyable<AddProductToCartRequest.PropertyBag>
    {


        String customerNote;

        public PropertyBagImpl(AddProductToCartRequest.PropertyBag instance)
        {
            this();
            this.copyFrom(instance);
        }

        public PropertyBagImpl()
        {
        }

        @Nullable()
        @Override
        public String customerNote()
        {
            return this.customerNote;
        }

        public void setCustomerNote(@Nullable()
        String customerNote)
        {
            this.customerNote = customerNote;
        }

        @Override
        public boolean equals(Object obj)
        {
            if (this == obj)
            {
                return true;
            } 
            if ((obj == null)||(this.getClass()!= obj.getClass()))
            {
                return false;
            } 
            AddProductToCartRequest.PropertyBag that = ((AddProductToCartRequest.PropertyBag) obj);
            if (this.customerNote()!= null) {
                if (!this.customerNote().equals(that.customerNote())) {
                    return false;
                }
            } else {
                if (that.customerNote()!= null) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int hashCode()
        {
            int result = ((this.customerNote()!= null)?this.customerNote().hashCode():0);
            return result;
        }

        @Override
        public String toString()
        {
            StringBuilder result = new StringBuilder();
            result.append("PropertyBag");
            result.append("{");
            result.append("customerNote=");
            result.append(this.customerNote);
            result.append("}");
            return result.toString();
        }

        /**
         * No field of the bag is required, so the list stays empty and the method returns this
         * without throwing.
         */
        @Nonnull()
        @SuppressWarnings(value = {
            "all"
        })
        public AddProductToCartRequest.PropertyBag validateNonnull()
        {
            List<String> nullFields = new ArrayList<String>();
            if (!nullFields.isEmpty()) {
                throw new SCRATCHModelNullFieldException(("Null nonnull fields: "+ SCRATCHStringUtils.join(nullFields, ", ")));
            }
            return this;
        }

        @Nonnull()
        @Override
        public AddProductToCartRequestImpl.PropertyBagImpl newCopy()
        {
            return new AddProductToCartRequestImpl.PropertyBagImpl(this);
        }

        @Override
        public void copyFrom(@Nonnull()
        AddProductToCartRequest.PropertyBag src)
        {
            this.customerNote = src.customerNote();
        }

        @Nonnull()
        public static Builder builder()
        {
            return new Builder();
        }

        @Nonnull()
        public static Builder builder(@Nonnull()
        AddProductToCartRequest.PropertyBag src)
        {
            return new Builder(src);
        }

        public AddProductToCartRequestImpl.PropertyBagImpl applyDefaults()
        {
            return this;
        }

        /**
         * Wraps one PropertyBagImpl created up front; every call writes into that same object, and
         * build hands it out.
         */
        public static class Builder
        {

            private final PropertyBagImpl instance;

            public Builder()
            {
                this.instance = new PropertyBagImpl();
            }

            public Builder(@Nonnull()
            AddProductToCartRequest.PropertyBag src)
            {
                this.instance = new PropertyBagImpl(src);
            }

            public Builder customerNote(@Nullable()
            String customerNote)
            {
                this.instance.setCustomerNote(customerNote);
                return this;
            }

            @Nonnull()
            public AddProductToCartRequestImpl.PropertyBagImpl build()
            {
                return this.instance.applyDefaults();
            }

        }

    }

    /**
     * Fluent builder over a single AddProductToCartRequestImpl; each method writes straight into
     * it and returns the builder for chaining.
     */
    public static class Builder
    {

        /**
         * Created once in the constructor and never replaced, so calling build twice returns the
         * same object, and builder calls made after build still change a request that was already
         * returned.
         */
        private final AddProductToCartRequestImpl instance;

        public Builder()
        {
            this.instance = new AddProductToCartRequestImpl();
        }

        public Builder(@Nonnull()
        AddProductToCartRequest src)
        {
            this.instance = new AddProductToCartRequestImpl(src);
        }

        public Builder productId(@Nonnull()
        String productId)
        {
            this.instance.setProductId(productId);
            return this;
        }

        public Builder giftWrap(boolean giftWrap)
        {
            this.instance.setGiftWrap(giftWrap);
            return this;
        }

        public Builder quantity(int quantity)
        {
            this.instance.setQuantity(quantity);
            return this;
        }

        /**
         * The bag is stored as given, not copied, so the built request shares it with the caller;
         * only copyFrom makes a fresh one.
         */
        public Builder propertyBag(@Nullable()
        AddProductToCartRequest.PropertyBag propertyBag)
        {
            this.instance.setPropertyBag(propertyBag);
            return this;
        }

        public Builder id(@Nullable()
        String id)
        {
            this.instance.setId(id);
            return this;
        }

        public Builder cultureName(@Nullable()
        String cultureName)
        {
            this.instance.setCultureName(cultureName);
            return this;
        }

        public Builder cartName(@Nullable()
        String cartName)
        {
            this.instance.setCartName(cartName);
            return this;
        }

        public Builder includeCustomProductAttributes(boolean includeCustomProductAttributes)
        {
            this.instance.setIncludeCustomProductAttributes(includeCustomProductAttributes);
            return this;
        }

        public Builder scopeId(@Nullable()
        String scopeId)
        {
            this.instance.setScopeId(scopeId);
            return this;
        }

        /**
         * Runs applyDefaults, which returns the instance itself, and does not call
         * validateNonnull.
         */
        @Nonnull()
        public AddProductToCartRequestImpl build()
        {
            return this.instance.applyDefaults();
        }

    }

}
