package com.pelranex.viewmodel.components.pager;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.ViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unused")
@javax.annotation.Generated(value = "com.dralanor.scratch.processor.SCRATCHAnnotationProcessor")
public class PagerViewModelMeta extends SCRATCHBaseModelMeta<PagerViewModelBase>
{
    public static final com.dralanor.scratch.viewmodel.PropertyField<List<ViewModel>> pages = new com.dralanor.scratch.viewmodel.PropertyField("pages", "getPages", "setPages", List.class);
    public static final com.dralanor.scratch.viewmodel.PropertyField<Integer> currentPosition = new com.dralanor.scratch.viewmodel.PropertyField("currentPosition", "getCurrentPosition", "setCurrentPosition", Integer.class);
    public static final com.dralanor.scratch.viewmodel.PropertyField<Object> identifier = new com.dralanor.scratch.viewmodel.PropertyField("identifier", "getIdentifier", "setIdentifier", Object.class);
    public static final List<? extends com.dralanor.scratch.viewmodel.PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(
        pages,
        currentPosition,
        identifier));

    public PagerViewModelMeta(PagerViewModelBase modelInstance, boolean tracked, boolean observable)
    {
        super(modelInstance, tracked, observable, propertyFields);
    }
}
