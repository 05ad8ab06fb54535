/*
 * Provides the shared base for transfer list screens. Each text starts from a translation, and the
 * title is first rendered for zero items. bind then feeds a single product stream into the model's
 * hidden state, the list elements and the title. Subclasses fix the element type C.
 */
package com.pelranex.common.viewmodels.voila.transfer.list

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDListViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.pelranex.common.localization.KWordTranslation
import org.reactivestreams.Publisher

abstract class VoilaTransferListViewModelImpl<C : VMDIdentifiableContent>(
    private val i18n: I18N,
    cancellableManager: CancellableManager
) : VMDViewModelImpl(cancellableManager), VoilaTransferListViewModel<C> {

    /**
     * The starting values, item_count "0" and an empty plural, are the same ones bind's mapping
     * produces for an empty list, so the title reads the same before and after an empty emission.
     */
    override val title = VMDComponents.Text.withContent(
        i18n.t(
            KWordTranslation.VOILA_TRANSFER_SIMILAR_PRODUCTS_TITLE,
            "item_count" to "0",
            "plural" to ""
        ), cancellableManager
    )
    override val subtitle = VMDComponents.Text.withContent(
        i18n.get(
            KWordTranslation.VOILA_TRANSFER_SIMILAR_PRODUCTS_SUBTITLE),
            cancellableManager
        )
    override val list = VMDListViewModelImpl<C>(cancellableManager)
    override val bottomText = VMDComponents.Text.withContent(
        i18n.get(
            KWordTranslation.VOILA_TRANSFER_SIMILAR_PRODUCTS_NOTE),
            cancellableManager
        )

    /**
     * All three bindings observe the same publisher, so each emitted list updates visibility, rows
     * and title together.
     */
    fun bind(productList: Publisher<List<C>>) {
        // The whole view model is hidden while the list is empty and shown once it holds at least
        // one entry.
        bindHidden(productList.map { it.isEmpty() })
        list.bindElements(productList)
        title.bindText(
            productList.map {
                // Only sizes above one get the suffix: 0 and 1 give "", and 3 gives "s" with
                // item_count "3".
                val plural = if (it.size > 1) "s" else ""
                i18n.t(
                    KWordTranslation.VOILA_TRANSFER_SIMILAR_PRODUCTS_TITLE,
                    "item_count" to it.size.toString(),
                    "plural" to plural
                )
            }
        )
    }
}
