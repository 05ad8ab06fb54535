/*
 * Builds the meal planner home view model: a header image, an optional description and a list of
 * cells derived from a stream of cell view data. Until bindContent is called, description stays
 * null, headerBackground comes from the empty image factory and no cell stream is bound.
 * bindContent maps every emitted list into cell contents, picks the header image from
 * headerIsHidden, and publishes a description only when the header is shown. refresh forwards to
 * the injected suspend function, and the description delegate is exposed through propertyMapping
 * so its updates are published.
 */
package com.pelranex.common.viewmodels.mealPlanner.home

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDImageViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDListViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDPublishedProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.published
import com.pelranex.common.domain.mealplanner.MealPlannerPeriod
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.mealplanner.usecase.MealPlannerHomeCellViewData
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.viewmodels.mealPlanner.home.cell.MealPlannerHomeCellContent
import com.pelranex.common.viewmodels.mealPlanner.home.cell.MealPlannerHomeLockedCellContentImpl
import com.pelranex.common.viewmodels.mealPlanner.home.cell.MealPlannerHomePeriodCellContentImpl
import com.pelranex.common.viewmodels.mealPlanner.home.cell.MealPlannerHomeSmallCellContentImpl
import com.pelranex.common.viewmodels.mealPlanner.home.recipes.RecipeListType
import kotlin.reflect.KSuspendFunction0
import org.reactivestreams.Publisher

class MealPlannerHomeViewModelImpl(
    private val i18N: I18N,
    cancellableManager: CancellableManager,
    private val onRefresh: KSuspendFunction0<Unit>,
) : VMDViewModelImpl(cancellableManager), MealPlannerHomeViewModel {

    /**
     * Starts as null and is owned by this view model, so a later updatePropertyPublisher call
     * replaces the value through this delegate.
     */
    private val descriptionDelegate = published<VMDTextViewModel?>(null, this)
    override val description: VMDTextViewModel? by descriptionDelegate
    override val cells = VMDListViewModelImpl<MealPlannerHomeCellContent>(cancellableManager)
    override val headerBackground = VMDComponents.Image.empty(cancellableManager)

    override suspend fun refresh() {
        onRefresh.invoke()
    }

    /**
     * headerIsHidden controls both the header image and whether a description is published;
     * cellAction is handed to period and small cells but not to locked ones.
     */
    fun bindContent(
        cellContent: Publisher<List<MealPlannerHomeCellViewData>>,
        headerIsHidden: Boolean,
        cellAction: (RecipeListType, period: MealPlannerPeriod) -> Unit
    ) {
        cells.bindElements(buildCellListContent(cellContent, cellAction))
        headerBackground.bindImage(just(VMDImageDescriptor.Local(getHeaderImageResource(headerIsHidden))))
        // When the header is hidden nothing is published, so on a first bind the description stays
        // null.
        if (headerIsHidden.not()) {
            updatePropertyPublisher(this::description, cancellableManager, just(VMDComponents.Text.withContent(i18N.get(KWordTranslation.MEAL_PLANNER_HOME_DESCRIPTION), cancellableManager)))
        }
    }

    /**
     * For example, headerIsHidden = true selects the NO_DESCRIPTION background, which matches the
     * missing description text.
     */
    private fun getHeaderImageResource(headerIsHidden: Boolean) =
        when (headerIsHidden) {
            true -> CommonImageResource.ICON_MEAL_PLANNER_HOME_HEADER_BACKGROUND_NO_DESCRIPTION
            false -> CommonImageResource.ICON_MEAL_PLANNER_HOME_HEADER_BACKGROUND
        }

    /**
     * Each emission of the source list is rebuilt in full, creating new cell objects for every
     * element, and the list keeps the source order.
     */
    private fun buildCellListContent(
        cellData: Publisher<List<MealPlannerHomeCellViewData>>,
        cellAction: (RecipeListType, period: MealPlannerPeriod) -> Unit
    ) =
        cellData.map { data ->
            data.map { cellData ->
                createCellContent(cellData, cellAction)
            }
        }

    private fun createCellContent(
        cellData: MealPlannerHomeCellViewData,
        cellAction: (RecipeListType, period: MealPlannerPeriod) -> Unit
    ) : MealPlannerHomeCellContent {
        // CURRENT and NEXT become a period cell only when available and a locked cell otherwise;
        // every other type, such as PAST or FAVORITES, becomes a small cell.
        return when (cellData.recipeListTypeAvailability.type) {
            RecipeListType.CURRENT, RecipeListType.NEXT -> {
                if (cellData.recipeListTypeAvailability.isAvailable) {
                    MealPlannerHomePeriodCellContentImpl(i18N, cellData, cellAction)
                } else {
                    // Locked cells receive false as their third argument and no cellAction, so
                    // they carry no tap handler from here.
                    MealPlannerHomeLockedCellContentImpl(i18N, cellData, false)
                }
            }
            else -> {
                MealPlannerHomeSmallCellContentImpl(i18N, cellData, cellAction)
            }
        }
    }

    // Registers the description delegate so its changes are published
    override val propertyMapping: Map<String, VMDPublishedProperty<*>> by lazy {
        // Computed lazily on first access. It copies the inherited mapping and adds the delegate
        // under "description", the same name as the property referenced in bindContent.
        super.propertyMapping.toMutableMap().also {
            it["description"] = descriptionDelegate
        }
    }
}
