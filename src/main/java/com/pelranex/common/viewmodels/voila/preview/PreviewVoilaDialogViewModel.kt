/*
 * Builds a Voilà dialog view model filled entirely with hard-coded content for previews. Each
 * property is created once, when the object is constructed, from library component factories or
 * the shared button helper. The one constructor flag picks between two versions of the second
 * button. Nothing here reacts to taps or loads data, so the content never changes after
 * construction.
 */
package com.pelranex.common.viewmodels.voila.preview

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDImageViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.shared.PelranexButton
import com.pelranex.common.shared.TextOptionalImagePairContent
import com.pelranex.common.shared.withTextOptionalImage
import com.pelranex.common.viewmodels.voila.dialog.VoilaDialogViewModel

/**
 * The default of false gives the store-picker variant of the second button; true gives the
 * add-to-list variant.
 */
class PreviewVoilaDialogViewModel(
    showAddToListButton: Boolean = false
) : VMDViewModelImpl(CancellableManager()), VoilaDialogViewModel {
    /**
     * Each component receives its own new CancellableManager instead of sharing the one passed to
     * the parent view model.
     */
    override val closeButton: VMDButtonViewModelImpl<VMDImageContent> = VMDComponents.Button.withImage(CommonImageResource.CLOSE_BOLD_X_ICON, CancellableManager())
    override val image: VMDImageViewModelImpl = VMDComponents.Image.local(CommonImageResource.VOILA_DIALOG_LOGO_EN, CancellableManager())
    override val title: VMDTextViewModelImpl = VMDComponents.Text.withContent("Voilà par IGA now delivers IGA's online grocery orders in your area.", CancellableManager())
    /**
     * The two French sentences are joined with plain string concatenation into one description.
     */
    override val description: VMDTextViewModelImpl = VMDComponents.Text.withContent("Pour acheter en ligne, dirigez-vous sur voila.ca ou l'appli Voilà par IGA." + "Restez sur l'app IGA pour créer une liste d'épicerie, consulter la circulaire, planifier vos repas avec TADA! et plus!", CancellableManager())
    /**
     * The label is uppercased in code, so the preview shows it in capitals whatever the rendering
     * layer does.
     */
    override val callToActionButton: VMDButtonViewModel<TextOptionalImagePairContent> = PelranexButton.withTextOptionalImage(TextOptionalImagePairContent("Magasiner en ligne sur voila.ca".uppercase(), CommonImageResource.VOILA_DIALOG_SHOP_ONLINE), CancellableManager())
    /**
     * Both the label and the icon depend on the flag, so they always change together. When the
     * flag is true the button reads "AJOUTER À MA LISTE" with the add-to-list icon. When it is
     * false it reads "JE CHOISIS UN MAGASIN IGA" with a null image.
     */
    override val secondCallToActionButton: VMDButtonViewModel<TextOptionalImagePairContent> = PelranexButton.withTextOptionalImage(TextOptionalImagePairContent(if (showAddToListButton) "Ajouter à ma liste".uppercase() else "Je choisis un magasin IGA".uppercase(), if (showAddToListButton) CommonImageResource.ADD_TO_LIST else null), CancellableManager())
}
