/*
 * Describes each property of AddProductToCartRequestImpl and its nested PropertyBagImpl as a
 * SCRATCHModelProperty constant, and passes the list of them to SCRATCHBaseModelMeta along with an
 * instance and the strict and copy flags. Each constant gives the property name, then the accessor
 * and setter as they are spelled in the Impl class, then its Java type.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AddProductToCartRequestMeta
    extends SCRATCHBaseModelMeta<AddProductToCartRequestImpl>
{


    public final static SCRATCHModelProperty<String> productId = new SCRATCHModelProperty<String>("productId", "productId", "setProductId", String.class);


    /**
     * Primitive properties are described by their boxed types, Boolean here and Integer for
     * quantity, because the type argument must be a class.
     */
    public final static SCRATCHModelProperty<Boolean> giftWrap = new SCRATCHModelProperty<Boolean>("giftWrap", "giftWrap", "setGiftWrap", Boolean.class);


    public final static SCRATCHModelProperty<Integer> quantity = new SCRATCHModelProperty<Integer>("quantity", "quantity", "setQuantity", Integer.class);


    /**
     * Typed by the PropertyBag interface, matching what the accessor returns and what the setter
     * accepts.
     */
    public final static SCRATCHModelProperty<AddProductToCartRequest.PropertyBag> propertyBag = new SCRATCHModelProperty<AddProductToCartRequest.PropertyBag>("propertyBag", "propertyBag", "setPropertyBag", AddProductToCartRequest.PropertyBag.class);


    public final static SCRATCHModelProperty<String> id = new SCRATCHModelProperty<String>("id", "id", "setId", String.class);


    public final static SCRATCHModelProperty<String> cultureName = new SCRATCHModelProperty<String>("cultureName", "cultureName", "setCultureName", String.class);


    public final static SCRATCHModelProperty<String> cartName = new SCRATCHModelProperty<String>("cartName", "cartName", "setCartName", String.class);


    public final static SCRATCHModelProperty<Boolean> includeCustomProductAttributes = new SCRATCHModelProperty<Boolean>("includeCustomProductAttributes", "includeCustomProductAttributes", "setIncludeCustomProductAttributes", Boolean.class);


    public final static SCRATCHModelProperty<String> scopeId = new SCRATCHModelProperty<String>("scopeId", "scopeId", "setScopeId", String.class);


    /**
     * Lists all nine properties in the same order as the fields, equals and hashCode of the Impl
     * class; a property added to the model needs both a constant and an entry here.
     */
    public final static List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(productId, giftWrap, quantity, propertyBag, id, cultureName, cartName, includeCustomProductAttributes, scopeId));


    public AddProductToCartRequestMeta(AddProductToCartRequestImpl instance, boolean strict, boolean copy)
    {
        super(instance, strict, copy, propertyFields);
    }

    public static class PropertyBagMeta
        extends SCRATCHBaseModelMeta<AddProductToCartRequestImpl.PropertyBagImpl>
    {


        public final static SCRATCHModelProperty<String> customerNote = new SCRATCHModelProperty<String>("customerNote", "customerNote", "setCustomerNote", String.class);


        /**
         * Holds only customerNote, the bag's single property.
         */
        public final static List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(customerNote));


        public PropertyBagMeta(AddProductToCartRequestImpl.PropertyBagImpl instance, boolean strict, boolean copy)
        {
            super(instance, strict, copy, propertyFields);
        }

    }

}
