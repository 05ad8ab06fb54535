/*
 * Turns the "more" screen's view data into a list of grouped cell sections for the UI. A caller
 * passes bindContent a publisher of view data, a loading publisher and an item callback. Each
 * emitted view data has its sections mapped in order through buildGroupedSection, which picks a
 * builder by section kind, and the resulting list is bound to the content list on the main
 * dispatcher. Standard items call the caller's callback when tapped, while the update cell
 * navigates through a delegate fetched on demand.
 */
package com.pelranex.common.more.viewmodel

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.PublishedSubClass
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDListViewModelImpl
import com.pelranex.common.appupdate.ApplicationVersionUseCase
import com.pelranex.common.more.usecase.MoreItemViewData
import com.pelranex.common.more.usecase.MoreSectionViewData
import com.pelranex.common.more.usecase.MoreViewData
import com.pelranex.common.viewmodels.common.BaseNavigationDelegate
import com.pelranex.common.viewmodels.common.GroupedContent
import com.pelranex.common.viewmodels.common.GroupedContentStyle
import com.pelranex.common.viewmodels.common.ListSection
import com.pelranex.common.viewmodels.common.navigation.BaseScreenViewModelImpl
import com.pelranex.common.viewmodels.topbar.TopBarViewData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.reactive.asPublisher

import org.reactivestreams.Publisher

@PublishedSubClass(superClass = BaseScreenViewModelImpl::class)
class MoreViewModelImpl(
    private val i18N: I18N,
    cancellableManager: CancellableManager,
    topBarViewData: TopBarViewData,
    private val applicationVersionUseCase: ApplicationVersionUseCase,
    internal val navigationDelegateProvider: () -> BaseNavigationDelegate?,
): BaseMoreViewModelImpl(
    isLoadingInitialValue = false,
    topBarViewData = topBarViewData,
    navigationDelegateProvider = navigationDelegateProvider,
    cancellableManager = cancellableManager,
    // No-op callback
    {}
), MoreViewModel {

    // Holds the current list of grouped sections; it stays empty until bindContent supplies
    // elements.
    override val content = VMDListViewModelImpl<GroupedContent<MoreCellContent>>(cancellableManager)

    fun bindContent(
        viewData: Publisher<MoreViewData>,
        isLoading: Publisher<Boolean>,
        itemAction: (MoreItemViewData) -> Unit
    ) {
        // The loading state is bound separately from the content, so the two publishers may emit
        // independently.
        bindIsLoading(isLoading)

        // Every emission of viewData rebuilds all sections from scratch and replaces the whole
        // list, rather than patching it.
        content.bindElements(
            viewData.asFlow()
                .map { it.sections.map { section -> buildGroupedSection(section, itemAction) } }
                .asPublisher(Dispatchers.Main)
        )
    }

    // An Empty section throws IllegalStateException inside the flow's map, so it ends the content
    // stream rather than being skipped.
    internal suspend fun buildGroupedSection(
        moreSectionViewData: MoreSectionViewData,
        itemAction: (MoreItemViewData) -> Unit
    ): GroupedContent<MoreCellContent> = when (moreSectionViewData) {
        is MoreSectionViewData.ApplicationUpdate -> buildApplicationUpdateSection()
        is MoreSectionViewData.ApplicationVersion -> buildApplicationVersionSection()
        is MoreSectionViewData.Empty -> throw IllegalStateException("Empty section unsupported")
        is MoreSectionViewData.SectionTitle -> buildSectionHeader(moreSectionViewData)
        is MoreSectionViewData.Standard -> buildStandardSection(moreSectionViewData, itemAction)
    }

    private fun buildStandardSection(
        moreSectionViewData: MoreSectionViewData.Standard,
        itemAction: (MoreItemViewData) -> Unit
    ): GroupedContent<MoreCellContent> = ListSection(
        identifier = moreSectionViewData.identifier,
        style = GroupedContentStyle.GROUPED,
        elements = moreSectionViewData.items.map { item ->
            when (item.type) {
                // Only the banner login or register type gets the become-a-member cell, and every
                // other type gets a standard cell. Each action closure captures its own item, so a
                // tap reports exactly that item.
                MoreItemViewData.Type.LOGIN_OR_REGISTER_WITH_BANNER -> MoreCellContentBecomeAMemberImpl( item, i18N = i18N, action = { itemAction(item) })
                else-> MoreCellContentStandardImpl(item, i18N = i18N, action = { itemAction(item) })
            }
        }
    )

    private suspend fun buildApplicationUpdateSection(): GroupedContent<MoreCellContent> {
        // Each build of this section awaits a fresh version query, so every viewData emission
        // repeats it.
        val applicationInformation = applicationVersionUseCase.applicationVersionInfo()

        return ListSection(
            identifier = "ApplicationUpdate",
            style = GroupedContentStyle.NONE,
            elements = listOf(
                MoreCellContentApplicationUpdateImpl(
                    i18N = i18N,
                    versionString = applicationInformation.currentVersion,
                    isNewVersionAvailable = applicationInformation.isUpdateAvailable
                ) {
                    // The delegate is looked up when the cell is tapped, not when it is built; if
                    // the provider returns null, the tap does nothing.
                    navigationDelegateProvider()?.navigateToUrl(applicationInformation.storeURI)
                }
            )
        )
    }

    private suspend fun buildApplicationVersionSection(): GroupedContent<MoreCellContent> {
        // This query is separate from the update section's, so a screen showing both sections
        // performs it twice per emission.
        val applicationInformation = applicationVersionUseCase.applicationVersionInfo()

        return ListSection(
            identifier = "ApplicationVersion",
            style = GroupedContentStyle.NONE,
            elements = listOf(
                MoreCellContentApplicationVersionImpl(
                    versionString = applicationInformation.currentVersion
                )
            )
        )
    }

    // The translated title serves as both the section identifier and the header text, so two
    // headers with the same title share an identifier.
    private fun buildSectionHeader(moreSectionViewData: MoreSectionViewData.SectionTitle): GroupedContent<MoreCellContent> = ListSection(
        identifier = i18N.get(moreSectionViewData.title),
        style = GroupedContentStyle.NONE,
        elements = listOf(
            MoreCellContentSectionHeaderImpl(
                title = i18N.get(moreSectionViewData.title),
            )
        )
    )
}
