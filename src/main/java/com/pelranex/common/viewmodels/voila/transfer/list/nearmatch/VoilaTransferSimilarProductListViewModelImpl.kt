/*
 * Builds the view model for a selectable list of near-match products, with a title that shows the
 * product count, a subtitle, a bottom note and a "select all" toggle. Nothing reacts to data until
 * bind is called. bind hides the whole view while loading or when the list is empty, and it makes
 * one toggle view model for each product. It also keeps the item toggles and the select-all toggle
 * in sync in both directions. selectedNearMatchProducts reads the checked items back out.
 */
package com.pelranex.common.viewmodels.voila.transfer.list.nearmatch

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDListViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.model.voila.matchToVoilaProduct.VoilaNearMatchProduct
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.usecase.locale.LocaleUseCase
import com.pelranex.common.viewmodels.factory.withTextImage
import com.pelranex.common.viewmodels.voila.transfer.list.VoilaTransferListViewModel
import org.reactivestreams.Publisher

class VoilaTransferSimilarProductListViewModelImpl(
    private val i18n: I18N,
    private val localeUseCase: LocaleUseCase,
    cancellableManager: CancellableManager
) : VMDViewModelImpl(cancellableManager), VoilaTransferSimilarProductListViewModel,
    VoilaTransferListViewModel<VoilaNearMatchProductViewModel> {


    /**
     * Until bind runs, the title shows a count of "0" with no plural suffix.
     */
    override val title = VMDComponents.Text.withContent(
        i18n.t(
            KWordTranslation.VOILA_TRANSFER_SIMILAR_PRODUCTS_TITLE,
            ITEM_COUNT to ZERO,
            PLURAL to ""
        ),
        cancellableManager
    )

    override val subtitle = VMDComponents.Text.withContent(
        text = i18n.get(KWordTranslation.VOILA_TRANSFER_SIMILAR_PRODUCTS_SUBTITLE),
        cancellableManager = cancellableManager
    )

    override val list = VMDListViewModelImpl<VoilaNearMatchProductViewModel>(cancellableManager)

    override val bottomText = VMDComponents.Text.withContent(
        text = i18n.get(KWordTranslation.VOILA_TRANSFER_SIMILAR_PRODUCTS_NOTE),
        cancellableManager = cancellableManager
    )

    override val selectAllCheckbox = VMDComponents.Toggle.withTextImage(
        i18n.get(KWordTranslation.VOILA_TRANSFER_SIMILAR_PRODUCTS_SELECT_ALL),
        CommonImageResource.CHECKBOX_UNCHECK,
        cancellableManager
    )

    /**
     * Keeps only the elements whose checkbox is on and casts each one to the Impl to read its
     * content, so it relies on the elements having been built by bind.
     */
    val selectedNearMatchProducts: Publisher<List<VoilaNearMatchProduct>> =
        list.publisherForProperty(list::elements).map { toggleViewModelList ->
            toggleViewModelList.filter { it.checkbox.isOn }
                .map { (it as VoilaNearMatchProductViewModelImpl).content }
        }

    /**
     * Call this once. Each call adds new bindings and subscriptions on top of any made before.
     */
    fun bind(isLoading: Publisher<Boolean>, productList: Publisher<List<VoilaNearMatchProduct>>) {
        bindHidden(isLoading.safeCombine(productList).map {
            it.first || it.second.isEmpty()
        })

        // A size of 1 or 0 gives an empty suffix, and a size of 2 gives "s".
        this.title.bindText(productList.map {
            i18n.t(
                KWordTranslation.VOILA_TRANSFER_SIMILAR_PRODUCTS_TITLE,
                ITEM_COUNT to it.size.toString(),
                PLURAL to if (it.size > ONE) "s" else ""
            )
        })

        // Every emission of productList builds a new set of item view models, so checkbox states
        // are not carried over from the previous list.
        list.bindElements(productList.map {
            it.map { nearMatchProduct ->
                VoilaNearMatchProductViewModelImpl(nearMatchProduct, cancellableManager).apply {
                    val isCheckboxChecked = checkbox.publisherForProperty(checkbox::isOn)
                    // The checked state is combined with the current locale, so the product name
                    // is re-rendered when the locale changes, not only when the checkbox changes.
                    checkbox.bindContent(isCheckboxChecked.safeCombine(localeUseCase.currentLocale()).map { (isOn, locale) ->
                        VMDTextImagePairContent(
                            text = nearMatchProduct.name(locale),
                            image = if (isOn) CommonImageResource.CHECKBOX_CHECK
                            else CommonImageResource.CHECKBOX_UNCHECK
                        )
                    })

                    // Each item's toggle reports to onCheckboxChecked so that the select-all
                    // toggle follows the items.
                    isCheckboxChecked.subscribe(this.cancellableManager) {
                        onCheckboxChecked(it)
                    }
                }
            }
        })

        // distinctUntilChanged keeps the select-all logic from running again on a repeated value,
        // for example when onCheckboxChecked sets a value that is already set.
        val isSelectAllChecked = selectAllCheckbox.publisherForProperty(selectAllCheckbox::isOn).distinctUntilChanged()
        this.selectAllCheckbox.bindContent(isSelectAllChecked.map { isSelected ->
            if (isSelected) {
                VMDTextImagePairContent(
                    text = i18n.get(KWordTranslation.VOILA_TRANSFER_SIMILAR_PRODUCTS_UNSELECT_ALL),
                    image = CommonImageResource.CHECKBOX_CHECK
                )
            } else {
                VMDTextImagePairContent(
                    text = i18n.get(KWordTranslation.VOILA_TRANSFER_SIMILAR_PRODUCTS_SELECT_ALL),
                    image = CommonImageResource.CHECKBOX_UNCHECK
                )
            }

        })

        // Unselecting "select all" clears the items, unless it came from a single item being unchecked
        isSelectAllChecked.subscribe(cancellableManager) { isSelected ->
            val allChecked = list.elements.all { it.checkbox.isOn }
            // Example with 3 items: the user unchecks one item while select-all is on, so
            // onCheckboxChecked turns select-all off. Here nbOfNotChecked is 1, so the other two
            // stay checked. If the user turns off select-all directly while all 3 are checked,
            // nbOfNotChecked is 0, so all 3 are cleared.
            val nbOfNotChecked = list.elements.filter { !it.checkbox.isOn }.count()

            // Turning select-all on while any item is unchecked checks every item.
            if (isSelected && !allChecked) list.elements.forEach { it.checkbox.onValueChange(true) }
            else if (!isSelected && nbOfNotChecked != ONE
                && list.elements.any { it.checkbox.isOn }
            ) list.elements.forEach { it.checkbox.onValueChange(false) }
        }
    }

    /**
     * This is the reverse sync. Checking the last unchecked item turns select-all on. Unchecking
     * an item while select-all is on turns it off, because that item is then the only unchecked
     * one.
     */
    private fun onCheckboxChecked(isChecked: Boolean) {
        val allChecked = list.elements.all { it.checkbox.isOn }
        val nbOfNotChecked = list.elements.filter { !it.checkbox.isOn }.count()

        if (isChecked && allChecked) {
            selectAllCheckbox.onValueChange(true)
        } else if (!isChecked && nbOfNotChecked == ONE && selectAllCheckbox.isOn) {
            selectAllCheckbox.onValueChange(false)
        }
    }

    /**
     * ITEM_COUNT and PLURAL are the placeholder keys passed to the title translation.
     */
    companion object {
        private const val ITEM_COUNT = "item_count"
        private const val PLURAL = "plural"
        private const val ZERO = "0"
        private const val ONE = 1
    }
}
