/*
 * Lets a model property act as a view model field key; the constructor passes straight through to
 * SCRATCHModelProperty.
 */
package com.dralanor.scratch.viewmodel;

import com.dralanor.scratch.model.SCRATCHModelProperty;

public class PropertyField<P> extends SCRATCHModelProperty<P> implements FieldInterface<P> {
    
    public PropertyField(String code, String section, String name, Class<? super P> type) {
        super(code, section, name, type);
    }
}
