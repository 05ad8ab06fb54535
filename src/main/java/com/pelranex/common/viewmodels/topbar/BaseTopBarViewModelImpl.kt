/*
 * Holds four optional top-bar buttons (card, shopping cart, more, share) as published properties
 * of a declarative view model, each starting from the matching constructor argument. Each property
 * is backed by a lazily built delegate, which is also registered by name in propertyMapping, so
 * the typed accessors and the name lookup reach the same state. The bind methods attach publishers
 * that feed values into the properties under the view model's cancellableManager. The publisherFor
 * methods expose each property's values as a Publisher.
 */
package com.pelranex.common.viewmodels.topbar

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDPublishedProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.published
import org.reactivestreams.Publisher

abstract class BaseTopBarViewModelImpl(
  cardButtonInitialValue: VMDButtonViewModel<VMDImageContent>? = null,
  shoppingCartButtonInitialValue: VMDButtonViewModel<ShoppingCartButtonContent>? = null,
  moreButtonInitialValue: VMDButtonViewModel<VMDImageContent>? = null,
  shareButtonInitialValue: VMDButtonViewModel<VMDImageContent>? = null,
  cancellableManager: CancellableManager
) : VMDViewModelImpl(cancellableManager), TopBarViewModel {

  /**
   * Lazy creation means this delegate is built on first use, whether that comes from the
   * cardButton accessor or from propertyMapping, and both then share one instance; the same holds
   * for the three delegates below.
   */
  private val cardButtonDelegate: VMDPublishedProperty<VMDButtonViewModel<VMDImageContent>?>
    by lazy { published(cardButtonInitialValue, this) }
  private val shoppingCartButtonDelegate: VMDPublishedProperty<VMDButtonViewModel<ShoppingCartButtonContent>?>
    by lazy { published(shoppingCartButtonInitialValue, this) }
  private val moreButtonDelegate: VMDPublishedProperty<VMDButtonViewModel<VMDImageContent>?>
    by lazy { published(moreButtonInitialValue, this) }
  private val shareButtonDelegate: VMDPublishedProperty<VMDButtonViewModel<VMDImageContent>?>
    by lazy { published(shareButtonInitialValue, this) }

  /**
   * Reads and writes go through the published delegate, so assigning a new button here changes the
   * value that the property's publisher and propertyMapping report.
   */
  override var cardButton: VMDButtonViewModel<VMDImageContent>?
    by cardButtonDelegate
  override var shoppingCartButton: VMDButtonViewModel<ShoppingCartButtonContent>?
    by shoppingCartButtonDelegate
  override var moreButton: VMDButtonViewModel<VMDImageContent>?
    by moreButtonDelegate
  override var shareButton: VMDButtonViewModel<VMDImageContent>?
      by shareButtonDelegate

  // Parent mapping extended with this class's published properties, keyed by property name
  override val propertyMapping: Map<String, VMDPublishedProperty<*>> by lazy {
    // The parent's mapping is copied, not changed, and these string keys must match the Kotlin
    // property names by hand; renaming a property without its key here breaks lookup by name.
    super.propertyMapping.toMutableMap().also {
      it["cardButton"] = cardButtonDelegate
      it["shoppingCartButton"] = shoppingCartButtonDelegate
      it["moreButton"] = moreButtonDelegate
      it["shareButton"] = shareButtonDelegate
    }
  }

  /**
   * The publisher's subscription is tied to the view model's cancellableManager, so it lives no
   * longer than that manager.
   */
  fun bindCardButton(publisher: Publisher<VMDButtonViewModel<VMDImageContent>?>) =
    ::cardButton.updatePropertyPublisher(cancellableManager, publisher)

  fun bindShoppingCartButton(publisher: Publisher<VMDButtonViewModel<ShoppingCartButtonContent>?>) =
    ::shoppingCartButton.updatePropertyPublisher(cancellableManager, publisher)

  fun bindMoreButton(publisher: Publisher<VMDButtonViewModel<VMDImageContent>?>) =
    ::moreButton.updatePropertyPublisher(cancellableManager, publisher)

  fun bindShareButton(publisher: Publisher<VMDButtonViewModel<VMDImageContent>?>) =
      ::shareButton.updatePropertyPublisher(cancellableManager, publisher)

  /**
   * This does the same as calling the four single bind methods in this order, each tied to the
   * same cancellableManager.
   */
  fun bind(
    cardButton: Publisher<VMDButtonViewModel<VMDImageContent>?>,
    shoppingCartButton: Publisher<VMDButtonViewModel<ShoppingCartButtonContent>?>,
    moreButton: Publisher<VMDButtonViewModel<VMDImageContent>?>,
    shareButton: Publisher<VMDButtonViewModel<VMDImageContent>?>
  ) {
    this::cardButton.updatePropertyPublisher(cancellableManager, cardButton)
    this::shoppingCartButton.updatePropertyPublisher(cancellableManager, shoppingCartButton)
    this::moreButton.updatePropertyPublisher(cancellableManager, moreButton)
    this::shareButton.updatePropertyPublisher(cancellableManager, shareButton)
  }

  /**
   * Gives a Publisher of the card button property's values, read from the same delegate that
   * cardButton uses.
   */
  fun publisherForCardButton(): Publisher<VMDButtonViewModel<VMDImageContent>?> =
    ::cardButton.publisherForProperty()

  fun publisherForShoppingCartButton(): Publisher<VMDButtonViewModel<ShoppingCartButtonContent>?> =
    ::shoppingCartButton.publisherForProperty()

  fun publisherForMoreButton(): Publisher<VMDButtonViewModel<VMDImageContent>?> =
    ::moreButton.publisherForProperty()

  fun publisherForShareButton(): Publisher<VMDButtonViewModel<VMDImageContent>?> =
    ::shareButton.publisherForProperty()
}
