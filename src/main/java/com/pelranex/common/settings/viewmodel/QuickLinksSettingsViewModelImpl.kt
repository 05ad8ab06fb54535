/*
 * Builds the quick-links section of the settings screen from a stream of promotional content
 * types. Each emission passed to bindContent yields the list items with their position styles, the
 * hidden flag and the title and subtitle texts. The section starts hidden and stays hidden until
 * bindContent is called and an emission is non-empty. Reordering is not applied here:
 * onMoveQuickLinks only forwards the indices to the onMove callback given at construction, so the
 * list changes only when a new list is published.
 */
package com.pelranex.common.settings.viewmodel

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDListViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.text
import com.pelranex.common.home.usecase.HomePromotionalContentType
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.shared.ListItemStyle
import org.reactivestreams.Publisher

class QuickLinksSettingsViewModelImpl(
    private val i18N: I18N,
    cancellableManager: CancellableManager,
    private val onMove: (from: Int, to: Int) -> Unit
) : VMDViewModelImpl(cancellableManager), QuickLinksSettingsViewModel {
    override val title = text()
    override val icon = VMDImageDescriptor.Local(CommonImageResource.ERROR_BOX_ICON)
    override val subtitle = text()

    override val quickLinksItems: VMDListViewModelImpl<QuickLinksItemContent> = VMDListViewModelImpl(cancellableManager)

    init {
        // Hidden from construction so nothing shows before bindContent supplies content.
        setHidden(true)
    }

    fun bindContent(
        quickLinksContent: Publisher<List<HomePromotionalContentType>>
    ) {
        quickLinksItems.bindElements(quickLinksContent.map {
            it.mapIndexed { index, quickLinkType ->
                val listStyle = if (it.size == 1) {
                    ListItemStyle.SINGLE
                } else if (index == 0) {
                    ListItemStyle.FIRST
                } else if (index == it.lastIndex) {
                    ListItemStyle.LAST
                } else {
                    ListItemStyle.MIDDLE
                }
                // The identifier is the enum name, so each content type keeps a stable id across
                // emissions.
                QuickLinksItemContent(
                    identifier = quickLinkType.name,
                    quickLink = when (quickLinkType) {
                        HomePromotionalContentType.STAMPS -> i18N.get(KWordTranslation.SETTINGS_STAMPS_QUICK_LINK)
                        HomePromotionalContentType.BANNER_PROMOTION -> i18N.get(KWordTranslation.SETTINGS_BANNER_PROMOTION_QUICK_LINK)
                        HomePromotionalContentType.FLYERS -> i18N.get(KWordTranslation.SETTINGS_FLYERS_QUICK_LINK)
                        HomePromotionalContentType.OFFERS -> i18N.get(KWordTranslation.SETTINGS_OFFERS_QUICK_LINK)
                        HomePromotionalContentType.TADA -> i18N.get(KWordTranslation.SETTINGS_TADA_QUICK_LINK)
                        HomePromotionalContentType.HOCKEY_PROMOTION -> i18N.get(KWordTranslation.SETTINGS_HOCKEY_PROMOTION_QUICK_LINK)
                    },
                    style = listStyle,
                )
            }
        })

        // An empty emission hides the whole section.
        bindHidden(quickLinksContent.map { it.isEmpty() })

        // The texts do not depend on the list, but mapping from the same stream ties them to its
        // emissions; the title is uppercased.
        title.bindText(quickLinksContent.map { i18N.get(KWordTranslation.SETTINGS_QUICK_LINKS_TITLE).uppercase() })
        subtitle.bindText(quickLinksContent.map { i18N.get(KWordTranslation.SETTINGS_QUICK_LINKS_SUBTITLE) })
    }

    override fun onMoveQuickLinks(quickLinkIndex: Int, newIndex: Int) {
        // Indices are forwarded unchanged, with no bounds check.
        onMove(quickLinkIndex, newIndex)
    }
}
