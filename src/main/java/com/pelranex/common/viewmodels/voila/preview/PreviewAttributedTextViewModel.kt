/*
 * Supplies a fixed attributed text for previews: a single sentence whose opening characters, the
 * postal code, carry a bold attribute, so the attributed-text rendering can be shown without live
 * data.
 */
package com.pelranex.common.viewmodels.voila.preview

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.pelranex.common.viewmodels.common.AttributedTextViewModel
import com.pelranex.common.viewmodels.common.content.AttributedTextContent
import com.pelranex.common.viewmodels.common.content.TextAttribute
import com.pelranex.common.viewmodels.common.content.TextAttributeType

class PreviewAttributedTextViewModel : VMDViewModelImpl(CancellableManager()), AttributedTextViewModel {
    /**
     * The bold range starts at index 0 and ends at index 7, so only the leading code is emphasized
     * and the rest stays plain.
     */
    override val text: AttributedTextContent = AttributedTextContent(
        "H2S 1E4 is now serviced by Voilà, IGA's new online grocery service.",
        listOf(TextAttribute(0 .. 7, TextAttributeType.BOLD))
    )
}
