/*
 * Fixed AboutViewModel with no use cases or navigation. It owns its own CancellableManager,
 * ignores version taps, uses the local logo and a shared preview top bar, and returns a hard-coded
 * paragraph of text instead of translated content.
 */
package com.pelranex.common.about

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.pelranex.common.preview.PreviewComponents
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.viewmodels.topbar.TopBarViewModel

class PreviewAboutViewModel : VMDViewModelImpl(CancellableManager()),
    AboutViewModel {

    override fun onVersionTapped() {}

    /**
     * Not declared in AboutViewModel itself, so it comes from a parent interface, and it is fixed
     * to false here.
     */
    override val resetContent: Boolean = false

    override val logo = VMDComponents.Image.local(CommonImageResource.ABOUT_LOGO, cancellableManager)
    override val text =
        "IGA is the largest group of independent grocers in Canada and its presence in Quebec dates to 1953. " +
                "The IGA banner was the first to go online in Québec in 1996. IGA retailers are constantly seeking " +
                "new ways to serve their customers better. The IGA banner includes over 300 IGA, IGA extra, IGA express, " +
                "and IGA mini stores. Moreover, IGA is the only group of food retailers to offer consumers the opportunity " +
                "to accumulate AIR\u00a0MILES® reward miles."

    override val topBarViewModel: TopBarViewModel = PreviewComponents.topBarPreview
}
