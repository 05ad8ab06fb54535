/*
 * Builds the unavailable-products section from two streams: a loading flag and the list of
 * unmatched products. After construction, bind must be called to wire the hidden state, pluralized
 * title and item list to those streams and to attach the expand toggle. Until bind runs, the title
 * stays empty and the list has no elements. Only the footer text and the button image are fixed at
 * construction.
 */
package com.pelranex.common.viewmodels.voila.transfer.list.unavailable

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.asPublisher
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDListViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDPublishedProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.published
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.model.voila.matchToVoilaProduct.VoilaNotMatchedProduct
import com.pelranex.common.resource.CommonImageResource
import org.reactivestreams.Publisher

class VoilaTransferUnavailableProductListViewModelImpl(
    private val i18n: I18N,
    cancellableManager: CancellableManager,
): VMDViewModelImpl(cancellableManager), VoilaTransferUnavailableProductListViewModel {

    override val title: VMDTextViewModelImpl = VMDComponents.Text.empty(cancellableManager)
    override val subtitle: VMDTextViewModelImpl = VMDComponents.Text.empty(cancellableManager)
    override val list: VMDListViewModelImpl<VoilaUnavailableProductViewModel> =
        VMDListViewModelImpl(cancellableManager)
    override val bottomText: VMDTextViewModelImpl =
        VMDComponents.Text.withContent(
            i18n[KWordTranslation.VOILA_TRANSFER_UNAVAILABLE_PRODUCTS_SECTION_FOOTER],
            cancellableManager
        )
    override val expandButton: VMDButtonViewModelImpl<VMDImageContent> =
        VMDComponents.Button.withImage(CommonImageResource.DOWN_ARROW, cancellableManager)

    /**
     * Starts collapsed and changes only through the expand button's action, which publishes the
     * negation of the current value.
     */
    private val isExpandedDelegate: VMDPublishedProperty<Boolean> = published(false, this)
    override val isExpanded: Boolean by isExpandedDelegate

    /**
     * Adds isExpanded under the interface property's name to the inherited name-to-property map.
     * Lazy, so the map is built once on first access.
     */
    override val propertyMapping: Map<String, VMDPublishedProperty<*>> by lazy {
        super.propertyMapping.toMutableMap().apply {
            put(VoilaTransferUnavailableProductListViewModel::isExpanded.name, isExpandedDelegate)
        }
    }

    fun bind(
        isLoading: Publisher<Boolean>,
        productList: Publisher<List<VoilaNotMatchedProduct>>
    ) {

        // Hidden while loading or when there is nothing to show. With loading false and 0 products
        // the result is true (hidden); with loading false and 3 products it is false (shown).
        bindHidden(
            isLoading.safeCombine(productList).map { pair -> pair.first || pair.second.isEmpty() }
        )

        title.bindText(productList.map {
            // Suffix passed to the translation: 1 product gives an empty suffix and 2 give "s". 0
            // also gives empty, but the section is then hidden anyway.
            val plural = if(it.size > 1)
                "s"
            else
                ""
            i18n.t(
                KWordTranslation.VOILA_TRANSFER_UNAVAILABLE_PRODUCTS_SECTION_HEADER,
                "no_match_item_count" to it.size.toString(),
                "plural" to plural
            )
        })

        list.bindElements(
            productList.map {
                // Each emission replaces all rows with fresh view models, and every row shares
                // this view model's cancellableManager.
                it.map { product ->
                    VoilaUnavailableProductViewModelImpl(product, cancellableManager)
                }
            }
        )

        // The action reads isExpanded when tapped, not when bound, so each tap flips the current
        // value: false becomes true, then true becomes false.
        expandButton.setAction{
            updatePropertyPublisher(
                this::isExpanded,
                cancellableManager,
                this.isExpanded.not().asPublisher()
            )
        }

    }

}
