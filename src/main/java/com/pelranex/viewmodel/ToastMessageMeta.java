/*
 * Lists ToastMessageImpl's two properties, type and message, each with its property name, getter
 * name, setter name and value type. It passes them, with the validate and defaults flags, to the
 * base meta class. The getter names are the plain accessor methods type and message, with no get
 * prefix.
 */
package com.pelranex.viewmodel;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ToastMessageMeta extends SCRATCHBaseModelMeta<ToastMessageImpl> {

	public static final SCRATCHModelProperty<ToastMessage.Type> type = new SCRATCHModelProperty<>("type", "type", "setType", ToastMessage.Type.class);
	public static final SCRATCHModelProperty<String> message = new SCRATCHModelProperty<>("message", "message", "setMessage", String.class);

    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
        type,message
    ));
	
    public ToastMessageMeta(ToastMessageImpl model, boolean validateNonnull, boolean applyDefaults) {
        super(model, validateNonnull, applyDefaults, propertyFields);
    }
}
