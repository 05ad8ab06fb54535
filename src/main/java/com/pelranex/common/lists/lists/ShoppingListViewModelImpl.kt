/*
 * Builds the row view model for one shopping list from a ShoppingListViewDataItem: a favourite
 * button, name and item-count texts, and two swipe buttons. Taps never change the item here; they
 * pass it to the onFavourited, onDeleted or onRenamed callback given at construction. Renaming
 * takes two steps: the right swipe button creates an editable text field filled with the current
 * name, and its return key reports the new name and removes the field. The name text is hidden
 * while the name-field publisher emits a non-null value.
 */
package com.pelranex.common.lists.lists

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.buttonWithImage
import com.dralanor.trikot.viewmodels.declarative.viewmodel.buttonWithTextImage
import com.dralanor.trikot.viewmodels.declarative.viewmodel.text
import com.dralanor.trikot.viewmodels.declarative.viewmodel.textField
import com.pelranex.common.extensions.animated
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.resource.CommonImageResource

class ShoppingListViewModelImpl(
    private val viewData: ShoppingListViewDataItem,
    private val onFavourited: (ShoppingListViewDataItem) -> Unit,
    private val onRenamed: (ShoppingListViewDataItem, String) -> Unit,
    private val onDeleted: (ShoppingListViewDataItem) -> Unit,
    i18n: I18N,
    cancellableManager: CancellableManager
) : BaseShoppingListViewModelImpl(
    null,
    cancellableManager
),
    ShoppingListViewModel {

    /**
     * The image is chosen once from isFavorite when the row is built; a tap only reports the item
     * and does not swap the image here.
     */
    override val favouriteButton =
        buttonWithImage<ShoppingListViewModel, VMDImageContent>(
            when (viewData.isFavorite) {
                true -> CommonImageResource.FAVORITE_SHOPPING_LIST
                else -> CommonImageResource.NOT_FAVORITE_SHOPPING_LIST
            },
        ) {
            onFavourited(viewData)
        }

    override val name = text(viewData.name)
    /**
     * itemCount is passed both as the count argument and as the "value" substitution, and the
     * whole translated text is then uppercased.
     */
    override val value =
        text(
            i18n.t(
                KWordTranslation.SHOPPING_LIST_ITEMS_COUNT, viewData.itemCount,
                "value" to viewData.itemCount.toString()
            ).uppercase()
        )

    override val swipeLeftButton =
        buttonWithTextImage<ShoppingListViewModel, VMDTextImagePairContent>(
            i18n.get(KWordTranslation.ACTION_DELETE),
            CommonImageResource.SHOPPING_LIST_DELETE
        ) {
            onDeleted(viewData)
        }

    override val swipeRightButton =
        buttonWithTextImage<ShoppingListViewModel, VMDTextImagePairContent>(
            i18n.get(KWordTranslation.ACTION_EDIT),
            CommonImageResource.SHOPPING_LIST_RENAME
        ) {
            onRenameTapped()
        }

    init {
        name.bindHiddenAnimated(publisherForNameTextField().map { it != null }.animated())
    }

    private fun onRenameTapped() {
        nameTextField = textField(viewData.name) {
            addReturnKeyTapAction {
                // Blank text or an unchanged name sends no rename, for example "   " or the
                // original name, but the field is still cleared below.
                if (text.isNotBlank() && text != viewData.name) {
                    onRenamed(
                        viewData,
                        text
                    )
                }
                nameTextField = null
            }
        }
    }
}
