/*
 * Implements a header info item. The icon is a local image fixed at construction. The label and
 * amount start empty until bindContent connects them to publishers. All three components are
 * created with the cancellable manager passed in.
 */
package com.pelranex.common.offers.viewmodel.header

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.viewmodels.common.content.AttributedTextContent
import com.pelranex.common.viewmodels.common.impl.AttributedTextViewModelImpl

import org.reactivestreams.Publisher

class OffersHeaderInfoViewModelImpl(
    icon: CommonImageResource,
    cancellableManager: CancellableManager
) : VMDViewModelImpl(cancellableManager), OffersHeaderInfoViewModel {

    override val icon = VMDComponents.Image.local(imageResource = icon, cancellableManager = cancellableManager)
    override val label = VMDComponents.Text.empty(cancellableManager = cancellableManager)
    override val amount = AttributedTextViewModelImpl(cancellableManager = cancellableManager)

    /**
     * Label and amount stay empty until this is called, and each follows its own publisher
     * independently.
     */
    fun bindContent(labelContent: Publisher<String>, amountContent: Publisher<AttributedTextContent>){
        amount.bindContent(amountContent)
        label.bindText(labelContent)
    }
}
