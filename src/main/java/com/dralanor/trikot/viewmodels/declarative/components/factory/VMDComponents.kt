/*
 * Gathers builders for each component. Each one creates the implementation with the given
 * cancellable manager, sets the initial values it was given, then runs the configurer on the new
 * instance and returns it. Because the configurer runs last, anything it sets replaces those
 * initial values. The nested classes only group the builders, which are called through their
 * companions, as in VMDComponents.Text.withContent(...).
 */
package com.dralanor.trikot.viewmodels.declarative.components.factory

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDImageViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDListViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextFieldViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDToggleViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDNoContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource

/**
 * Builders of the components, each tied to a cancellable manager and then handed to [configurer]
 * (or closure) to set its action, bindings and so on.
 */
class VMDComponents {
    class Text {
        companion object {
            fun withContent(
                text: String,
                cancellableManager: CancellableManager,
                configurer: VMDTextViewModelImpl.() -> Unit = {}
            ) = VMDTextViewModelImpl(cancellableManager).apply {
                this.text = text
                configurer()
            }

            fun empty(cancellableManager: CancellableManager, configurer: VMDTextViewModelImpl.() -> Unit = {}) =
                withContent("", cancellableManager, configurer)
        }
    }

    class Button {
        companion object {
            /**
             * The content is built from text once, at construction; changing it later goes through
             * content or bindContent on the returned button.
             */
            fun withText(
                text: String,
                cancellableManager: CancellableManager,
                configurer: VMDButtonViewModelImpl<VMDTextContent>.() -> Unit = {}
            ) = VMDButtonViewModelImpl(cancellableManager, VMDTextContent(text)).apply(configurer)

            fun withImage(
                image: VMDImageResource,
                cancellableManager: CancellableManager,
                configurer: VMDButtonViewModelImpl<VMDImageContent>.() -> Unit = {}
            ) = VMDButtonViewModelImpl(cancellableManager, VMDImageContent(image)).apply(configurer)

            fun withTextImage(
                content: VMDTextImagePairContent,
                cancellableManager: CancellableManager,
                configurer: VMDButtonViewModelImpl<VMDTextImagePairContent>.() -> Unit = {}
            ) = VMDButtonViewModelImpl(cancellableManager, content).apply(configurer)

            /**
             * VMDNoContent is passed as the content, so VMDButton's content lambda receives it.
             */
            fun empty(
                cancellableManager: CancellableManager,
                configurer: VMDButtonViewModelImpl<VMDNoContent>.() -> Unit = {}
            ) = VMDButtonViewModelImpl(cancellableManager, VMDNoContent).apply(configurer)
        }
    }

    class Image {
        companion object {
            fun local(
                imageResource: VMDImageResource,
                cancellableManager: CancellableManager,
                configurer: VMDImageViewModelImpl.() -> Unit = {}
            ) = VMDImageViewModelImpl(cancellableManager).apply {
                // Wraps the resource in a local descriptor, which VMDImage draws through the app's
                // image provider.
                image = VMDImageDescriptor.Local(imageResource)
                configurer()
            }

            /**
             * url may be null, and placeholderImageResource defaults to VMDImageResource.none.
             * Since cancellableManager follows a parameter with a default, pass it by name to skip
             * the placeholder, as in remote(url, cancellableManager = manager).
             */
            fun remote(
                url: String?,
                placeholderImageResource: VMDImageResource = VMDImageResource.none,
                cancellableManager: CancellableManager,
                configurer: VMDImageViewModelImpl.() -> Unit = {}
            ) = VMDImageViewModelImpl(cancellableManager).apply {
                image = VMDImageDescriptor.Remote(url, placeholderImageResource)
                configurer()
            }

            /**
             * Leaves the image at the implementation's default, a local descriptor of
             * VMDImageResource.none, unless configurer sets one.
             */
            fun empty(cancellableManager: CancellableManager, configurer: VMDImageViewModelImpl.() -> Unit = {}) =
                VMDImageViewModelImpl(cancellableManager).apply(configurer)
        }
    }

    class Toggle {
        companion object {
            /**
             * Only a text label is offered here; other label content needs VMDToggleViewModelImpl
             * built directly.
             */
            fun withText(
                text: String,
                isOn: Boolean,
                cancellableManager: CancellableManager,
                configurer: VMDToggleViewModelImpl<VMDTextContent>.() -> Unit = {}
            ) = VMDToggleViewModelImpl(cancellableManager, VMDTextContent(text)).apply {
                this.isOn = isOn
                configurer()
            }
        }
    }

    class TextField {
        companion object {
            fun empty(cancellableManager: CancellableManager, configurer: VMDTextFieldViewModelImpl.() -> Unit = {}) =
                VMDTextFieldViewModelImpl(cancellableManager).apply(configurer)

            /**
             * withPlaceholder leaves text empty, and empty keeps both text and placeholder at the
             * implementation's empty defaults.
             */
            fun withPlaceholder(
                placeholder: String,
                cancellableManager: CancellableManager,
                configurer: VMDTextFieldViewModelImpl.() -> Unit = {}
            ) = VMDTextFieldViewModelImpl(cancellableManager).apply {
                this.placeholder = placeholder
                configurer()
            }
        }
    }

    /**
     * Inside VMDComponents the name List means this nested class, so code added here that needs
     * kotlin.collections.List must qualify it.
     */
    class List {
        companion object {
            /**
             * Because elements is a vararg, cancellableManager and configurer come after it and
             * must be passed by name. The elements are copied into a list in the order given.
             */
            fun <E : VMDIdentifiableContent> of(
                vararg elements: E,
                cancellableManager: CancellableManager,
                configurer: VMDListViewModelImpl<E>.() -> Unit = {}
            ) = VMDListViewModelImpl(cancellableManager, elements.toList()).apply(configurer)

            /**
             * E cannot be inferred from the arguments unless the configurer's receiver type fixes
             * it, so callers usually name it, as in empty<E>(manager).
             */
            fun <E : VMDIdentifiableContent> empty(
                cancellableManager: CancellableManager,
                configurer: VMDListViewModelImpl<E>.() -> Unit = {}
            ) = VMDListViewModelImpl<E>(cancellableManager).apply(configurer)
        }
    }
}
