/*
 * Describes the five request properties to the SCRATCH base model meta, pairing each name with the
 * accessor and setter names found on ReserveTimeSlotRequestImpl. The constructor passes one
 * instance, two inclusion flags and the shared property list to the base class.
 */
package com.pelranex.api.ecom.timeslots;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ReserveTimeSlotRequestMeta extends SCRATCHBaseModelMeta<ReserveTimeSlotRequestImpl> {

    /**
     * The name strings and the setter string match methods on ReserveTimeSlotRequestImpl; renaming
     * a method there needs the same change here.
     */
    public final static SCRATCHModelProperty<String> beginDate = new SCRATCHModelProperty<String>("beginDate", "beginDate", "setBeginDate", String.class); 
        
    public final static SCRATCHModelProperty<String> endDate = new SCRATCHModelProperty<String>("endDate", "endDate", "setEndDate", String.class); 
        
    public final static SCRATCHModelProperty<String> cultureName = new SCRATCHModelProperty<String>("cultureName", "cultureName", "setCultureName", String.class); 
        
    public final static SCRATCHModelProperty<String> fullfilmentMethodType = new SCRATCHModelProperty<String>("fullfilmentMethodType", "fullfilmentMethodType", "setFullfilmentMethodType", String.class); 
        
    public final static SCRATCHModelProperty<String> scopeId = new SCRATCHModelProperty<String>("scopeId", "scopeId", "setScopeId", String.class); 
        
    /**
     * Holds the properties in declaration order in a read-only list, so a new property must be
     * added both as a constant and to this list.
     */
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
                beginDate,  
                endDate,  
                cultureName,  
                fullfilmentMethodType,  
                scopeId 
                ));

    public ReserveTimeSlotRequestMeta(ReserveTimeSlotRequestImpl instance, boolean includeNullValues, boolean includeNonNullValues) {
        super(instance, includeNullValues, includeNonNullValues, propertyFields);
    }
}
