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

fun VMDViewModelDSL.text(text: String = "", configurer: VMDTextViewModelImpl.() -> Unit = {}) =
    VMDComponents.Text.withContent(text, cancellableManager, configurer)

fun VMDViewModelDSL.buttonWithText(text: String, action: () -> Unit = {}) =
    VMDComponents.Button.withText(text, cancellableManager) { this.action = action }

fun VMDViewModelDSL.buttonWithImage(image: VMDImageResource, action: () -> Unit = {}) =
    VMDComponents.Button.withImage(image, cancellableManager) { this.action = action }

fun VMDViewModelDSL.buttonWithTextImage(
    text: String,
    image: VMDImageResource,
    action: () -> Unit = {},
    configurer: VMDButtonViewModelImpl<VMDTextImagePairContent>.() -> Unit = {}
) = VMDComponents.Button.withTextImage(VMDTextImagePairContent(text, image), cancellableManager) {
    this.action = action
    configurer()
}

// The forms that name the view model's and the content's types (ShoppingListViewModelImpl): their
// lambda is the button's action.
@JvmName("buttonWithImageOf")
fun <VM, C : VMDContent> VMDViewModelDSL.buttonWithImage(image: VMDImageResource, tapAction: () -> Unit) =
    VMDComponents.Button.withImage(image, cancellableManager) { action = tapAction }

fun <VM, C : VMDContent> VMDViewModelDSL.buttonWithTextImage(text: String, image: VMDImageResource, tapAction: () -> Unit) =
    VMDComponents.Button.withTextImage(VMDTextImagePairContent(text, image), cancellableManager) { action = tapAction }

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

fun VMDViewModelDSL.textField(
    text: String = "",
    placeholder: String = "",
    configurer: VMDTextFieldViewModelImpl.() -> Unit = {}
) = VMDComponents.TextField.withPlaceholder(placeholder, cancellableManager) {
    this.text = text
    configurer()
}

fun VMDViewModelDSL.toggleWithText(
    label: String,
    isOn: Boolean = false,
    configurer: VMDToggleViewModelImpl<VMDTextContent>.() -> Unit = {}
) = VMDComponents.Toggle.withText(label, isOn, cancellableManager, configurer)

fun <E : VMDIdentifiableContent> VMDViewModelDSL.list(
    elements: List<E> = emptyList(),
    configurer: VMDListViewModelImpl<E>.() -> Unit = {}
) = VMDListViewModelImpl(cancellableManager, elements).apply(configurer)

/** A list showing each list that [elementsPublisher] emits. */
fun <E : VMDIdentifiableContent> VMDViewModelDSL.list(
    elementsPublisher: Publisher<out List<E>>,
    configurer: VMDListViewModelImpl<E>.() -> Unit = {}
) = VMDListViewModelImpl<E>(cancellableManager).apply {
    bindElements(elementsPublisher)
    configurer()
}
