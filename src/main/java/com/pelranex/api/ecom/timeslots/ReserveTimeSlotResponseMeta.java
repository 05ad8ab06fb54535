/*
 * Lists the five response properties for the SCRATCH base model meta, giving for each a name plus
 * the accessor and setter names on ReserveTimeSlotResponseImpl. The constructor forwards one
 * instance, two inclusion flags and the shared property list to the base class.
 */
package com.pelranex.api.ecom.timeslots;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ReserveTimeSlotResponseMeta extends SCRATCHBaseModelMeta<ReserveTimeSlotResponseImpl> {

    /**
     * The name strings and setter string match methods on ReserveTimeSlotResponseImpl; a rename
     * there requires the same edit here.
     */
    public final static SCRATCHModelProperty<String> customerId = new SCRATCHModelProperty<String>("customerId", "customerId", "setCustomerId", String.class); 
        
    public final static SCRATCHModelProperty<String> cartId = new SCRATCHModelProperty<String>("cartId", "cartId", "setCartId", String.class); 
        
    public final static SCRATCHModelProperty<String> beginDate = new SCRATCHModelProperty<String>("beginDate", "beginDate", "setBeginDate", String.class); 
        
    public final static SCRATCHModelProperty<String> endDate = new SCRATCHModelProperty<String>("endDate", "endDate", "setEndDate", String.class); 
        
    public final static SCRATCHModelProperty<String> expirationDate = new SCRATCHModelProperty<String>("expirationDate", "expirationDate", "setExpirationDate", String.class); 
        
    /**
     * Read-only list in declaration order, so a new property must be declared as a constant and
     * also appended here.
     */
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
                customerId,  
                cartId,  
                beginDate,  
                endDate,  
                expirationDate 
                ));

    public ReserveTimeSlotResponseMeta(ReserveTimeSlotResponseImpl instance, boolean includeNullValues, boolean includeNonNullValues) {
        super(instance, includeNullValues, includeNonNullValues, propertyFields);
    }
}
