/*
 * Describes the six request properties for the base model-meta class; each descriptor pairs a
 * property name with the names of the matching getter and setter on GetProductsByIdsRequestImpl
 * and with the value class. The constructor passes a model, the applyDefaults and
 * validateNullFields flags and the fixed property list to the base class.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class GetProductsByIdsRequestMeta extends SCRATCHBaseModelMeta<GetProductsByIdsRequestImpl> {
    public final static SCRATCHModelProperty<String> cultureName = new SCRATCHModelProperty<String>("cultureName", "cultureName", "setCultureName", String.class);
    public final static SCRATCHModelProperty<Boolean> includeVariants = new SCRATCHModelProperty<Boolean>("includeVariants", "includeVariants", "setIncludeVariants", Boolean.class);
    public final static SCRATCHModelProperty<Boolean> includePriceLists = new SCRATCHModelProperty<Boolean>("includePriceLists", "includePriceLists", "setIncludePriceLists", Boolean.class);
    public final static SCRATCHModelProperty<Boolean> includeRelationships = new SCRATCHModelProperty<Boolean>("includeRelationships", "includeRelationships", "setIncludeRelationships", Boolean.class);
    public final static SCRATCHModelProperty<Boolean> includeImageUrl = new SCRATCHModelProperty<Boolean>("includeImageUrl", "includeImageUrl", "setIncludeImageUrl", Boolean.class);
    /**
     * A class literal cannot carry a type argument, so the List<String> property uses the raw
     * List.class.
     */
    public final static SCRATCHModelProperty<List<String>> productIds = new SCRATCHModelProperty<List<String>>("productIds", "productIds", "setProductIds", List.class);
    
    /**
     * A fixed, unmodifiable list of the six descriptors, in the same order as the fields above.
     */
    @SuppressWarnings("unchecked")
	public final static List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(new SCRATCHModelProperty[] {cultureName, includeVariants, includePriceLists, includeRelationships, includeImageUrl, productIds}));
    
    public GetProductsByIdsRequestMeta(GetProductsByIdsRequestImpl model, boolean applyDefaults, boolean validateNullFields) {
        super(model, applyDefaults, validateNullFields, propertyFields);
    }
    
    
}
