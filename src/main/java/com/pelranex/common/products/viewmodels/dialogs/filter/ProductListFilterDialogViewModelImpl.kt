/*
 * Builds the filter dialog's view model from the filters in the navigation data, with one toggle
 * per filter plus a title, an icon and reset, apply and cancel buttons. Reset switches off enabled
 * toggles in place. Apply and cancel both go through queueExit, which hides the dialog and runs
 * the navigation on a short timer. Apply sends the switched-on filters as JSON under the
 * navigation data's result key, while cancel navigates back with no result. The navigation
 * delegate is looked up through the provider only when the timer fires.
 */
package com.pelranex.common.products.viewmodels.dialogs.filter

import com.dralanor.trikot.foundation.timers.Timer
import com.dralanor.trikot.foundation.timers.TimerFactory
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDToggleViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.dralanor.trikot.viewmodels.declarative.viewmodel.buttonWithText
import com.dralanor.trikot.viewmodels.declarative.viewmodel.text
import com.dralanor.trikot.viewmodels.declarative.viewmodel.toggleWithText
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.products.model.ProductListFilter
import com.pelranex.common.products.viewmodels.dialogs.BaseSelectionListDialogViewModelImpl
import com.pelranex.common.products.viewmodels.kWordTranslation
import com.pelranex.common.resource.CommonImageResource

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import org.koin.core.annotation.Factory

@Factory
class ProductListFilterDialogViewModelImpl(
    navigationData: ProductListFilterDialogNavigationData,
    private val navigationDelegateProvider: () -> ProductListFilterDialogNavigationDelegate?,
    private val timerFactory: TimerFactory,
    i18N: I18N,
    cancellableManager: CancellableManager
) : BaseSelectionListDialogViewModelImpl(false, cancellableManager), ProductListFilterDialogViewModel {
    private val filteringData = navigationData.filteringData

    override val title = text(i18N.get(KWordTranslation.FILTER_BY)) {
        // With no filters to show, the title is hidden, though the icon and buttons are still
        // built.
        hidden = filteringData.filters.isEmpty()
    }
    override val icon = VMDImageDescriptor.Local(CommonImageResource.ICON_PRODUCT_FILTER)

    /**
     * The identifier is the filter's enum name, so it stays the same whatever the language, unlike
     * the label.
     */
    override val list = filteringData.filters.map {
        ProductFilterListItem(
            identifier = it.productListFilter.name,
            content = toggleWithText(
                label = i18N.get(it.productListFilter.kWordTranslation),
                isOn = it.isSelected
            ) {
                // A non-selectable filter still shows its given on/off state but cannot be
                // toggled, and reset leaves it as it is.
                isEnabled = it.isSelectable
            }
        )
    }

    override val resetButton = buttonWithText(i18N.get(KWordTranslation.RESET_BUTTON)) {
        // Only enabled toggles are cleared, so a disabled toggle that starts on stays on and is
        // still sent when applying.
        list.filter { it.content.isEnabled }.forEach {
            (it.content as VMDToggleViewModelImpl<VMDTextContent>).isOn = false
        }
    }
    override val applyButton = buttonWithText(label = i18N.get(KWordTranslation.CONFIRM).let { label ->
        if (Banner.current.value == Banner.THRIFTY_FOODS) {
            label.uppercase()
        } else {
            label
        }
    }) {
        queueExit {
            // If the provider returns null when the timer fires, no navigation happens and the
            // dialog simply stays hidden.
            navigationDelegateProvider()?.navigateBack(
                resultKey = navigationData.resultKey,
                resultSerializedData = Json.encodeToString(
                    ProductListFilterDialogResult(
                        // Selected toggles are mapped back to filters through their translated label
                        selectedFilters = list.filter { it.content.isOn }.mapNotNull { filterViewModel ->
                            ProductListFilter.entries.firstOrNull {
                                // When two filters share a translated label, the first enum entry
                                // wins, and a label that matches no entry is dropped by
                                // mapNotNull.
                                filterViewModel.content.label.text == i18N.get(it.kWordTranslation)
                            }
                        }
                    )
                )
            )
        }
    }
    override val cancelButton = buttonWithText(label = i18N.get(KWordTranslation.CANCEL).let { label ->
        if (Banner.current.value == Banner.THRIFTY_FOODS) {
            label.uppercase()
        } else {
            label
        }
    }) {
        // Cancel sends no result data, so the caller receives nothing under the result key.
        queueExit { navigationDelegateProvider()?.navigateBack() }
    }

    override fun setVisibility(visibility: Boolean) {
        isVisible = visibility
    }

    /**
     * Holds the pending exit timer so that a later queueExit call can cancel it.
     */
    private var exitAnimationDelay: Timer? = null

    private fun queueExit(action: () -> Unit) {
        setVisibility(visibility = false)
        // The dialog is hidden first and the action runs 150 ms later, so the exit animation can
        // play before navigating back. Only the latest timer is kept in exitAnimationDelay; a
        // second tap cancels the pending action and queues its own.
        exitAnimationDelay?.cancel()
        exitAnimationDelay = timerFactory.single(150.toDuration(DurationUnit.MILLISECONDS)) { action() }
    }
}
