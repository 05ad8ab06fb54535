/*
 * Builds the model for a sort-choice dialog, with one radio item for each sort that the current
 * banner offers. All items are bound to one behavior subject, seeded with the incoming sort, so
 * tapping any item leaves exactly one selected. Confirm encodes the chosen sort as JSON and
 * returns it under the caller's result key. Cancel hides the dialog first and navigates back after
 * a short delay. The navigation delegate is fetched on each tap, so if it is null the tap does
 * nothing.
 */
package com.pelranex.common.products.viewmodels.dialogs.sort

import com.dralanor.trikot.foundation.timers.Timer
import com.dralanor.trikot.foundation.timers.TimerFactory
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.dralanor.trikot.viewmodels.declarative.viewmodel.buttonWithText
import com.dralanor.trikot.viewmodels.declarative.viewmodel.text
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.products.model.ProductListSort
import com.pelranex.common.products.viewmodels.dialogs.BaseSelectionListDialogViewModelImpl
import com.pelranex.common.products.viewmodels.dialogs.VMDRadioButtonItemViewModelImpl
import com.pelranex.common.resource.CommonImageResource
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.koin.core.annotation.Factory

@Factory
class ProductListSortDialogViewModelImpl(
    navigationData: ProductListSortDialogNavigationData,
    private val navigationDelegateProvider: () -> ProductListSortDialogNavigationDelegate?,
    private val timerFactory: TimerFactory,
    i18N: I18N,
    cancellableManager: CancellableManager
) : BaseSelectionListDialogViewModelImpl(
    true,
    cancellableManager
), ProductListSortDialogViewModel {

    /**
     * Holds the pending exit timer; each cancel tap replaces it, so only the latest timer stays
     * referenced.
     */
    private var exitAnimationDelay: Timer? = null
    /**
     * Holds the single selected sort; each item's selected state is derived from it, so setting a
     * new value deselects the previous item.
     */
    private val selectedOption = Publishers.behaviorSubject(navigationData.currentSort)

    override val title: VMDTextViewModelImpl = text(
        i18N[KWordTranslation.FILTER_SORT_BY]
    )

    override val icon: VMDImageDescriptor.Local = VMDImageDescriptor.Local(
        CommonImageResource.ICON_PRODUCT_SORT
    )

    /**
     * Identifiers are the enum names, for example "A_TO_Z", so they stay unique within the list.
     */
    override val options: List<ProductSortListItem> = getAvailableSorts().map { sortOption ->
        ProductSortListItem(
            identifier = sortOption.name,
            content = VMDRadioButtonItemViewModelImpl(
                isSelectedInitialValue = navigationData.currentSort == sortOption,
                textInitialValue = when (sortOption) {
                    // The when is exhaustive over ProductListSort, so adding a sort value needs a
                    // new label branch here.
                    ProductListSort.RELEVANCE -> i18N[KWordTranslation.FILTER_SORT_RELEVANCE]
                    ProductListSort.A_TO_Z -> i18N[KWordTranslation.FILTER_SORT_A_Z]
                    ProductListSort.Z_TO_A -> i18N[KWordTranslation.FILTER_SORT_Z_A]
                    ProductListSort.BEST_VALUE -> i18N[KWordTranslation.FILTER_SORT_BEST_VALUE]
                },
                cancellableManager = cancellableManager,
                actionBlock = {
                    selectedOption.value = sortOption
                }
            ).apply {
                // Binding ties the radio state to the shared subject from then on, rather than
                // only to the initial value computed above.
                bindIsSelected(
                    selectedOption.map { it == sortOption }
                )
            }
        )
    }

    /**
     * This dialog offers no reset action.
     */
    override val resetButton: Nothing? = null

    override val applyButton: VMDButtonViewModelImpl<VMDTextContent> = buttonWithText(
        uppercaseFor(
            text = i18N[KWordTranslation.CONFIRM],
            banner = Banner.current.value
        ),
        {
            // If the subject holds null, confirming does nothing; otherwise the result key carries
            // the serialized sort back to the caller.
            selectedOption.value?.let { sort ->
                navigationDelegateProvider()?.navigateBack(
                    navigationData.resultKey,
                    Json.encodeToString(ProductListSortDialogResult(sort))
                )
            }
        }
    )

    override val cancelButton: VMDButtonViewModelImpl<VMDTextContent> = buttonWithText(
        uppercaseFor(
            text = i18N[KWordTranslation.CANCEL],
            banner = Banner.current.value
        ),
        {
            // Hiding first gives the exit animation 150 ms to play before the back navigation
            // runs.
            queueExit {
                navigationDelegateProvider()?.navigateBack()
            }
        }
    )

    private fun getAvailableSorts(): List<ProductListSort> {
        // Read once, when the options are built; Thrifty Foods gets every sort except best value,
        // and IGA gets all of them.
        return when (Banner.current.value) {
            Banner.IGA -> ProductListSort.entries
            Banner.THRIFTY_FOODS -> ProductListSort.entries.filterNot {
                it == ProductListSort.BEST_VALUE
            }
        }
    }

    override fun setVisibility(visibility: Boolean) {
        // Only the inherited visibility flag changes; queueExit relies on this to start the hide
        // animation.
        isVisible = visibility
    }

    // Hides the dialog, then runs the action once the exit animation has had time to play.
    private fun queueExit(action: () -> Unit) {
        setVisibility(false)
        exitAnimationDelay = timerFactory.single(150.toDuration(DurationUnit.MILLISECONDS)) {
            action()
        }
    }

    private fun uppercaseFor(
        text: String,
        banner: Banner
    ) = when (banner) {
        // Only Thrifty Foods uppercases labels, so "Confirm" becomes "CONFIRM"; the banner is read
        // once at construction, so later banner changes don't relabel the buttons.
        Banner.THRIFTY_FOODS -> text.uppercase()
        else -> text
    }
}
