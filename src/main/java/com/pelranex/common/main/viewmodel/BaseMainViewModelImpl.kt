/*
 * Holds a main screen's tab bar sections and current section as published properties. Each
 * property is backed by a lazily created delegate seeded with its constructor value. The same
 * delegates are registered in propertyMapping under each property's name, so a lookup by name
 * reaches the same state. The bind methods feed a property from a Publisher under the inherited
 * cancellableManager, and the publisherFor methods expose each property as a stream.
 */
package com.pelranex.common.main.viewmodel

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDPublishedProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.published
import com.pelranex.common.main.MainSection
import org.reactivestreams.Publisher

abstract class BaseMainViewModelImpl(
    tabBarSectionsInitialValue: List<MainSection>,
    currentSectionInitialValue: CurrentSection,
    cancellableManager: CancellableManager
) : VMDViewModelImpl(cancellableManager), MainViewModel {

    /**
     * lazy builds the delegate on first use, so it is not built while the superclass is being
     * constructed.
     */
    private val tabBarSectionsDelegate by lazy { published(tabBarSectionsInitialValue, this) }
    private val currentSectionDelegate by lazy { published(currentSectionInitialValue, this) }

    override var tabBarSections: List<MainSection> by tabBarSectionsDelegate

    override var currentSection: CurrentSection by currentSectionDelegate

    /**
     * Keys must match the property names so that a name lookup finds the delegate that backs that
     * property.
     */
    override val propertyMapping: Map<String, VMDPublishedProperty<*>> by lazy {
        super.propertyMapping.toMutableMap().also {
            it["tabBarSections"] = tabBarSectionsDelegate
            it["currentSection"] = currentSectionDelegate
        }
    }

    fun bindTabBarSections(publisher: Publisher<List<MainSection>>) {
        updatePropertyPublisher(::tabBarSections, cancellableManager, publisher)
    }

    fun bindCurrentSection(publisher: Publisher<CurrentSection>) {
        updatePropertyPublisher(::currentSection, cancellableManager, publisher)
    }

    /**
     * Binds both properties in one call, in the same way the two single bind methods do.
     */
    fun bind(tabBarSections: Publisher<List<MainSection>>, currentSection: Publisher<CurrentSection>) {
        updatePropertyPublisher(this::tabBarSections, cancellableManager, tabBarSections)
        updatePropertyPublisher(this::currentSection, cancellableManager, currentSection)
    }

    fun publisherForTabBarSections() = publisherForProperty(::tabBarSections)
    fun publisherForCurrentSection() = publisherForProperty(::currentSection)
}
