/*
 * Property descriptors for LookUpResponseImpl and its nested LookUpValueImpl. Each one names the
 * property, its getter, its setter and its Java type, and is gathered into an ordered,
 * unmodifiable list. That list goes to the SCRATCHBaseModelMeta constructor with the binding and
 * default-value flags, one meta class per model type.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.pelranex.model.LookUpResponse.LookUpValue;
import com.pelranex.model.LookUpResponseImpl.LookUpValueImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class LookUpResponseMeta extends SCRATCHBaseModelMeta<LookUpResponseImpl> {
    public static final SCRATCHModelProperty<LocalizableString> displayName = new SCRATCHModelProperty<LocalizableString>("displayName", "displayName", "setDisplayName", LocalizableString.class);
	/**
	 * List.class is typed Class<List> with no element type, so it is first widened to Class<?> and
	 * then narrowed to Class<List<LookUpValue>>. Because of erasure, the element type is not
	 * recorded at runtime.
	 */
	public static final SCRATCHModelProperty<List<LookUpValue>> values = new SCRATCHModelProperty<List<LookUpValue>>("values", "values", "setValues", (Class<List<LookUpValue>>) (Class<?>) List.class);

    /**
     * Order is displayName, then values. The list is unmodifiable and shared by every meta
     * instance.
     */
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(displayName, values));

    public LookUpResponseMeta(LookUpResponseImpl instance, boolean shouldApplyBinding, boolean shouldApplyDefaultValues) {
        super(instance, shouldApplyBinding, shouldApplyDefaultValues, propertyFields);
    }

    public static class LookUpValueMeta extends SCRATCHBaseModelMeta<LookUpValueImpl> {
        public static final SCRATCHModelProperty<LocalizableString> displayName = new SCRATCHModelProperty<LocalizableString>("displayName", "displayName", "setDisplayName", LocalizableString.class);
		/**
		 * The boxed Boolean and Integer classes describe properties whose getters and setters use
		 * the primitive boolean and int.
		 */
		public static final SCRATCHModelProperty<Boolean> isActive = new SCRATCHModelProperty<Boolean>("isActive", "isActive", "setIsActive", Boolean.class);
		public static final SCRATCHModelProperty<Integer> sortOrder = new SCRATCHModelProperty<Integer>("sortOrder", "sortOrder", "setSortOrder", Integer.class);
		public static final SCRATCHModelProperty<String> value = new SCRATCHModelProperty<String>("value", "value", "setValue", String.class);

        /**
         * The four descriptors follow the order of the LookUpValue getters.
         */
        public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(displayName, isActive, sortOrder, value));

        public LookUpValueMeta(LookUpValueImpl instance, boolean shouldApplyBinding, boolean shouldApplyDefaultValues) {
            super(instance, shouldApplyBinding, shouldApplyDefaultValues, propertyFields);
        }
    }
}
