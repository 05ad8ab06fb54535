package com.pelranex.viewmodel.components.loading;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unused")
@javax.annotation.Generated(value = "com.dralanor.scratch.processor.SCRATCHAnnotationProcessor")
public class LoadingActivityViewModelMeta extends SCRATCHBaseModelMeta<LoadingActivityViewModelBase>
{
    public static final com.dralanor.scratch.viewmodel.PropertyField<Boolean> isHidden = new com.dralanor.scratch.viewmodel.PropertyField("isHidden", "isHidden", "setIsHidden", Boolean.class);
    public static final List<? extends com.dralanor.scratch.viewmodel.PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(
        isHidden));

    public LoadingActivityViewModelMeta(LoadingActivityViewModelBase modelInstance, boolean tracked, boolean observable)
    {
        super(modelInstance, tracked, observable, propertyFields);
    }
}
