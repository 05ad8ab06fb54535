/*
 * Registers the seven PromotionSummaryImpl properties with the SCRATCH model framework. Each
 * descriptor records the property name, getter, setter and value type, and the constructor passes
 * the shared list to the base class for each wrapped instance.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PromotionSummaryMeta extends SCRATCHBaseModelMeta<PromotionSummaryImpl> {

    /**
     * The flags are passed straight to the base class; the same static propertyFields list is used
     * for every instance.
     */
    public PromotionSummaryMeta(PromotionSummaryImpl obj, boolean isNonnullManaged, boolean isCopyable) {
        super(obj, isNonnullManaged, isCopyable, propertyFields);
    }

    public static final SCRATCHModelProperty<String> promotionId = new SCRATCHModelProperty<String>("promotionId", "promotionId", "setPromotionId", String.class);
    /**
     * Uses Boolean.class for the primitive boolean field; its getter is isLabelOnly and its setter
     * is setIsLabelOnly, matching PromotionSummaryImpl.
     */
    public static final SCRATCHModelProperty<Boolean> isLabelOnly = new SCRATCHModelProperty<Boolean>("isLabelOnly", "isLabelOnly", "setIsLabelOnly", Boolean.class);
    public static final SCRATCHModelProperty<String> culture = new SCRATCHModelProperty<String>("culture", "culture", "setCulture", String.class);
    public static final SCRATCHModelProperty<String> scopeId = new SCRATCHModelProperty<String>("scopeId", "scopeId", "setScopeId", String.class);
    public static final SCRATCHModelProperty<String> productId = new SCRATCHModelProperty<String>("productId", "productId", "setProductId", String.class);
    public static final SCRATCHModelProperty<String> productDescription = new SCRATCHModelProperty<String>("productDescription", "productDescription", "setProductDescription", String.class);
    /**
     * Uses Integer.class as the boxed type for the int priority field.
     */
    public static final SCRATCHModelProperty<Integer> priority = new SCRATCHModelProperty<Integer>("priority", "priority", "setPriority", Integer.class);

    /**
     * Static fields initialize in source order, so this list must stay below the descriptors or it
     * would capture nulls; its order follows the declarations.
     */
    public static final List<? extends SCRATCHModelProperty> propertyFields =
            Collections.unmodifiableList(Arrays.asList(
                    promotionId,
                    isLabelOnly,
                    culture,
                    scopeId,
                    productId,
                    productDescription,
                    priority
            ));
}
