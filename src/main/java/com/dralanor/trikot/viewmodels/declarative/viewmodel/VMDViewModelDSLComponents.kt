/*
 * Builds components inside a view model. Each builder passes the view model's cancellable manager
 * to VMDComponents or to the list implementation, then runs the caller's configurer. Alias
 * parameters default to one another in a chain, and only the last alias in the chain reaches the
 * component, so an explicit later alias overrides the earlier names. Button builders send their
 * trailing lambda through actionOrConfigurer, which decides whether it acts as the action or as a
 * configurer.
 */
package com.dralanor.trikot.viewmodels.declarative.viewmodel

import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDImageViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDListViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextFieldViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDToggleViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource
import org.reactivestreams.Publisher

// Components built inside a view model, sharing its cancellable manager. The lambda after a
// button's label or image is its action; after a label, image and action it configures the button.
// Callers name a button's label text, label or title, its image image, imageResource or
// iconResource, and its action action, onClicked, onButtonTapped or onClick: each name is taken.
// The generic forms name the view model that builds the button and the button's content.

/** Sets [given] as [button]'s action and configures it with [block]; without [given], [block] is the action. */
private fun <C : VMDContent> actionOrConfigurer(
    button: VMDButtonViewModelImpl<C>,
    given: (() -> Unit)?,
    block: (VMDButtonViewModelImpl<C>.() -> Unit)?
) {
    // With an explicit action, block runs once, right away, as a configurer with the button as its
    // receiver.
    if (given != null) {
        button.action = given
        block?.invoke(button)
    } else if (block != null) {
        // Without an explicit action, block is wrapped as the action and runs with the button as
        // receiver on every tap. With neither, the button's action is left as it was.
        button.action = { block(button) }
    }
}

fun VMDViewModelDSL.text(text: String = "", configurer: VMDTextViewModelImpl.() -> Unit = {}) =
    VMDComponents.Text.withContent(text, cancellableManager, configurer)

/**
 * Only title and onClick reach the button: text feeds label, label feeds title, and action feeds
 * onButtonTapped, which feeds onClick. Example: buttonWithText("Save", title = "OK") shows OK, and
 * buttonWithText("Save") { save() } makes the lambda the action.
 */
fun VMDViewModelDSL.buttonWithText(
    text: String = "",
    action: (() -> Unit)? = null,
    label: String = text,
    title: String = label,
    onButtonTapped: (() -> Unit)? = action,
    onClick: (() -> Unit)? = onButtonTapped,
    block: (VMDButtonViewModelImpl<VMDTextContent>.() -> Unit)? = null
) = VMDComponents.Button.withText(title, cancellableManager) { actionOrConfigurer(this, onClick, block) }

/**
 * imageResource wins over image, and onClick wins over onButtonTapped and action.
 */
fun VMDViewModelDSL.buttonWithImage(
    image: VMDImageResource = VMDImageResource.none,
    action: (() -> Unit)? = null,
    imageResource: VMDImageResource = image,
    onButtonTapped: (() -> Unit)? = action,
    onClick: (() -> Unit)? = onButtonTapped,
    block: (VMDButtonViewModelImpl<VMDImageContent>.() -> Unit)? = null
) = VMDComponents.Button.withImage(imageResource, cancellableManager) { actionOrConfigurer(this, onClick, block) }

/**
 * Forwards every argument, already resolved, to the non-generic builder, so the button it builds
 * is the same.
 */
@JvmName("buttonWithImageOf")
fun <VM : VMDViewModel, C : VMDImageContent> VMDViewModelDSL.buttonWithImage(
    image: VMDImageResource = VMDImageResource.none,
    action: (() -> Unit)? = null,
    imageResource: VMDImageResource = image,
    onButtonTapped: (() -> Unit)? = action,
    onClick: (() -> Unit)? = onButtonTapped,
    block: (VMDButtonViewModelImpl<VMDImageContent>.() -> Unit)? = null
) = buttonWithImage(image, action, imageResource, onButtonTapped, onClick, block)

/**
 * The pair is built from title and iconResource, not from text and image; onClicked wins over
 * action.
 */
fun VMDViewModelDSL.buttonWithTextImage(
    text: String = "",
    image: VMDImageResource = VMDImageResource.none,
    action: (() -> Unit)? = null,
    title: String = text,
    iconResource: VMDImageResource = image,
    onClicked: (() -> Unit)? = action,
    block: (VMDButtonViewModelImpl<VMDTextImagePairContent>.() -> Unit)? = null
) = VMDComponents.Button.withTextImage(VMDTextImagePairContent(title, iconResource), cancellableManager) {
    actionOrConfigurer(this, onClicked, block)
}

/**
 * Forwards every argument unchanged to the non-generic builder.
 */
@JvmName("buttonWithTextImageOf")
fun <VM : VMDViewModel, C : VMDTextImagePairContent> VMDViewModelDSL.buttonWithTextImage(
    text: String = "",
    image: VMDImageResource = VMDImageResource.none,
    action: (() -> Unit)? = null,
    title: String = text,
    iconResource: VMDImageResource = image,
    onClicked: (() -> Unit)? = action,
    block: (VMDButtonViewModelImpl<VMDTextImagePairContent>.() -> Unit)? = null
) = buttonWithTextImage(text, image, action, title, iconResource, onClicked, block)

/**
 * The image view model starts empty, and the descriptor is set before configurer runs, so
 * configurer sees it and can still replace it.
 */
fun VMDViewModelDSL.image(imageDescriptor: VMDImageDescriptor, configurer: VMDImageViewModelImpl.() -> Unit = {}) =
    VMDComponents.Image.empty(cancellableManager) {
        image = imageDescriptor
        configurer()
    }

fun VMDViewModelDSL.localImage(imageResource: VMDImageResource, configurer: VMDImageViewModelImpl.() -> Unit = {}) =
    VMDComponents.Image.local(imageResource, cancellableManager, configurer)

fun VMDViewModelDSL.remoteImage(
    url: String?,
    placeholderImageResource: VMDImageResource = VMDImageResource.none,
    configurer: VMDImageViewModelImpl.() -> Unit = {}
) = VMDComponents.Image.remote(url, placeholderImageResource, cancellableManager, configurer)

/**
 * placeholderText wins over placeholder. text is set before configurer runs, so configurer can
 * still change it.
 */
fun VMDViewModelDSL.textField(
    text: String = "",
    placeholder: String = "",
    placeholderText: String = placeholder,
    configurer: VMDTextFieldViewModelImpl.() -> Unit = {}
) = VMDComponents.TextField.withPlaceholder(placeholderText, cancellableManager) {
    this.text = text
    configurer()
}

fun VMDViewModelDSL.toggleWithText(
    label: String,
    isOn: Boolean = false,
    configurer: VMDToggleViewModelImpl<VMDTextContent>.() -> Unit = {}
) = VMDComponents.Toggle.withText(label, isOn, cancellableManager, configurer)

/**
 * Takes a fixed element list; use the publisher overload when the elements change over time.
 */
fun <E : VMDIdentifiableContent> VMDViewModelDSL.list(
    elements: List<E> = emptyList(),
    configurer: VMDListViewModelImpl<E>.() -> Unit = {}
) = VMDListViewModelImpl(cancellableManager, elements).apply(configurer)

/** A list showing each list that [elementsPublisher] (or [items], or [sectionsPublisher]) emits. */
fun <E : VMDIdentifiableContent> VMDViewModelDSL.list(
    elementsPublisher: Publisher<out List<E>>? = null,
    items: Publisher<out List<E>>? = elementsPublisher,
    sectionsPublisher: Publisher<out List<E>>? = items,
    configurer: VMDListViewModelImpl<E>.() -> Unit = {}
) = VMDListViewModelImpl<E>(cancellableManager).apply {
    // The last alias in the chain is used, so sectionsPublisher overrides items and
    // elementsPublisher; when all three are null, requireNotNull throws IllegalArgumentException.
    // Elements are bound before configurer runs, so configurer works on a bound list.
    bindElements(requireNotNull(sectionsPublisher) { "a list needs its elements' publisher" })
    configurer()
}
