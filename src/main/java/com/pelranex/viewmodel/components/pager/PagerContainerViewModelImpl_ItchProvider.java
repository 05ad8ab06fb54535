package com.pelranex.viewmodel.components.pager;

@javax.annotation.Generated(value = "com.dralanor.scratch.processor.SCRATCHAnnotationProcessor")
public final class PagerContainerViewModelImpl_ItchProvider extends com.dralanor.itch.core.provider.ItchNewInstanceProvider<com.pelranex.viewmodel.components.pager.PagerContainerViewModelImpl>
{

    public com.pelranex.viewmodel.components.pager.PagerContainerViewModelImpl get()
    {
        return new com.pelranex.viewmodel.components.pager.PagerContainerViewModelImpl();
    }
}
