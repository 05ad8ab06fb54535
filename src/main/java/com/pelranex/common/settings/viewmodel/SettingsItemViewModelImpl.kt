/*
 * Builds the view models for rows on a settings screen, with subclasses for navigation, switch,
 * validity period and language dropdown rows. Each subclass turns its view data into localized
 * text or toggle components at construction, using the I18N it is given. The shared base keeps the
 * row's data and exposes an action that does nothing until bindContent installs a tap handler.
 * Switch rows forward toggle changes only after bind is called. The dropdown publishes its
 * expanded state through a published property that it registers itself.
 */
package com.pelranex.common.settings.viewmodel

import com.dralanor.trikot.foundation.concurrent.atomic
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDToggleViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.utilities.VMDDispatchQueues
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDPublishedProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.published
import com.pelranex.common.extensions.animated
import com.pelranex.common.extensions.toDisplayNameKey
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.model.Locale
import com.pelranex.common.settings.usecase.SettingsItemNavigationDestination
import com.pelranex.common.settings.usecase.SettingsItemSwitchType
import com.pelranex.common.settings.usecase.SettingsItemViewData

/**
 * Keeps the row's data, so the tap handler gets the same object this row was built from.
 */
sealed class SettingsItemViewModelImpl(
    private val viewData: SettingsItemViewData,
    cancellableManager: CancellableManager,
) : VMDViewModelImpl(cancellableManager), SettingsItemViewModel {
    /**
     * Starts as a no-op, so tapping a row before bindContent is called does nothing.
     */
    override var action by atomic<() -> Unit>({})

    /**
     * Replaces action, so calling it again overwrites the earlier handler rather than adding a
     * second one.
     */
    fun bindContent(tapAction: (SettingsItemViewData) -> Unit) {
        action = {
            VMDDispatchQueues.uiQueue.dispatch {
                tapAction(viewData)
            }
        }
    }

    class NavigationImpl(
        i18N: I18N,
        viewData: SettingsItemViewData.Navigation,
        cancellableManager: CancellableManager,
    ) : SettingsItemViewModelImpl(viewData, cancellableManager), SettingsItemViewModel.Navigation {

        /**
         * The when is used as an expression, so it must cover every destination, and a new
         * destination value fails compilation until it gets a title here.
         */
        override val title: VMDTextViewModelImpl = when (viewData.destination) {
            SettingsItemNavigationDestination.ADDRESS_BOOK ->
                VMDComponents.Text.withContent(
                    i18N.get(KWordTranslation.PROFILE_NAVIGATION_ADDRESS_BOOK),
                    cancellableManager,
                )
            SettingsItemNavigationDestination.NOTIFICATIONS ->
                VMDComponents.Text.withContent(
                    i18N.get(KWordTranslation.USER_PROFILE_NOTIFICATION_TITLE),
                    cancellableManager,
                )
            SettingsItemNavigationDestination.LANGUAGE_SETTINGS ->
                VMDComponents.Text.withContent(
                    i18N.get(KWordTranslation.SETTINGS_LANGUAGE),
                    cancellableManager,
                )
        }

        /**
         * Includes the locale, so the same row gets a different identifier after the language
         * changes.
         */
        override val identifier: String = "${viewData}.destination.name_${viewData.locale}"
    }

    class SwitchImpl(
        i18N: I18N,
        viewData: SettingsItemViewData.Switch,
        private val valueChanged: (Boolean) -> Unit,
        cancellableManager: CancellableManager,
    ) : SettingsItemViewModelImpl(viewData, cancellableManager), SettingsItemViewModel.Switch {

        override val identifier: String = "${viewData}.type.name_${viewData.locale}"

        /**
         * The initial on or off state comes from viewData.initialValue, and the title is chosen
         * per switch type.
         */
        override val toggle: VMDToggleViewModelImpl<VMDTextContent> = when (viewData.type) {
            SettingsItemSwitchType.SHOW_CARD_ON_ROTATION ->
                VMDComponents.Toggle.withText(
                    i18N.get(KWordTranslation.SETTINGS_LOYALTY_CARD_ROTATION_TITLE),
                    viewData.initialValue,
                    cancellableManager,
                )

        }

        /**
         * Until this runs, flipping the toggle never reaches valueChanged. The subscription lasts
         * as long as cancellableManager, so calling bind twice subscribes twice.
         */
        fun bind() {
            toggle.publisherForProperty(toggle::isOn).subscribe(cancellableManager, valueChanged)
        }
    }

    class ValidityPeriodImpl(
        i18N: I18N,
        viewData: SettingsItemViewData.ValidityPeriod,
        cancellableManager: CancellableManager,
    ) : SettingsItemViewModelImpl(viewData, cancellableManager), SettingsItemViewModel.ValidityPeriod {
        /**
         * Fixed text plus the locale, so it changes only when the locale does.
         */
        override val identifier: String = "ValidityPeriod_${viewData.locale}"

        override val title: VMDTextViewModelImpl =
            VMDComponents.Text.withContent(i18N.get(KWordTranslation.SETTINGS_VALIDITY_PERIOD), cancellableManager)

        /**
         * Shows the chosen period through its display-name key, translated with the same I18N as
         * the title.
         */
        override val currentChoice: VMDTextViewModelImpl =
            VMDComponents.Text.withContent(i18N.get(viewData.currentChoice.toDisplayNameKey), cancellableManager)
    }

    class DropDownImpl(
        i18N: I18N,
        viewData: SettingsItemViewData.Language,
        private val valueChange: (String) -> Unit,
        cancellableManager: CancellableManager,
    ) : SettingsItemViewModelImpl(viewData, cancellableManager),
        SettingsItemViewModel.Dropdown {

        /**
         * Starts collapsed, and registering the delegate with this lets the view model publish
         * changes to isExpanded.
         */
        private val isExpandedDelegate = published(false, this)
        override var isExpanded: Boolean by isExpandedDelegate

        /**
         * The lazy block defers building the map until its first read, after isExpandedDelegate is
         * assigned. The entry keyed by the property name adds isExpanded to the inherited mapping.
         */
        override val propertyMapping: Map<String, VMDPublishedProperty<*>>
            by lazy { super.propertyMapping + mapOf(SettingsItemViewModel.Dropdown::isExpanded.name to isExpandedDelegate) }

        /**
         * Keyed on the current choice, so picking another language yields a new identifier.
         */
        override val identifier: String = "language_${viewData.currentChoice}"
        override val title: VMDTextViewModelImpl =
            VMDComponents.Text.withContent(
                i18N.get(KWordTranslation.SETTINGS_LANGUAGE),
                cancellableManager,
            )
        override val currentChoice: VMDTextViewModelImpl =
            VMDComponents.Text.withContent(
                i18N.get(viewData.currentChoice.toDisplayNameKey),
                cancellableManager,
            )

        /**
         * Translated in the order of viewData.choices. onValueChange passes whatever String it
         * receives on unchanged.
         */
        override val choiceList: List<String> =
            viewData.choices.map { i18N.get(it.toDisplayNameKey) }

        override fun onValueChange(value: String) {
            valueChange(value)
        }

        /**
         * Does not assign isExpanded directly; instead it feeds a one-value publisher through
         * animated, so the change is published as an animated update tied to cancellableManager.
         */
        override fun onExpand(value: Boolean) {
            updateAnimatedPropertyPublisher(
                ::isExpanded,
                cancellableManager,
                just(value).animated(),
            )
        }
    }
}
